/*
 * Zoomable image view that uses the MATRIX scale type. baseMatrix fits the bitmap inside the view
 * and centers it, and is recomputed on each layout; suppMatrix stacks the user's zoom and pan; the
 * image is drawn with base followed by supp. Zooms are clamped between the fitted scale and twice
 * that, then shifted so the image stays centered or covers the edges. Flings post scroll runnables
 * on a Handler, and back zooms out before it is passed on.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

public class MyImageView extends ImageView {
	protected Matrix baseMatrix = new Matrix();
	/** 用于形变和移动图片 */
	protected Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	protected Bitmap bitmap = null;
	float minScale;
	float maxScale;
	private int bitmapWidth;
	private int bitmapHeight;
	protected Handler handler = new Handler();

	public MyImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	private Matrix getDisplayMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * Scales in suppMatrix are always uniform, so the X value is enough; a supp scale of 1 returns
	 * minScale, the fitted size.
	 */
	public final float getScale() {
		suppMatrix.getValues(matrixValues);
		float scale = matrixValues[Matrix.MSCALE_X];
		return scale * minScale;
	}

	public final void zoomTo(float scale) {
		zoomAbout(scale, getWidth() / 2f, getHeight() / 2f);
	}

	public final void translateBy(float xDelta, float yDelta) {
		suppMatrix.postTranslate(xDelta, yDelta);
		setImageMatrix(getDisplayMatrix());
	}

	protected final void zoomAbout(float scale, float xAnchor, float yAnchor) {
		float s = scale;
		if (scale > maxScale) {
			s = maxScale;
		} else if (scale < minScale) {
			s = minScale;
		}
		// Example: a current scale of 1.5 and a request of 3.0, with maxScale 3.0, gives a factor
		// of 2, which doubles the supp scale about the anchor.
		float factor = s / getScale();
		suppMatrix.postScale(factor, factor, xAnchor, yAnchor);
		setImageMatrix(getDisplayMatrix());
		// 目的在于将排斥的那部分移回去
		if (bitmap != null) {
			float deltaX = 0, deltaY = 0;
			Matrix displayMatrix = getDisplayMatrix();
			RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			displayMatrix.mapRect(r);
			float height = r.height();
			float width = r.width();
			int y = getHeight();
			int x = getWidth();
			// On each axis, an image smaller than the view is centered, and a larger one is moved
			// only to close a gap at an edge.
			if (height < y) {
				deltaY = (y - height) / 2 - r.top;
			} else if (r.top > 0) {
				deltaY = -r.top;
			} else if (r.bottom < y) {
				deltaY = getHeight() - r.bottom;
			}
			if (width < x) {
				deltaX = (x - width) / 2 - r.left;
			} else if (r.left > 0) {
				deltaX = -r.left;
			} else if (r.right < x) {
				deltaX = x - r.right;
			}
			translateBy(deltaX, deltaY);
			setImageMatrix(getDisplayMatrix());
		}
	}

	public final float getMinScale() {
		return minScale;
	}

	int viewWidth = -1;
	int viewHeight = -1;
	float scrolledY = 0;
	float scrolledX = 0;

	protected final void flingY(float distance) {
		this.scrolledY = 0;
		long startTime = System.currentTimeMillis();
		// Speed is distance / 200, so the whole distance takes 200 ms.
		handler.post(new ScrollYRunnable(this, startTime, distance / 200));
	}

	public final float getMaxScale() {
		return maxScale;
	}

	protected final void flingX(float distance) {
		this.scrolledX = 0;
		long startTime = System.currentTimeMillis();
		handler.post(new ScrollXRunnable(this, startTime, distance / 200));
	}

	public final int getBitmapWidth() {
		return bitmapWidth;
	}

	public final int getBitmapHeight() {
		return bitmapHeight;
	}

	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean handled = true;

		// Back with no repeat is tracked and consumed, so onKeyUp sees isTracking for the same
		// press.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			event.startTracking();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		boolean handled = true;

		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event.isCanceled()) {
			// A zoomed image returns to the fitted scale and keeps the back press; only an
			// unzoomed one lets it through.
			if (getScale() > minScale) {
				zoomTo(minScale);
			} else {
				handled = super.onKeyUp(keyCode, event);
			}
		} else {
			handled = super.onKeyUp(keyCode, event);
		}

		return handled;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		viewWidth = right - left;
		viewHeight = bottom - top;

		if (bitmap != null) {
			// Redone on each layout, so minScale and maxScale follow the view's current size.
			reset(bitmap, baseMatrix, getWidth(), getHeight());
			setImageMatrix(getDisplayMatrix());
		}
	}

	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		// The bitmap must not be null. Base fitting waits for the next onLayout.
		this.bitmap = bitmap;
		this.bitmapHeight = bitmap.getHeight();
		this.bitmapWidth = bitmap.getWidth();
		Drawable d = getDrawable();
		if (d != null) {
			d.setDither(true);
		}
	}

	private void reset(final Bitmap bm, final Matrix baseMatrix, final float width, final float height) {
		final float imageWidth = bm.getWidth();
		final float imageHeight = bm.getHeight();
		baseMatrix.reset();
		final float widthRatio = width / imageWidth;
		final float heightRatio = height / imageHeight;
		// The smaller ratio fits both sides. A 540×1280 bitmap in a 1080×1920 view gives ratios
		// 2.0 and 1.5, so the scale is 1.5, the max is 3.0 and the offsets are 135 and 0.
		float scale = widthRatio;
		if (widthRatio > heightRatio) {
			scale = heightRatio;
		}
		minScale = scale;
		maxScale = scale * 2;
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate((width - (scale * imageWidth)) / 2F, (height - (scale * imageHeight)) / 2F);
	}
}
