/*
 * Reports whether a Map or Collection is null or has size zero, logging the size it read.
 */
package com.yt.travel.util2;

import android.util.Log;

import java.util.Collection;
import java.util.Map;

public class CollectionUtil {

	private static final String TAG = CollectionUtil.class.getSimpleName();

	public static boolean isEmpty(Object collection) {
		if (collection == null) {
			return true;
		}
		boolean empty = true;
		int size = 0;
		if ((collection instanceof Map)) {
			size = ((Map) collection).size();
			Log.d(TAG, "集合Map为size()=" + size);
		} else if ((collection instanceof Collection)) {
			size = ((Collection) collection).size();
			Log.d(TAG, "集合List为size()=" + size);
		}

		// Any other type, such as an array, leaves size at 0 and is reported empty.
		if (size != 0) {
			empty = false;
		}

		return empty;
	}

}
