/*
 * ListView that swaps its selector drawable on each touch-down over a row: the last row gets the
 * bottom pressed shape and every other row gets the middle one.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.yt.travel.R;

public class CornerListView extends ListView {
	public CornerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CornerListView(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int position;
		int X = (int) ev.getX();
		int Y = (int) ev.getY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			position = pointToPosition(X, Y);
			// With no row under the touch, the current selector is kept.
			if (position != INVALID_POSITION) {
				// Row 0 counts as the last row when it is the only one. With 3 rows, rows 0 and 1
				// get the middle drawable and row 2 the bottom one.
				if (position == 0) {
					if (position == getAdapter().getCount() - 1) {
						setSelector(R.drawable.common_list_bottom_pressed2);
					} else {
						setSelector(R.drawable.common_list_middle_pressed2);
					}
				} else if (position == getAdapter().getCount() - 1) {
					setSelector(R.drawable.common_list_bottom_pressed2);
				} else {
					setSelector(R.drawable.common_list_middle_pressed2);
				}
			}
			break;
		}

		return super.onInterceptTouchEvent(ev);
	}
}
