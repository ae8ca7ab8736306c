/*
 * ListView that watches its own scrolling. When the last item comes into view and the checker
 * approves, it raises an end flag. A scroll that then settles to idle adds scrollStep to
 * scrollOffset.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class RingBannerListView extends ListView implements AbsListView.OnScrollListener {

	private boolean isAtEnd = false;
	private int scrollOffset = 0;
	private int scrollStep = 0;
	private ValidityChecker loopListener;

	public RingBannerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RingBannerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// Cleared on every scroll callback, so the flag reflects only the latest position.
		isAtEnd = false ;
		
		if ( loopListener != null ){
			if ( firstVisibleItem+visibleItemCount==totalItemCount ){
				isAtEnd = loopListener.isValid();
			}			
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (isAtEnd && scrollState == SCROLL_STATE_IDLE
				&& loopListener != null) {
			scrollOffset += scrollStep ;
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The list registers itself as scroll listener on each setAdapter; any scroll listener set
		// later replaces it.
		setOnScrollListener(this);
		super.setAdapter(adapter);
	}
}
