// stands in for the utility library's DB helper (DbUtils) on Android's SQLite
package com.b.a;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.b.a.c.c.g;
import com.b.a.d.b;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
	private static c_2 instance;
	private final Context ctx;
	private final SQLiteDatabase db;

	private c_2(Context ctx) {
		this.ctx = ctx;
		db = ctx.openOrCreateDatabase("app.db", Context.MODE_PRIVATE, null);
	}

	// 每个应用一个数据库
	public static synchronized c_2 a(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.ctx != app)
			instance = new c_2(app);
		return instance;
	}

	public c_2 a() {
		return this;
	}

	public c_2 b() {
		return this;
	}

	public Cursor a(String sql) {
		return db.rawQuery(sql, null);
	}

	public <T> T a(g selector) throws b {
		List<T> rows = query(selector, " LIMIT 1");
		return rows.isEmpty() ? null : rows.get(0);
	}

	public <T> List<T> b(g selector) throws b {
		return query(selector, "");
	}

	// 建表（如不存在）并清空
	public void a(Class<?> type) throws b {
		b(type);
	}

	public void b(Class<?> type) throws b {
		try {
			db.execSQL("DELETE FROM " + create(type));
		} catch (Exception e) {
			throw new b(e);
		}
	}

	public void a(List<?> list) throws b {
		if (list.isEmpty())
			return;
		db.beginTransaction();
		try {
			Class<?> type = list.get(0).getClass();
			Map<String, Field> columns = columns(type);
			columns.remove("id");
			String sql = "INSERT INTO " + create(type) + " (" + TextUtils.join(",", columns.keySet()) + ") VALUES ("
					+ TextUtils.join(",", Collections.nCopies(columns.size(), "?")) + ")";
			for (Object item : list) {
				List<Object> values = new ArrayList<Object>();
				for (Field field : columns.values())
					values.add(field.get(item));
				db.execSQL(sql, values.toArray());
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			throw new b(e);
		} finally {
			db.endTransaction();
		}
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> query(g selector, String limit) throws b {
		List<T> list = new ArrayList<T>();
		Cursor cursor = null;
		try {
			create(selector.entityType);
			cursor = db.rawQuery(selector + limit, selector.args.toArray(new String[0]));
			Map<String, Field> columns = columns(selector.entityType);
			while (cursor.moveToNext()) {
				Object entity = selector.entityType.newInstance();
				for (Map.Entry<String, Field> column : columns.entrySet()) {
					int index = cursor.getColumnIndex(column.getKey());
					Class<?> type = column.getValue().getType();
					// Only String and long fields get their own getter here, and any other type is
					// read with getInt, while the library converts many more column types.
					column.getValue().set(entity, type == String.class ? cursor.getString(index)
							: type == long.class ? (Object) cursor.getLong(index) : (Object) cursor.getInt(index));
				}
				list.add((T) entity);
			}
		} catch (Exception e) {
			throw new b(e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	// 表名 = 类全名，点换成下划线；id 为主键
	private String create(Class<?> type) {
		String name = type.getName().replace('.', '_');
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
				.append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Map.Entry<String, Field> column : columns(type).entrySet())
			if (!column.getKey().equals("id"))
				sql.append(", ").append(column.getKey()).append(column.getValue().getType() == String.class ? " TEXT" : " INTEGER");
		db.execSQL(sql.append(')').toString());
		return name;
	}

	// 列名 -> 字段：带 @b 注解的字段，加上未注解的 id
	private static Map<String, Field> columns(Class<?> type) {
		Map<String, Field> columns = new LinkedHashMap<String, Field>();
		for (Field field : type.getDeclaredFields()) {
			com.b.a.c.a.b col = field.getAnnotation(com.b.a.c.a.b.class);
			if (Modifier.isStatic(field.getModifiers()) || col == null && !field.getName().equals("id"))
				continue;
			field.setAccessible(true);
			columns.put(col == null ? "id" : col.a(), field);
		}
		return columns;
	}
}
