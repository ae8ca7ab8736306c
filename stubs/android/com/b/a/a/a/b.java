// stands in for the utility library's bitmap load source (BitmapLoadFrom); only passed through
package com.b.a.a.a;

public enum b {
	URI
}
