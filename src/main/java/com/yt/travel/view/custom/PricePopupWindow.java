/*
 * Inflates the alert_dialog layout as a price picker. All seven price views share one
 * caller-supplied click listener. The popup is full width, wraps its height, is focusable, and
 * lies on a translucent dark background. Touches above the picker area close it through
 * PopupDismissListener.
 */
package com.yt.travel.view.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.yt.travel.R;

/**
 * 价格选择弹出窗口<BR>
 */
public final class PricePopupWindow extends PopupWindow {
	/**
	 * Package-visible so PopupDismissListener can find pop_layout inside it.
	 */
	View contentView;

	@SuppressWarnings("deprecation")
	public PricePopupWindow(final Activity activity, android.view.View.OnClickListener listener) {
		super(activity);
		contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_dialog, null);
		// All seven views share one listener, so the listener must tell them apart by view id.
		contentView.findViewById(R.id.tv_price1).setOnClickListener(listener);
		contentView.findViewById(R.id.tv_price2).setOnClickListener(listener);
		contentView.findViewById(R.id.tv_price3).setOnClickListener(listener);
		contentView.findViewById(R.id.tv_price4).setOnClickListener(listener);
		contentView.findViewById(R.id.tv_price5).setOnClickListener(listener);
		contentView.findViewById(R.id.tv_price6).setOnClickListener(listener);
		contentView.findViewById(R.id.tv_price7).setOnClickListener(listener);

		setContentView(contentView); // 关联到视图
		setWidth(ViewGroup.LayoutParams.FILL_PARENT); // 设置弹出窗体的宽度
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置弹出窗体的高度
		setFocusable(true); // 设置获取焦点
		// Black with alpha 0xb0 out of 0xff, about 69% opaque.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// 触摸弹出窗口上方区域时关闭弹出窗口
		contentView.setOnTouchListener(new PopupDismissListener(this));
	}
}
