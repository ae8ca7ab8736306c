/*
 * Shows a list of SeCommentInfo records as rows. setComments copies the given list into the
 * adapter's own list and signals a refresh. getView inflates a row or reuses one, keeps its text
 * views in a CommentViewHolder stored as the view's tag, and writes the score, content and name.
 * The shared comment field is overwritten on every getView call.
 */
package com.yt.travel.view.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yt.travel.R;
import com.yt.travel.bean.classity.SeCommentInfo;
import com.yt.travel.util2.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:评论列表的Adapter
 */
public final class CommentAdapter extends BaseAdapter {

	/**
	 * Adapter-owned list filled with addAll, so later changes to the caller's list don't reach it.
	 */
	private List<SeCommentInfo> comments = new ArrayList<SeCommentInfo>();
	
	private SeCommentInfo comment;

	private Context context;

	public CommentAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 设置评论列表
	 * 
	 * @param comments
	 */
	public void setComments(List<SeCommentInfo> comments) {
		// A null or empty list is ignored, so the rows already shown stay and no refresh is
		// signalled.
		if (!CollectionUtil.isEmpty(comments)) {
			this.comments.clear();
			this.comments.addAll(comments);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the SeCommentInfo at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CommentViewHolder holder;

		// A new row view is inflated and its children looked up only once. Reused views take the
		// holder from their tag instead.
		if (convertView == null) {
			holder = new CommentViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.comment_list_item, null);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.tv_score);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_text);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		// The list view passes positions from 0 to getCount() - 1, so the position indexes
		// comments directly.
		comment = this.comments.get(position);

		if (comment != null) {
			// For example, SCORES 5 gives the text "好评5".
			holder.scoreView.setText("好评"+comment.SCORES);
			holder.contentView.setText(comment.CONTENT);
			holder.nameView.setText(comment.PEO);
		}

		return convertView;
	}
}
