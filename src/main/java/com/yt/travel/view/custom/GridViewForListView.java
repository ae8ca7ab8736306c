/*
 * GridView that measures to the full height of all its rows, for use inside a scrolling parent
 * such as a list.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewForListView extends GridView {

	public GridViewForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewForListView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The top two bits of a measure spec hold the mode, so the largest size is shifted right
		// by two to leave room for AT_MOST.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
