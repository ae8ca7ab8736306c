// stands in for the utility library's DB exception (DbException)
package com.b.a.d;

public class b extends Exception {
	public b(Throwable cause) {
		super(cause);
	}
}
