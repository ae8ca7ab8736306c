/*
 * Message list screen. onCreate starts a DataLoadTask given the activity as its callback.
 * loadInBackground queries stored push messages through CityDao, and onLoadFinished puts them in
 * the adapter and shows or hides the no-messages view. The title's right button asks for
 * confirmation, and a result of 1001 calls CityDao.createTable for PushMessage and empties the
 * list. Tapping a message opens WebViewActivity with its url and title.
 */
package com.yt.travel.view.more.mybussines;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.b.a.g.a.d;
import com.b.a.g_2;
import com.yt.travel.R;
import com.yt.travel.b.ConfirmListener;
import com.yt.travel.b.DataCallback;
import com.yt.travel.bean.classity.PushMessage;
import com.yt.travel.data.CityDao;
import com.yt.travel.util.DataLoadTask;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.util2.ConfirmDialogHelper;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.more.adapter.MsgAdapter;
import com.yt.travel.view.productlist.WebViewActivity;

import java.util.List;

/**
 * 我的消息
 */
public class MyMsgActivity extends BaseActivity implements AdapterView.OnItemClickListener, ConfirmListener, DataCallback {

    @d(a = R.id.list_view)
    private ListView listView;
    @d(a = R.id.lear_no_msg)
    private View emptyView;

    private MsgAdapter msgAdapter;
    /**
     * Holds the same entries in the same order as the adapter's copy, so a row position indexes
     * this list directly.
     */
    private List<PushMessage> messages;
    private Intent intent;

    /**
     * Called after each change to messages so the placeholder tracks it.
     */
    private void updateEmptyView() {
        if (CollectionUtil.isEmpty(messages)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadFinished(final Object result, int requestCode) {
        if (result != null) {
            // Kept as the activity's list for item clicks; the adapter copies it.
            messages = (List<PushMessage>) result;
            msgAdapter.setMessages(messages);
            updateEmptyView();
        }
    }

    @Override
    public final boolean onResult(int resultCode) {
        // Only 1001 clears anything; the false return is the same for every code.
        if (resultCode == 1001) {
            CityDao.createTable(PushMessage.class);
            // messages is null until a load has finished; then only the placeholder is updated.
            // After clear, setMessages with the empty list makes MsgAdapter drop all rows.
            if (messages != null) {
                messages.clear();
                msgAdapter.setMessages(messages);
            }
            updateEmptyView();
        }

        return false;
    }

    @Override
    public final Object loadInBackground(int requestCode) {
        // Returns whatever CityDao.queryList gives for PushMessage with "times"; onLoadFinished
        // takes a null as no change.
        return CityDao.queryList(PushMessage.class, "times");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iTvTitleRight:
                // The activity is passed as the ConfirmListener whose onResult is above.
                ConfirmDialogHelper.showConfirmDialog(this, "确认清空消息？", this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_msg_layout);
        g_2.a(this);

        msgAdapter = new MsgAdapter(this);
        listView.setAdapter(msgAdapter);
        listView.setOnItemClickListener(this);
        // The adapter is set before loading starts, because onLoadFinished fills it.
        new DataLoadTask(this, 1).execute(this);
        bindClicks(R.id.iTvTitleRight);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        intent = new Intent(MyMsgActivity.this, WebViewActivity.class);
        intent.putExtra("key_webview_url", messages.get(position).url);
        intent.putExtra("title_class_name", messages.get(position).title);
        startActivity(intent);
    }
}
