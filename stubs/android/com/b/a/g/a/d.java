// stands in for the utility library's view-inject annotation (ViewInject): field gets the view of id a
package com.b.a.g.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface d {
	int a();
}
