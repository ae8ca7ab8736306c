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
	private static c_2 inst;
	private final Context ctx;
	private final SQLiteDatabase db;

	private c_2(Context ctx) {
		this.ctx = ctx;
		db = ctx.openOrCreateDatabase("app.db", Context.MODE_PRIVATE, null);
	}

	// 每个应用一个数据库
	public static synchronized c_2 a(Context context) {
		Context app = context.getApplicationContext();
		if (inst == null || inst.ctx != app)
			inst = new c_2(app);
		return inst;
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
		List<T> l = query(selector, " LIMIT 1");
		return l.isEmpty() ? null : l.get(0);
	}

	public <T> List<T> b(g selector) throws b {
		return query(selector, "");
	}

	// 建表（如不存在）并清空
	public void a(Class<?> t) throws b {
		b(t);
	}

	public void b(Class<?> t) throws b {
		try {
			db.execSQL("DELETE FROM " + create(t));
		} catch (Exception e) {
			throw new b(e);
		}
	}

	public void a(List<?> list) throws b {
		if (list.isEmpty())
			return;
		db.beginTransaction();
		try {
			Class<?> t = list.get(0).getClass();
			Map<String, Field> m = columns(t);
			m.remove("id");
			String sql = "INSERT INTO " + create(t) + " (" + TextUtils.join(",", m.keySet()) + ") VALUES ("
					+ TextUtils.join(",", Collections.nCopies(m.size(), "?")) + ")";
			for (Object o : list) {
				List<Object> v = new ArrayList<Object>();
				for (Field f : m.values())
					v.add(f.get(o));
				db.execSQL(sql, v.toArray());
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			throw new b(e);
		} finally {
			db.endTransaction();
		}
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> query(g s, String limit) throws b {
		List<T> list = new ArrayList<T>();
		Cursor c = null;
		try {
			create(s.t);
			c = db.rawQuery(s + limit, s.v.toArray(new String[0]));
			Map<String, Field> m = columns(s.t);
			while (c.moveToNext()) {
				Object o = s.t.newInstance();
				for (Map.Entry<String, Field> e : m.entrySet()) {
					int i = c.getColumnIndex(e.getKey());
					Class<?> type = e.getValue().getType();
					e.getValue().set(o, type == String.class ? c.getString(i)
							: type == long.class ? (Object) c.getLong(i) : (Object) c.getInt(i));
				}
				list.add((T) o);
			}
		} catch (Exception e) {
			throw new b(e);
		} finally {
			if (c != null)
				c.close();
		}
		return list;
	}

	// 表名 = 类全名，点换成下划线；id 为主键
	private String create(Class<?> t) {
		String name = t.getName().replace('.', '_');
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
				.append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Map.Entry<String, Field> e : columns(t).entrySet())
			if (!e.getKey().equals("id"))
				sql.append(", ").append(e.getKey()).append(e.getValue().getType() == String.class ? " TEXT" : " INTEGER");
		db.execSQL(sql.append(')').toString());
		return name;
	}

	// 列名 -> 字段：带 @b 注解的字段，加上未注解的 id
	private static Map<String, Field> columns(Class<?> t) {
		Map<String, Field> m = new LinkedHashMap<String, Field>();
		for (Field f : t.getDeclaredFields()) {
			com.b.a.c.a.b col = f.getAnnotation(com.b.a.c.a.b.class);
			if (Modifier.isStatic(f.getModifiers()) || col == null && !f.getName().equals("id"))
				continue;
			f.setAccessible(true);
			m.put(col == null ? "id" : col.a(), f);
		}
		return m;
	}
}
