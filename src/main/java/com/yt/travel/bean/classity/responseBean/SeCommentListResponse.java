/*
 * Holds a list of SeCommentInfo entries in the public SeCommentList field.
 */
package com.yt.travel.bean.classity.responseBean;

import com.yt.travel.bean.classity.SeCommentInfo;

import java.util.List;

public class SeCommentListResponse {
	
	public List<SeCommentInfo> SeCommentList;
}
