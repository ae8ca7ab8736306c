/*
 * Base activity for screens. It removes the window title, passes onSuccess results to the
 * overridable onResponse hook and finishes on back. It also shows a reused loading dialog, routes
 * clicks bound through bindClicks to onClick and reports the subclass name to StatisticUtil on
 * resume and pause.
 */
package com.yt.travel.view.custom;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.yt.travel.util2.StatisticUtil;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.task.ResponseCallback;

public class BaseActivity extends Activity implements View.OnClickListener, ResponseCallback<Object> {

	public BaseActivity() {
	}

	private CommonDialog loadingDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android accepts requestWindowFeature only before content is set, so subclasses must call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void onResponse(Object object, final int tag) {
		
	}

	@Override
	public void onSuccess(Object object, int tag) {
		onResponse(object, tag);
	}

	@Override
	public void onFailure(RequestCallback callBack, final int tag) {
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * 显示加载提示框
	 * 
	 * @param content
	 *            提示内容
	 */
	public final void showLoading(String content) {
		// The dialog and its listeners are set up once; later calls only change the message and
		// show it again.
		if (loadingDialog == null) {
			loadingDialog = new CommonDialog(this);
			loadingDialog.setSureButtonText();
			loadingDialog.setLeftButtonListener(new ActivityCloseListener(this));
			loadingDialog.setOnDismissListener(new DismissFinishListener(this));
		}

		loadingDialog.setMessage(content);
		loadingDialog.show();
	}

	/**
	 * 为各控件设置单击监听
	 * 
	 * @param ids
	 *            向量，传入ViewId（R.id.*）
	 */
	public final void bindClicks(int... ids) {
		if (ids != null) {
			for (int id : ids) {
				// Each id must exist in the current content view; otherwise findViewById returns
				// null and this call throws.
				findViewById(id).setOnClickListener(this);
			}
		}
	}

	@Override
    protected void onResume() {
	    super.onResume();
        // Both hooks record the running subclass's name, so each screen is reported on its own.
        StatisticUtil.recordEvent(getClass().getSimpleName());
    }

	@Override
	protected void onPause() {
	    super.onPause();
	    StatisticUtil.recordPage(getClass().getSimpleName());
	}
}
