/*
 * Button listener that, on click, passes the context and phone number it was built with to
 * CommonHelper.dialPhone; LoadingDialog.showCallDialog attaches it to its second button.
 */
package com.yt.travel.util;

import android.content.Context;
import android.view.View;

import com.yt.travel.util2.CommonHelper;

final class CallClickListener implements View.OnClickListener {
    private final Context context;
    private final String phoneNum;

    CallClickListener(Context context, String phoneNum) {
        this.context = context;
        this.phoneNum = phoneNum;
    }

    @Override
    public void onClick(View v) {
        CommonHelper.dialPhone(context, phoneNum);
    }
}
