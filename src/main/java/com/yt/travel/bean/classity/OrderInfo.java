/*
 * Holds an order's public fields and turns the numeric TYPE and DSTATUS codes into a drawable id
 * and Chinese labels.
 */
package com.yt.travel.bean.classity;

import com.yt.travel.R;

// 订单表
public class OrderInfo {
	public String ID; //(1):订单ID

	public String DNO; //(2):订单编号

	public String CREATED; //(3):订单创建时间

	public int TYPE; //(4): 酒店(1),美食(2),景区(3),购物(4)

	public String BDATE; // (5) 入住时间

	public String EDATE; // (6) 离开时间

	public String SID; // (7) 关联消费ID

	public String SNAME; // (8) 名称

	public String SURL; // (9) 图片地址

	public String BUID; // (10)商品ID

	public String BUNAME; // (11) 商品名称

	public String CURL; // (12) 图片地址

	public int DSTATUS; // (13) 订单状态

	// 获取图标
	public int getImageType() {
		// Starts at the hotel icon, so any TYPE outside 1 to 4, such as the default 0, still gets
		// it.
		int imageRes = R.drawable.order_hoel_icon;
		if (TYPE == 1) {
			imageRes = R.drawable.order_hoel_icon;
		} else if (TYPE == 2) {
			imageRes = R.drawable.order_food_icon;
		} else if (TYPE == 3) {
			imageRes = R.drawable.order_scenic_cion;
		} else if (TYPE == 4) {
			imageRes = R.drawable.order_shop_icon;
		}
		return imageRes;
	}

	// 获取类型名称
	public String getStrType() {
		// A TYPE outside 1 to 4 matches no branch and returns this empty string, not null.
		String strType = "";
		if (TYPE == 1) {
			strType = "酒店";
		} else if (TYPE == 2) {
			strType = "美食";
		} else if (TYPE == 3) {
			strType = "景区";
		} else if (TYPE == 4) {
			strType = "购物";
		}
		return strType;
	}

	// 订单状态
	public String getStrState() {
		// An unset DSTATUS is 0, so a fresh order reads as 待处理, and a value such as 5 gives an
		// empty string.
		String strState = "";
		if (DSTATUS == 0) {
			strState = "待处理";
		} else if (DSTATUS == 1) {
			strState = "处理中";
		} else if (DSTATUS == 2) {
			strState = "预定成功";
		} else if (DSTATUS == 3) {
			strState = "预定失败";
		} else if (DSTATUS == 4) {
			strState = "取消交易";
		}
		return strState;
	}

}
