/*
 * Static view helpers: a column width chosen from screen width, a square crop of a bitmap masked
 * to a circle, and sizing a ListView's height to fit all its rows.
 */
package com.yt.travel.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * View工具类
 *
 */
public class ViewUtils {
	@SuppressWarnings("unused")
	private static final String TAG = ViewUtils.class.getSimpleName();

	public static int getColumnWidth(Activity act) {
		// Raw display width in pixels: above 600 gives 300, otherwise 200, e.g. 720 gives 300 and
		// 480 gives 200.
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		
		if(width > 600) {
			return 300;
		} else {
			return 200;
		}
	}

	public static Bitmap toCircleBitmap (Bitmap bitmap)/*剪切圆角bitmap*/{

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float roundPX;
		float left, top, right, bottom,dst_left, dst_top, dst_right, dst_bottom;
		// Portrait or square input keeps the top width by width square; landscape keeps the
		// horizontally centred height by height square. Example: 300 by 200 gives clip 50, source
		// (50,0,250,200), a 200 by 200 output and corner radius 100, so the rounded rectangle is a
		// full circle.
		if (width <= height) {

			roundPX = width/2;

			top = 0;
			bottom = width;
			left = 0;
			right = width;

			height = width;

			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {

			roundPX = height/2;

			float clip = (width - height)/2;

			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;

			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}

		Bitmap output = Bitmap.createBitmap(width,
				height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect src = new Rect((int)left, (int)top, (int)right, (int)bottom);
		final Rect dst = new Rect((int)dst_left, (int)dst_top, (int)dst_right, (int)dst_bottom);
		final RectF rectF = new RectF(dst);

		paint.setAntiAlias(true);

		// The canvas starts fully transparent; the opaque grey disc is drawn first as a mask, and
		// SRC_IN then keeps bitmap pixels only inside that disc, leaving the corners transparent.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPX, roundPX, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);

		return output;
	}

	/**
	 * 动态设置listview的高
	 */
	public static void setListViewHeight(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null || listAdapter.getCount() == 0)
			return;

		int totalHeight = 0;
		for (int i = 0, count = listAdapter.getCount(); i < count; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes unspecified specs, so each row reports its natural size with no
			// width limit.
			listItem.measure(0, 0); // 测量节点大小

			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();

		final int dividerHeight = listView.getDividerHeight();

		// Rows plus the gaps between them: 3 rows of 50 px with 2 px dividers give 150 + 2 × 2 =
		// 154. The list must already have layout params.
		params.height = totalHeight + dividerHeight
				* (listAdapter.getCount() - 1);
		listView.setLayoutParams(params);

	}
}
