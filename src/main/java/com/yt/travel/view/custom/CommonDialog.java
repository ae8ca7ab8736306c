/*
 * Builds a full-width, centred dialog from the dialog_common layout, set up through chainable
 * setters that look up their views once and cache them in fields. Clicks on the close icon and the
 * three button ids reach onClick. A button click reports its view id to the shared DialogCallback,
 * then cancels the dialog if it is showing. setItems swaps the button bar for a list whose row
 * taps go through ItemClickListener to the same callback.
 */
package com.yt.travel.view.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yt.travel.R;

/**
 * 自定义通用对话框，按钮和列表项的点击事件通过DialogCallback回调。
 */
public final class CommonDialog extends Dialog implements View.OnClickListener {
	private TextView messageView, titleView;
	private Button leftButton;
	private ListView listView;
	private Activity activity;
	private View bodyView;
	private ItemsAdapter adapter;
	private Window window;
	/**
	 * Package-visible so ItemClickListener can reach it. It may be null, in which case button and
	 * row taps are not reported.
	 */
	DialogCallback listener;
	/**
	 * Only assigned here, so it stays false and every button click handled in onClick cancels a
	 * showing dialog.
	 */
	private boolean keepOpen = false; // 点击按钮后是否继续显示

	public CommonDialog(Activity activity) {
		super(activity, R.style.zzCustomDialog);
		setContentView(R.layout.dialog_common);
		this.activity = activity;
		window = getWindow();
		
		// 设置Dialog依赖于Activity的大小
		DisplayMetrics metrics = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		WindowManager.LayoutParams lp = window.getAttributes();
		// Multiplying by 1.00 keeps the full width: a 1080-pixel-wide display gives a
		// 1080-pixel-wide dialog.
		lp.width = (int) (metrics.widthPixels * 1.00);
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
		
		// 初始化左侧按钮及其点击事件
		setLeftButtonText(null);
		setCanceledOnTouchOutside(true);
		// The close icon dismisses the dialog without calling the listener.
		findViewById(R.id.iBtn_Close).setOnClickListener(this);
	}

	/**
	 * 给后续按钮上加上OnClickListener
	 */
	public final CommonDialog setListener(DialogCallback listener) {
		this.listener = listener;

		// Rebinding the left button to this dialog undoes any ButtonClickListener installed by
		// setLeftButtonListener, so when both are used, call setListener first.
		if (leftButton != null) {
			leftButton.setOnClickListener(this);
		}
		return this;
	}

	private CommonDialog setLeftButtonText(String text) {
		// Only the first call finds and wires the button; later calls just change its text. A null
		// text, as the constructor passes, leaves the button blank.
		if (leftButton == null) {
			leftButton = (Button) window.findViewById(R.id.btn_DlogLeft);
			leftButton.setOnClickListener(this);
		}
		if (leftButton != null) {
			leftButton.setText(text);
		}

		return this;
	}

	public final CommonDialog setTitle(String title) {
		// A null title is ignored and the current title stays.
		if (title != null) {
			if (titleView == null) {
				titleView = (TextView) window.findViewById(R.id.tv_DlogTitle);
			}
			titleView.setText(title);
		}
		return this;
	}

	public final CommonDialog setItems(String[] items) {
		// Only the first call builds the list. It hides the button bar, so the dialog offers rows
		// instead of buttons, and adds the list to layout_AddView.
		if (this.listView == null) {
			window.findViewById(R.id.layout_Btn).setVisibility(View.GONE);

			Context context = activity;
			ListView listView = new CornerListView(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			listView.setLayoutParams(layoutParams);
			listView.setFastScrollEnabled(true);
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.setSelector(android.R.color.transparent);

			Drawable divider = context.getResources().getDrawable(R.drawable.zz_dial_line);
			listView.setDivider(divider);
			// 去掉分割线
			listView.setDivider(null);
			this.listView = listView;

			if (bodyView == null) {
				bodyView = window.findViewById(R.id.layout_Boby);
			}
			bodyView.setBackgroundResource(R.drawable.dialog_bottom_bg);

			// A null items array throws NullPointerException here, because ItemsAdapter reads its
			// length.
			adapter = new ItemsAdapter(activity, items);
			this.listView.setAdapter(adapter);
			this.listView.setOnItemClickListener(new ItemClickListener(this));

			LinearLayout viewGroup = (LinearLayout) window.findViewById(R.id.layout_AddView);
			viewGroup.setVisibility(View.VISIBLE);
			viewGroup.addView(listView);
		}
		// Runs on every call, so later calls only replace the rows and refresh the list.
		if (adapter != null) {
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}

		return this;
	}

	public final CommonDialog setSureButtonText() {
		return setLeftButtonText(activity.getString(R.string.sure));
	}

	public final CommonDialog setLeftButtonListener(DialogCallback listener) {
		if (listener != null) {
			// Replaces this dialog as the left button's handler; the new handler reports
			// btn_DlogLeft and then dismisses. A null listener leaves the current handler in
			// place.
			leftButton.setOnClickListener(new ButtonClickListener(this, listener));
		}

		return this;
	}

	public final CommonDialog setMessage(String message) {
		// The first non-null message also reveals the message area; a null message is ignored.
		if (message != null) {
			if (messageView == null) {
				window.findViewById(R.id.layout_DlogMsg).setVisibility(View.VISIBLE);
				messageView = (TextView) window.findViewById(R.id.tv_DlogMsg);
			}
			messageView.setText(message);
		}
		return this;
	}
	
	// resId为0时不做处理
	public final CommonDialog setMessageRes(int resId) {
		return (resId != 0) ? this.setMessage(activity.getString(resId)) : this;
	}

	public final CommonDialog setWarnTitle() {
		return setTitle(activity.getString(R.string.msg_warn));
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.iBtn_Close:{
			dismiss();
		}
			break;
		
		case R.id.btn_DlogLeft: {
			if (listener != null) {
				listener.onSelected(this, R.id.btn_DlogLeft);
			}

			// cancel, unlike dismiss, also fires any cancel listener. The isShowing check skips a
			// dialog that is already closed.
			if (!keepOpen) {
				if (isShowing())
					cancel();
			}
		}
			break;
		case R.id.btn_DlogMiddle: {
			if (listener != null) {
				listener.onSelected(this, R.id.btn_DlogMiddle);
			}

			if (!keepOpen) {
				if (isShowing())
					cancel();
			}
		}
			break;
		case R.id.btn_DlogRight: {
			if (listener != null) {
				listener.onSelected(this, R.id.btn_DlogRight);
			}

			if (!keepOpen) {
				if (isShowing())
					cancel();
			}
		}
			break;
		default:
			break;
		}
	}
}
