/*
 * Caches the four text views of one comment row so CommentAdapter.getView finds them through the
 * tag, and keeps the adapter that created it.
 */
package com.yt.travel.view.homepage.adapter;

import android.widget.TextView;

public final class CommentViewHolder {
	public TextView scoreView;
	public TextView nameView;
	public TextView dateView;
	public TextView contentView;
	final CommentAdapter adapter;

	public CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
