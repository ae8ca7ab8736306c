/*
 * Title bar that inflates its layout into itself and reads up to four attributes: a title, a left
 * text and two right-text values. The constructor stores the title and the left text and shows any
 * right text at once. onFinishInflate then finds the back and title views, applies the stored
 * title and either wires the back image to a finish listener or hides it. setTitle and
 * getRightView then work on the same cached child views.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yt.travel.R;
import com.yt.travel.ResourceIds;

/**
 * Title bar inflated from baseframework_layout_title. Attributes from ResourceIds.activityTitleAttrs set the
 * title, the left text and the right text.
 */
public class ActivityTitle extends RelativeLayout {
	Context context;
	private TextView titleNameView, titleRightView;
	private ImageView backView, lineView;
	private CharSequence title, leftText, rightText;

	public ActivityTitle(Context context) {
		this(context, null);
		this.context = context;
	}

	public ActivityTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.baseframework_layout_title, this, true);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.activityTitleAttrs);
		int count = typedArray.getIndexCount();
		int index;
		// getIndex returns only attributes set in the XML, so each case runs only for an attribute
		// that is present; fields for absent ones stay null.
		for (int i = 0; i < count; i++) {
			index = typedArray.getIndex(i);
			switch (index) {
			case 0:
				title = typedArray.getText(0);
				break;
			case 1:
				leftText = typedArray.getString(index);
				findBackView();
				if (leftText != null) {
					backView.setVisibility(View.VISIBLE);
					lineView.setVisibility(View.VISIBLE);
				}
				break;
			// Indexes 2 and 3 both fill the same right view, so when both are set the one
			// processed later wins.
			case 2:
				findRightView();
				rightText = typedArray.getString(index);
				if (rightText != null) {
					titleRightView.setText(rightText);
					titleRightView.setVisibility(View.VISIBLE);
				}
				break;
			case 3:
				findRightView();
				String rightTitle = typedArray.getString(index);
				if (rightTitle != null) {
					titleRightView.setText(rightTitle);
					titleRightView.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	}

	private void findRightView() {
		if (titleRightView == null) {
			titleRightView = (TextView) findViewById(R.id.iTvTitleRight);
		}
	}

	private ImageView findBackView() {
		if (backView == null) {
			backView = (ImageView) findViewById(R.id.iv_back);
		}
		if (lineView == null) {
			lineView = (ImageView) findViewById(R.id.iv_line);
		}
		return backView;
	}

	public final TextView getRightView() {
		findRightView();
		return titleRightView;
	}

	public final void setTitle(String s) {
		// A title longer than 13 characters, e.g. 14, gets 18 sp text; shorter ones keep the
		// layout's size. titleNameView is found in onFinishInflate, so that must have run first.
		if (s.length() > 13) {
			titleNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		}
		titleNameView.setText(s);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		findBackView();
		// This runs after the constructor, so with a left text the back image ends INVISIBLE
		// although it was made VISIBLE there, and the line image stays visible. Without a left
		// text, taps on it go to ActivityFinishClickListener.
		if (leftText == null) {
			backView.setOnClickListener(new ActivityFinishClickListener(this));
		} else {
			backView.setVisibility(View.INVISIBLE);
		}
		if (titleNameView == null) {
			titleNameView = (TextView) findViewById(R.id.tv_TitleName);
		}
		titleNameView.setText(title);
	}
}
