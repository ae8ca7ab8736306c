// stands in for the utility library's query builder (Selector)
package com.b.a.c.c;

import java.util.ArrayList;
import java.util.List;

public class g {
	public final Class<?> t;
	// 绑定的参数
	public final List<String> v = new ArrayList<String>();
	private final StringBuilder w = new StringBuilder();
	private String o = "";

	private g(Class<?> t) {
		this.t = t;
	}

	public static g a(Class<?> t) {
		return new g(t);
	}

	public g a(String col, String op, Object value) {
		w.append(v.isEmpty() ? " WHERE " : " AND ").append(col).append(' ').append(op).append(" ?");
		v.add(String.valueOf(value));
		return this;
	}

	public g a(String orderBy) {
		o = " ORDER BY " + orderBy;
		return this;
	}

	@Override
	public String toString() {
		return "SELECT * FROM " + t.getName().replace('.', '_') + w + o;
	}
}
