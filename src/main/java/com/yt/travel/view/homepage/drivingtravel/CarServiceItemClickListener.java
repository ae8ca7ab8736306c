/*
 * Handles taps on the car-service list of its owner view. A tap on the row just past the last item
 * asks the owner for the next page. Any other tap opens that item's URL in the web view screen,
 * with its title passed along.
 */
package com.yt.travel.view.homepage.drivingtravel;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.yt.travel.bean.classity.NewInfo;
import com.yt.travel.view.productlist.WebViewActivity;

final class CarServiceItemClickListener implements AdapterView.OnItemClickListener {
    CarServiceItemClickListener(CarServiceListView carServiceListView) {
        owner = carServiceListView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("zhangsan", "position----" + position);
        // List rows run one ahead of the data. With 10 items, rows 1 to 10 map to newsList indexes
        // 0 to 9, and row 11 loads page CurrentPageNumber + 1.
        if (position == owner.adapter.getCount() + 1) {
            owner.loadPage(owner.pageInfo.CurrentPageNumber + 1);
            return;
        }
        NewInfo info = owner.newsList.get(position - 1);
        Intent intent = new Intent(owner.context, WebViewActivity.class);
        intent.putExtra("key_webview_url", info.URL);
        intent.putExtra("title_class_name", info.TITLE);
        owner.context.startActivity(intent);
    }

    final CarServiceListView owner;
}
