/*
 * Gets the application-context instance from c_2.a and calls its b() then a() before returning it.
 */
package com.yt.travel.data;

import com.b.a.c_2;
import com.yt.travel.view.ApplicationApp;

public final class DbManager {
	
		public static c_2 openDatabase() {
		
				c_2 db = c_2.a(ApplicationApp.appContext);
				db.b();
				db.a();
			
				return db;
		}
}
