// stands in for the utility library's bitmap loader (BitmapUtils): http(s) URLs and files
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.a.d;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a_2 {
	private static final Executor pool = Executors.newFixedThreadPool(3, r -> {
		Thread t = new Thread(r, "bitmap-loader");
		t.setDaemon(true);
		return t;
	});
	private final Handler ui = new Handler(Looper.getMainLooper());
	// 每个 View 最后一次请求的地址，用于丢弃复用 View 的过期结果（只在主线程访问）
	private final Map<View, String> pending = new WeakHashMap<View, String>();
	private int loadingRes, failedRes;
	private Bitmap.Config config = Bitmap.Config.ARGB_8888;

	/**
	 * The context is ignored here; the library's loader uses it to place its disk cache.
	 */
	public a_2(Context context) {
	}

	public a_2 a(int resId) {
		loadingRes = resId;
		return this;
	}

	public a_2 b(int resId) {
		failedRes = resId;
		return this;
	}

	public a_2 a(Bitmap.Config config) {
		this.config = config;
		return this;
	}

	public void a(View view, String uri) {
		a(view, uri, null);
	}

	public void a(final View view, final String uri, final d callback) {
		final ImageView iv = (ImageView) view;
		final int failed = failedRes;
		final Bitmap.Config cfg = config;
		pending.put(view, uri);
		iv.setImageResource(loadingRes);
		pool.execute(() -> {
			final Bitmap bmp = load(uri, cfg);
			ui.post(() -> {
				if (pending.get(view) != uri)
					return;
				pending.remove(view);
				if (bmp == null)
					iv.setImageResource(failed);
				else if (callback != null)
					callback.a(view, uri, bmp, new com.b.a.a.c_2(), com.b.a.a.a.b.URI);
				else
					iv.setImageBitmap(bmp);
			});
		});
	}

	/**
	 * Every call opens and decodes the source again, with no memory or disk cache as the library
	 * keeps; any other scheme or an asset path is read as a plain file.
	 */
	private static Bitmap load(String uri, Bitmap.Config cfg) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = cfg;
		try (InputStream in = uri.startsWith("http") ? new URL(uri).openStream()
				: new FileInputStream(uri.startsWith("file://") ? uri.substring(7) : uri)) {
			return BitmapFactory.decodeStream(in, null, opts);
		} catch (Exception e) {
			return null;
		}
	}
}
