package com.yt.travel.bean.classity;

public class PageInfo {
	public int PageSize; // 每页显示的行数

	public int CurrentPageNumber; // 当前页码

	/**
	 * Totals are stored as given and are never derived from TotalRecord and PageSize here.
	 */
	public int TotalPage; // 总页数

	public int TotalRecord; // 总行数
}
