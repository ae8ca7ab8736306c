package com.yt.travel.util2;

import android.util.Log;

import java.util.Collection;
import java.util.Map;

public class CollectionUtil {

	private static final String TAG = CollectionUtil.class.getSimpleName();

	public static boolean isEmpty(Object paramObject) {
		if (paramObject == null) {
			return true;
		}
		boolean b = true;
		int i = 0;
		if ((paramObject instanceof Map)) {
			i = ((Map) paramObject).size();
			Log.d(TAG, "集合Map为size()=" + i);
		} else if ((paramObject instanceof Collection)) {
			i = ((Collection) paramObject).size();
			Log.d(TAG, "集合List为size()=" + i);
		}

		if (i != 0) {
			b = false;
		}

		return b;
	}

}
