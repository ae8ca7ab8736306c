package com.yt.travel.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Expandable list that can draw a pinned group header over its rows. The adapter must also
 * implement PagerInfo: getPageCount chooses whether the header is hidden, pinned at the top or
 * pushed up, and getCurrentPage chooses whether a group click or header tap expands or collapses.
 * Measure, layout and scroll callbacks keep headerView's size and position current, dispatchDraw
 * paints it after the rows, and onTouchEvent turns taps inside it into group toggles.
 */
public class ManagementListView extends ExpandableListView implements AbsListView.OnScrollListener,
		ExpandableListView.OnGroupClickListener {

	private PagerInfo pinnedAdapter;
	private int headerWidth;
	private int headerHeight;
	private boolean headerVisible;
	private View headerView;
	private int lastGroupState = -1;
	private float downX;
	private float downY;

	public ManagementListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ManagementListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOnScrollListener(this);
		setOnGroupClickListener(this);
	}

	// 根据适配器状态显示、固定或上推顶部的分组头
	private void updateHeader() {
		// Returns early when there is no header view, no adapter or no groups; a page count other
		// than 0, 1 or 2 leaves headerVisible as it was.
		if ((headerView == null) || (pinnedAdapter == null)
				|| (((ExpandableListAdapter) pinnedAdapter).getGroupCount() == 0)) {
			return;
		}

		switch (pinnedAdapter.getPageCount()) {
		case 0:
			headerVisible = false;
			break;

		case 1:
			if (headerView.getTop() != 0) {
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;

		case 2:
			View view = getChildAt(0);
			int bottom = view.getBottom();
			int viewHeight = headerView.getHeight();
			// For example, a first-row bottom of 30 with a header height of 50 gives y = -20, so
			// the header's bottom sits on the row's bottom as it slides out; with a bottom of 80,
			// y stays 0.
			int y = (bottom < viewHeight) ? (bottom - viewHeight) : 0;
			if (headerView.getTop() != y) {
				headerView.layout(0, y, headerWidth, headerHeight + y);
			}

			headerVisible = true;
			break;
		}

	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Returning true consumes the click, so ExpandableListView's own toggling never runs and
		// the page state alone decides.
		if (pinnedAdapter.getCurrentPage() == 0) {
			parent.expandGroup(groupPosition);
			parent.setSelectedGroup(groupPosition);
		} else if (pinnedAdapter.getCurrentPage() == 1) {
			parent.collapseGroup(groupPosition);
		}
		return true;

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		long pos = getExpandableListPosition(getFirstVisiblePosition());
		int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
		int childPosition = ExpandableListView.getPackedPositionChild(pos);

		int state = (pinnedAdapter != null) ? pinnedAdapter.getPageCount() : 0;
		// lastGroupState starts at -1, so the first layout with both a header and an adapter
		// always resets the header to the top; after that, only a change of state does.
		if ((headerView != null) && (pinnedAdapter != null) && (state != lastGroupState)) {
			lastGroupState = state;
			headerView.layout(0, 0, headerWidth, headerHeight);
		}
		updateHeader();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// Measured after the list itself and with the list's own specs, so the header's size
			// is known before onLayout places it.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		long pos = getExpandableListPosition(firstVisibleItem);
		int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
		int childPosition = ExpandableListView.getPackedPositionChild(pos);
		updateHeader();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (headerVisible) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				// A down inside the header's rectangle at the top-left is consumed, so the rows
				// beneath do not react to it.
				if ((downX <= headerWidth) && (downY <= headerHeight)) {
					return true;
				}
				break;

			case MotionEvent.ACTION_UP:
				float x = ev.getX();
				float y = ev.getY();
				float offsetX = Math.abs(x - downX);
				float offsetY = Math.abs(y - downY);

				// A tap counts when it ends inside the header and moved no more than the header's
				// size on each axis. It toggles the group of the first visible row and selects
				// that group.
				if ((x <= headerWidth) && (y <= headerHeight) && (offsetX <= headerWidth)
						&& (offsetY <= headerHeight)) {
					if (headerView != null) {
						long pos = getExpandableListPosition(getFirstVisiblePosition());
						int groupPosition = ExpandableListView.getPackedPositionGroup(pos);

						if (pinnedAdapter.getCurrentPage() == 1) {
							collapseGroup(groupPosition);
						} else {
							expandGroup(groupPosition);
						}
						setSelectedGroup(groupPosition);
					}

					return true;
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// An adapter that does not implement PagerInfo makes this cast throw ClassCastException.
		this.pinnedAdapter = (PagerInfo) adapter;
	}

}
