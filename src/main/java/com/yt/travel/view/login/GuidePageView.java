/*
 * One guide page: it inflates the guide item layout into itself and shows the image for its
 * position. Only on the last position does it reveal the enter-app button and wire it to the
 * page's listener.
 */
package com.yt.travel.view.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yt.travel.R;
import com.yt.travel.b.GuideActionListener;

import java.util.ArrayList;

public class GuidePageView extends LinearLayout {
	
	private static final String TAG = GuidePageView.class.getSimpleName();
	
	private int position;
	
	private ArrayList<Integer> imageIds;
	
	GuideActionListener listener;

	public GuidePageView(Context context, int position, ArrayList<Integer> imageIds, GuideActionListener listener) {
		super(context);
		this.position = position;
		this.imageIds = imageIds;
		this.listener = listener;
		
		// The fields are assigned before this point because onFinishInflate reads position and
		// imageIds.
		LayoutInflater.from(context).inflate(R.layout.baseframework_user_guide_item_view, this, true);
		// This view is built in code, not inflated from XML, so inflating children into it does
		// not run its own onFinishInflate; the explicit call sets up the image once the children
		// exist.
		onFinishInflate();
	}

	@Override
	protected void onFinishInflate() {
		
		super.onFinishInflate();
		ImageView pageImageView = (ImageView)this.findViewById(R.id.welcome_img);
		// position must be between 0 and imageIds.size() - 1, or ArrayList.get throws.
		pageImageView.setImageResource(imageIds.get(position));
		
		if (position == imageIds.size() - 1) {
			
			View enterAppBtn =  this.findViewById(R.id.btn_StartExp);
			enterAppBtn.setVisibility(VISIBLE);
			enterAppBtn.setOnClickListener(new GuidePageClickListener(this));
		}
	}
}
