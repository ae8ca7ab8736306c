/*
 * Image-load callback that, after the superclass handling, replaces the shown image with
 * ImageCaptureHandler.toRoundBitmap applied to the loaded bitmap; the target view must be an
 * ImageView or the cast throws.
 */
package com.yt.travel.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.a.b;
import com.b.a.a.a.d;
import com.b.a.a.c_2;

public final class ImageViewLoadingListener extends d {
    @Override
    public void a(View view, String imageUri, Bitmap bitmap, c_2 info, b options) {
        final ImageView imageView = (ImageView) view;
        super.a(imageView, imageUri, bitmap, info, options);
        imageView.setImageBitmap(ImageCaptureHandler.toRoundBitmap(bitmap));
    }
}
