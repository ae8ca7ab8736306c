/*
 * Settings row with an icon, title, optional description and up to three divider lines, configured
 * from XML attributes. The constructor inflates the row and reads the attributes. It sets the
 * divider lines at once and keeps the title, icon and description in fields. onFinishInflate then
 * applies those fields, hiding the icon when there is none and the description when it is empty.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.travel.R;
import com.yt.travel.ResourceIds;

public class SettingItemView extends LinearLayout {

	private Context context;
	
	/**
	 * Read in the constructor but applied only in onFinishInflate.
	 */
	private String title;
	private Drawable icon;
	private String description;
	
	private ImageView iconView;
	private TextView titleView;
	private TextView descView;


	public SettingItemView(Context context) {
		this(context, null);
		this.context = context;
	}

	public SettingItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		LayoutInflater.from(context).inflate(R.layout.setting_item, this, true);


		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				ResourceIds.settingItemViewAttrs);

		int len = typedArray.getIndexCount();
		for (int i = 0; i < len; i++) {
			int attr = typedArray.getIndex(i);
			// Cases 0 to 2 only store values. Cases 3 to 5 set the divider lines immediately,
			// since the layout is already inflated.
			switch (attr) {
			case 0:
				title = typedArray.getString(0);
				break;
			case 1:
				icon = typedArray.getDrawable(1);
				break;
			case 2:
				description = typedArray.getString(2);
				break;
			case 3:
				setLineVisible(R.id.showtopline,typedArray.getBoolean(attr, false));
				break;
			case 4:
				setLineVisible(R.id.showmiddleline,typedArray.getBoolean(attr, false));
				break;
			case 5:
				setLineVisible(R.id.showbottomline,typedArray.getBoolean(attr, false));
				break;
			}
		}
		typedArray.recycle();
	}

	/**
	 * A line id missing from the layout is ignored.
	 */
	private void setLineVisible(int lineId, boolean visible) {

		View line = this.findViewById(lineId);
		int visibility = (visible) ? View.VISIBLE : View.GONE;
		if (line != null) {
			line.setVisibility(visibility);
		}
	}

	/**
	 * The first lookup also makes the icon visible; later calls return the cached view unchanged.
	 */
	private ImageView getIconView() {
		if (iconView==null) {
			iconView = (ImageView) this.findViewById(R.id.item_icon);
			iconView.setVisibility(View.VISIBLE);
		}
		return iconView;
	}

	private TextView getDescView() {
		if (descView==null) {
			descView = (TextView) this.findViewById(R.id.item_desc);
		}
		return descView;
	}

	public final String getDescText() {
		if (descView==null) {
			descView = (TextView) this.findViewById(R.id.item_desc);
		}
		return descView.getText().toString();
	}

	public final void setDescText(String desc) {
		// Null or empty hides the description and clears its text.
		if (TextUtils.isEmpty(desc)) {
			this.getDescView().setVisibility(View.GONE);	
			this.getDescView().setText("");					
		}else{
			this.getDescView().setVisibility(View.VISIBLE);	
			this.getDescView().setText(desc);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// Called first so iconView is set before the else branch below hides it.
		getIconView();
		
		if (titleView == null) {
			titleView = (TextView)this.findViewById(R.id.item_text);
		}
		titleView.setText(title);
		// A missing description attribute leaves description null, which hides the view.
		setDescText(description);
		
		if (icon!=null) {
			getIconView().setImageDrawable(icon);
		}else{
			iconView.setVisibility(View.GONE);
		}
		
	}

}
