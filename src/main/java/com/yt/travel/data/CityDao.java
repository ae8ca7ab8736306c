/*
 * Reads and writes stored rows, mainly CityInfo, through static helpers that never throw. Failures
 * of type com.b.a.d.b are printed and come back as null or false. The prefix search is the
 * exception: it builds its own SQL text and turns any exception into null. Most helpers get their
 * c_2 instance from DbManager.openDatabase. The prefix search and saveCities call c_2.a with the
 * application context directly.
 */
package com.yt.travel.data;

import android.database.Cursor;
import android.util.Log;

import com.b.a.c.c.g;
import com.b.a.c_2;
import com.yt.travel.bean.classity.CityInfo;
import com.yt.travel.util2.CommonHelper;
import com.yt.travel.view.ApplicationApp;

import java.util.ArrayList;
import java.util.List;

public final class CityDao {

    /**
     * Passes g.a(clazz).a(orderBy) to b on the opened instance and hands back its result as a
     * plain Object, so callers must cast it; on a com.b.a.d.b failure the result is null.
     */
    public static Object queryList(Class<?> clazz, String orderBy) {
        c_2 dbUtils = DbManager.openDatabase();
        List result = null;
        try {
            result = dbUtils.b(g.a(clazz).a(orderBy));
        } catch (com.b.a.d.b e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Same shape as queryList, but the condition column "=" value goes to a instead of b; null
     * when that call throws.
     */
    public static Object queryFirst(Class<?> clazz, String column, String value) {
        c_2 dbUtils = DbManager.openDatabase();
        Object result = null;
        try {
            result = dbUtils.a(g.a(clazz).a(column, "=", value));
        } catch (com.b.a.d.b e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * query CityInfo list by name prefix (Chinese input) or by initials, sorted by INITIALS descending
     *
     * @param input name prefix or initials
     * @return the matching cities, or null on error
     */
    public static List<CityInfo> queryCitiesByPrefix(String input) {
	// escape single quotes so the input cannot break out of the SQL literal
	String keyword = input == null ? null : input.replace("'", "''");
	StringBuffer cityPrefixSql = new StringBuffer();
	// Input with any Chinese character is matched as a NAME prefix, for example keyword followed
	// by %. Other input is used as it stands as the INITIALS like pattern, for example input ab
	// gives where INITIALS like 'ab' order by INITIALS DESC.
	if(CommonHelper.containsChinese(input)){
	    cityPrefixSql.append("select * from com_yt_travel_bean_classity_CityInfo  where NAME like  '" +
		    keyword + "%'");
	}else{
	    cityPrefixSql.append("select * from com_yt_travel_bean_classity_CityInfo  where INITIALS like  '" +
		    keyword + "'");
	}
	cityPrefixSql.append(" order by INITIALS DESC ");
	// Unlike the helpers that use DbManager.openDatabase, this instance is taken straight from
	// c_2.a, so its b() and a() are not called first.
	c_2 db = c_2.a(ApplicationApp.appContext);
	List<CityInfo> list = new ArrayList<CityInfo>();
	try{
	  	// The finished SQL text goes to a on the instance; each row of the returned Cursor is
	  	// copied into a new CityInfo, with column C_ID going to ID.
	  	Cursor cursor = db.a(cityPrefixSql.toString());
	  	if (cursor != null && cursor.moveToFirst()) {
	  	    cursor.moveToFirst();
	  	    while (!cursor.isAfterLast()) {
	  	  	CityInfo info = new CityInfo();
	  	  	info.ID = cursor.getString(cursor.getColumnIndex("C_ID"));
	  	  	info.NAME = cursor.getString(cursor.getColumnIndex("NAME"));
	  	  	info.CODE = cursor.getString(cursor.getColumnIndex("CODE"));
	  	  	info.INITIALS= cursor.getString(cursor.getColumnIndex("INITIALS"));
	  	  	info.LONGITUDE = cursor.getString(cursor.getColumnIndex("LONGITUDE"));
	  	  	info.DIMENSIONS = cursor.getString(cursor.getColumnIndex("DIMENSIONS"));
	  	  	Log.d("devlog", "name----"+cursor.getString(cursor.getColumnIndex("NAME")));
	  	  	list.add(info);
	  	  	cursor.moveToNext();
	  	  	
	  	    }
	  	  
	  	}
	  	if (cursor != null)
	  	    cursor.close();
	}catch(Exception e){
	    	// Any exception discards the partial list, including getString on a missing column
	    	// after getColumnIndex gives -1. Callers must tell null (failure) apart from an empty
	    	// list (no match).
	    	list = null;
	}
	return list;
    }

    /**
     * Returns true only when dbUtils.a(clazz) returns without throwing com.b.a.d.b.
     */
    public static boolean createTable(Class<?> clazz) {
        c_2 dbUtils = DbManager.openDatabase();
        boolean result = false;
        try {
            dbUtils.a(clazz);
            result = true;
        } catch (com.b.a.d.b e1) {
            e1.printStackTrace();
            result = false;
        }
        return result;
    }
    /**
     * Synchronized on CityDao.class, so concurrent saveCities calls run one at a time; no other
     * method here takes that lock.
     */
    public static synchronized boolean saveCities(List<CityInfo> list) {
        boolean result = false;
        try {
        		c_2.a(ApplicationApp.appContext).a(list);
            result = true;
        } catch (com.b.a.d.b e1) {
            e1.printStackTrace();
            result = false;
        }
        return result;
    }
	/**
	 * Same condition as queryFirst, but passed to b, as in queryList, so the result is the whole
	 * list rather than one object.
	 */
	public static Object queryListByColumn(Class<?> clazz, String column, String value) {
		c_2 dbUtils = DbManager.openDatabase();
		List result = null;
		try {
			result = dbUtils.b(g.a(clazz).a(column, "=", value));
		} catch (com.b.a.d.b e) {
			e.printStackTrace();
		}
		return result;
	}
}
