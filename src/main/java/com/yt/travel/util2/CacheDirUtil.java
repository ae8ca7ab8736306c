/*
 * Locates the app's external cache directory and reports whether external storage is mounted
 * read-write.
 */
package com.yt.travel.util2;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public final class CacheDirUtil {

	private static String cachePath = "";

/**
 * 获取缓存路径
 */
	public static File getCacheDir(Context context)
	  {
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
	      // On API 8 and later the platform supplies the path, and it returns null when external
	      // storage is unavailable.
	      return context.getExternalCacheDir();
	    }

	    return new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/cache/");
	  }

  public static boolean isSdCardMounted()
  {
    // A read-only mount reports MEDIA_MOUNTED_READ_ONLY, so it counts as not mounted.
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }
}
