/*
 * Binds push messages to list rows showing title, description and date. The rows come from the
 * adapter's own copy of the list, and a MsgViewHolder cached in each row view's tag lets recycled
 * rows be rebound without new lookups.
 */
package com.yt.travel.view.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.b.a.g_2;
import com.yt.travel.R;
import com.yt.travel.bean.classity.PushMessage;
import com.yt.travel.util2.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class MsgAdapter extends BaseAdapter {

    private Context context;
    private List<PushMessage> messages = new ArrayList<PushMessage>();

    public MsgAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Unlike CityGridAdapter, a null or empty list clears every row. This is what lets the message
     * screen be emptied.
     */
    public final void setMessages(List<PushMessage> messages) {
        if (!CollectionUtil.isEmpty(messages)) {
            this.messages.clear();
            this.messages.addAll(messages);
            notifyDataSetChanged();
        } else {
            this.messages.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return messages.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position as an Integer, not the PushMessage.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Only holds the message of the row being bound.
     */
    private PushMessage currentMessage;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MsgViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.msg_list_item, null);
            holder = new MsgViewHolder(this);

            // The holder's three text views are used right after this call, so they must be set by
            // the time it returns.
            g_2.a(holder, convertView);
            convertView.setTag(holder);
        }else{
            holder = (MsgViewHolder) convertView.getTag();
        }

        // There is no null check here, unlike the other adapters, so every entry in messages must
        // be non-null.
        currentMessage = messages.get(position);
        holder.titleView.setText(currentMessage.title);
        holder.msgView.setText(currentMessage.description);
        holder.dateView.setText(currentMessage.date);

        return convertView;
    }

}
