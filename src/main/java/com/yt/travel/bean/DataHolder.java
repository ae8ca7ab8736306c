/*
 * Bundles three public view fields: an image, a title text and a bottom view.
 */
package com.yt.travel.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DataHolder  {
    public ImageView ivLine;
    public TextView tvTitle;
    public View lineBottom;
}
