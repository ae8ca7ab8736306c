// stands in for the utility library's bitmap display config (BitmapDisplayConfig); only passed through
package com.b.a.a;

public class c_2 {
}
