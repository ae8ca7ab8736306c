/*
 * Handles taps on its owner's driving list. The row after the last item asks the owner for the
 * next page. Other rows open the matching item's URL in the web view screen, with the item's
 * title.
 */
package com.yt.travel.view.homepage.drivingtravel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.yt.travel.bean.classity.NewInfo;
import com.yt.travel.view.productlist.WebViewActivity;

final class DrivingItemClickListener implements AdapterView.OnItemClickListener {
    DrivingItemClickListener(DrivingListView drivingListView) {
        owner = drivingListView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("zhangsan", position + "--");
        // Rows are one ahead of adapter indexes, so row count + 1 is the footer. With 5 items,
        // tapping row 6 loads page CurrentPageNumber + 1.
        if (position == owner.adapter.getCount() + 1) {
            owner.loadPage(owner.pageInfo.CurrentPageNumber + 1);
            return;
        }
        NewInfo info = owner.adapter.getTravelLine(position - 1);
        // Nothing happens when the adapter returns null for the row or the item has an empty URL.
        if (info != null && !TextUtils.isEmpty(info.URL)) {
            Intent intent = new Intent(owner.context, WebViewActivity.class);
            intent.putExtra("key_webview_url", info.URL);
            intent.putExtra("title_class_name", info.TITLE);
            owner.context.startActivity(intent);
        }
    }

    final DrivingListView owner;
}
