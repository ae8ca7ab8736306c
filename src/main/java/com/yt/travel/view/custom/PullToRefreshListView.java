/*
 * A ListView with a pull-down header that triggers a refresh callback. The header is measured once
 * when the list is created and hidden with negative top padding. Touch events move it through
 * DONE, PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING, and updateHeaderState redraws the
 * arrow, tips and progress bar for each state. Dragging down from the top reveals the header at a
 * third of the finger travel. Releasing past the header height calls the listener's execute(), and
 * the caller must then call onRefreshComplete to hide the header again and stamp the update time.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yt.travel.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PullToRefreshListView extends ListView implements
		AbsListView.OnScrollListener {
	/**
	 * Header states; state starts at DONE. During REFRESHING or LOADING_MORE, touch handling
	 * leaves the header alone.
	 */
	private final static int RELEASE_To_REFRESH = 0;
	private final static int PULL_To_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING_MORE = 4;

    public LinearLayout headerView;


	
	private RotateAnimation flipAnimation;
	private RotateAnimation reverseFlipAnimation;
	private int headerWidth;
	private int headerHeight;
	private int state;
	/**
	 * Set on entering RELEASE_To_REFRESH, so only a return to PULL_To_REFRESH plays the reverse
	 * arrow animation, not a first pull from DONE.
	 */
	private boolean isFlipBackPending;	
	private String lastUpdateLabel;
	
	/**
	 * False until a refresh listener is set; while it is false, onTouchEvent skips all header
	 * logic.
	 */
	public boolean refreshEnabled ;	
	private float 	startY;
	/**
	 * Updated by onScroll; 0 means the header row is at the top, so a pull may start.
	 */
	public int firstVisibleItem;
	public boolean isPulling;
	

	private TextView tipsTextView;
	private TextView lastUpdatedTextView;
	private ImageView arrowImageView;
	private ProgressBar progressBar;

	private ActionCallback refreshListener;

	public PullToRefreshListView(Context context) {
		super(context);
		initHeader(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader(context);
	}

	private void initHeader(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(
				R.layout.refresh_head, null);		

		arrowImageView = (ImageView) headerView
				.findViewById(R.id.head_arrowImageView);
		progressBar = (ProgressBar) headerView
				.findViewById(R.id.head_progressBar);
		tipsTextView = (TextView) headerView
				.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headerView
				.findViewById(R.id.head_lastUpdatedTextView);

		
		
		// The header is measured before it is attached so its height is known. When the layout
		// params give no positive height, the height spec is unspecified and the header takes its
		// natural wrap height.
		ViewGroup.LayoutParams p = headerView.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
				0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		headerView.measure(childWidthSpec, childHeightSpec);


		
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		// A top padding of minus the header height, less 2 more, hides the header above the top of
		// the list.
		headerView.setPadding(0, -1 * headerHeight -2, 0, 0);
		headerView.invalidate();

		// Added as a non-selectable header, so it is list position 0.
		addHeaderView(headerView, null, false);
		lastUpdateLabel = context.getString(R.string.pull_lastupdate);
		// The list listens to its own scrolls. Setting another scroll listener replaces this one,
		// and firstVisibleItem then stops updating.
		setOnScrollListener(this);

		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(300);
		flipAnimation.setFillAfter(true);

		reverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(300);
		reverseFlipAnimation.setFillAfter(true);

		state = DONE;
		refreshEnabled = false;
	}

	/**
	 * Syncs the header widgets to state. DONE only resets the padding and leaves the widgets for
	 * the next state change.
	 */
	private void updateHeaderState() {
		switch (state) {
		case RELEASE_To_REFRESH:
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();			
			arrowImageView.startAnimation(flipAnimation);
			tipsTextView.setText(R.string.pull_to_refresh_release_label);
			break;
		case PULL_To_REFRESH:
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();			
			if (isFlipBackPending) {
				isFlipBackPending = false;
				arrowImageView.startAnimation(reverseFlipAnimation);			
			}
			tipsTextView.setText(R.string.pull_to_refresh_pull_label);
			break;
		case REFRESHING:
			// Zero padding shows the whole header while refreshing.
			headerView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			tipsTextView.setText(R.string.pull_to_refresh_refreshing_label);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			break;
		case DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			break;
		}
	}

	/**
	 * Until this is called, state stays REFRESHING and pulls are ignored. The time uses the
	 * default locale.
	 */
	public final void onRefreshComplete() {
		state = DONE;
		lastUpdatedTextView.setText(lastUpdateLabel 
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		updateHeaderState();
	}	

	public final void setOnRefreshListener(ActionCallback refreshListener) {
		this.refreshListener = refreshListener;
		refreshEnabled = true;
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (refreshEnabled) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A pull starts only at the top of the list, and startY marks where it began.
				if (firstVisibleItem == 0 && isPulling == false) {
					startY = (int) ev.getY();
					isPulling = true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// A release or cancel during REFRESHING or LOADING_MORE changes nothing. isPulling
				// is still reset below.
				if (state != REFRESHING && state != LOADING_MORE) {
					// A release before the threshold collapses the header. A release past it
					// switches to REFRESHING and calls the listener once.
					if (state == PULL_To_REFRESH) {
						state = DONE;
						updateHeaderState();
					}
					if (state == RELEASE_To_REFRESH) {
						state = REFRESHING;
						updateHeaderState();
						if (refreshListener != null) {
							refreshListener.execute();
						}
					}
				}
				// Reset on every release or cancel, so the next pull measures from a new startY.
				isPulling = false;
				isFlipBackPending = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int tempY = (int) ev.getY();
				
				// A drag that began lower in the list becomes a pull once the list reaches the
				// top, and it is measured from this point.
				if (!isPulling && firstVisibleItem == 0) {
	                startY = tempY;
	                isPulling = true;
	            }
				
				if (state != REFRESHING && isPulling
						&& state != LOADING_MORE) {
					
					// The blocks below run in order, so a state set by one block is checked again
					// by the next in the same event. For example, DONE becomes PULL_To_REFRESH and
					// then gets its padding in the same move.
					if (state == RELEASE_To_REFRESH) {
						// Pins the list to the top while the header is being pulled.
						setSelection(0);

										
						// The pull distance is a third of the finger travel. With headerHeight
						// 150, a 300-pixel drag gives 100, which is under the threshold.
						if (((tempY - startY) / 3  < headerHeight )&& (tempY - startY) > 0) {
							state = PULL_To_REFRESH;
							updateHeaderState();
						} else if (tempY - startY <= 0) {							
							state = DONE;
							updateHeaderState();
						}

					}

					if (state == PULL_To_REFRESH) {
						setSelection(0);

						// Crossing the threshold arms the refresh; for example, a 480-pixel drag
						// gives 160, which is at least 150.
						if ((tempY - startY) / 3  >= headerHeight) {
							state = RELEASE_To_REFRESH;
							isFlipBackPending = true;
							updateHeaderState();
						} else if (tempY - startY <= 0) {
							state = DONE;
							updateHeaderState();
						}
					}

					if (state == DONE) {
						if (((tempY - startY)) > 0) {
							state = PULL_To_REFRESH;
							updateHeaderState();
						}
					}

					if (state == PULL_To_REFRESH) {
						// The padding grows from minus the header height as the pull lengthens: a
						// 300-pixel drag gives -150 + 100 = -50.
						headerView.setPadding(0, (int) (-1 * headerHeight
								+ (tempY - startY) / 3) , 0, 0);

					}

					if (state == RELEASE_To_REFRESH) {
						// Past the threshold the padding turns positive: a 480-pixel drag gives
						// 160 - 150 = 10, which pushes the header down.
						headerView.setPadding(0, (int) ((tempY - startY) / 3 - headerHeight),
								0, 0);
					}

				}
				break;
			}
		}
		// The list still receives every event, so it scrolls normally alongside the header logic.
		return super.onTouchEvent(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}
}
