/*
 * Order list screen with paging and cancel. onCreate requests page 1 through TravelApi.loadOrders.
 * onResponse with method 10 takes an OrderListResponse, replacing orders on page 1 and appending
 * later pages, then refreshes the adapter, footer and empty view. A tap on the row just past the
 * last order asks for the next page; other taps open the order's CURL. confirmCancelOrder opens a
 * dialog, and onResult with 1001 sends TravelApi.cancelOrder for the order at selectedPosition; a
 * successful reply sets its DSTATUS to 4.
 */
package com.yt.travel.view.more.mybussines;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.b.a.g.a.d;
import com.b.a.g_2;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.b.DataCallback;
import com.yt.travel.bean.classity.OrderInfo;
import com.yt.travel.bean.classity.PageInfo;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.bean.classity.responseBean.OrderListResponse;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.util2.ConfirmDialogHelper;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.ListFooter;
import com.yt.travel.view.custom.ToastUtils;
import com.yt.travel.view.more.adapter.OrderAdapter;
import com.yt.travel.view.productlist.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener, DataCallback {

    @d(a = R.id.list_view)
    private ListView listView;
    @d(a = R.id.lear_no_msg)
    private View emptyView;

    private OrderAdapter orderAdapter;
    private ListFooter loadMoreController;

    /**
     * Null until the first list reply; the load-more tap reads CurrentPageNumber from it.
     */
    public PageInfo pageInfo;
    /**
     * Index into orders used by both the cancel request and its reply, so it must still point to
     * the same order when the reply arrives.
     */
    int selectedPosition = 0;
    /**
     * Pages accumulate here; the adapter keeps a separate copy that setOrders refreshes.
     */
    public List<OrderInfo> orders = new ArrayList<OrderInfo>();
    OrderInfo selectedOrder;

    /**
     * Uses the activity as the DataCallback, so confirming leads to onResult.
     */
    void confirmCancelOrder() {
        ConfirmDialogHelper.showConfirmDialog(this, "确认取消订单？", this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_order_layout);
        g_2.a(this);

        orderAdapter = new OrderAdapter(this);
        listView.setAdapter(orderAdapter);
        loadMoreController = new ListFooter(this, listView);
        // Hidden until a reply shows there are more pages.
        loadMoreController.setHidden(true);

        // Row cancel and state taps go to an OrderItemSelectListener built on this activity.
        orderAdapter.setOrderActionListener(new OrderItemSelectListener(this));
        TravelApi.loadOrders(this, "", 1, this);

        listView.setOnItemClickListener(this);
    }

    @Override
    public final boolean onResult(int resultCode) {
        if (resultCode == 1001) {
            TravelApi.cancelOrder(this, orders.get(selectedPosition).ID, this);
        }
        return false;
    }

    @Override
    public final void onResponse(final Object entity, int method) {
        if (entity != null) {
            // Any method other than 10 is handled as the cancel reply.
            if (method == 10) {
                OrderListResponse response = (OrderListResponse) entity;
                pageInfo = response.pageInfo;

                // Example: a page 1 reply replaces the list, and a page 2 reply is added after it.
                if (pageInfo.CurrentPageNumber == 1) {
                    orders.clear();
                }

                orders.addAll(response.OrderList);
                orderAdapter.setOrders(orders);

                // Example: page 2 of 3 shows the footer; page 3 of 3 hides it.
                if (pageInfo.CurrentPageNumber < pageInfo.TotalPage) {
                    loadMoreController.setHidden(false);
                } else {
                    loadMoreController.setHidden(true);
                }

                if (CollectionUtil.isEmpty(orders)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            } else {//订单取消
                BResponse bResponse = (BResponse) entity;
                if (bResponse.isSuccess()) {
                    ToastUtils.show("订单取消成功!");
                    // DSTATUS 4 is outside 0 and 1, so OrderAdapter hides that row's cancel button
                    // after setOrders.
                    orders.get(selectedPosition).DSTATUS = 4;
                    orderAdapter.setOrders(orders);
                } else {
                    ToastUtils.show(bResponse.RESULT_MSG + "");
                }
            }
        }
    }

    /**
     * Failures leave the list and footer as they were.
     */
    @Override
    public final void onFailure(RequestCallback error, int method) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the adapter count is just past the last order, where the load-more
        // row sits.
        if (position == orderAdapter.getCount()) {
            TravelApi.loadOrders(MyOrderActivity.this, "", pageInfo.CurrentPageNumber + 1, MyOrderActivity.this);
        } else {
            OrderInfo order = orderAdapter.getOrder(position);
            Intent intent = new Intent(MyOrderActivity.this, WebViewActivity.class);

            // Orders with no CURL do nothing when tapped.
            if (!TextUtils.isEmpty(order.CURL)) {
                intent.putExtra("key_webview_url", order.CURL);
                intent.putExtra("title_class_name", "产品介绍");
                startActivity(intent);
            }
        }
    }
}
