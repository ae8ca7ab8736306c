// stands in for the utility library's query builder (Selector)
package com.b.a.c.c;

import java.util.ArrayList;
import java.util.List;

public class g {
	public final Class<?> entityType;
	// 绑定的参数
	public final List<String> args = new ArrayList<String>();
	private final StringBuilder where = new StringBuilder();
	private String order = "";

	private g(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static g a(Class<?> entityType) {
		return new g(entityType);
	}

	public g a(String col, String op, Object value) {
		where.append(args.isEmpty() ? " WHERE " : " AND ").append(col).append(' ').append(op).append(" ?");
		args.add(String.valueOf(value));
		return this;
	}

	public g a(String orderBy) {
		order = " ORDER BY " + orderBy;
		return this;
	}

	@Override
	public String toString() {
		return "SELECT * FROM " + entityType.getName().replace('.', '_') + where + order;
	}
}
