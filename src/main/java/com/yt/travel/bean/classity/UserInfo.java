package com.yt.travel.bean.classity;

import java.io.Serializable;

/**
 * 
 * <p>
 * Description : 用户信息表
 */
public class UserInfo implements Serializable {
	/**
	 * The serial version is fixed, so field changes must stay compatible with stored objects.
	 */
	private static final long serialVersionUID = 1L;

	public String ID; // 标识

	public String NAME; // 姓名

	public String MTYPE; // 会员类型

	public String MNAME; // 帐号

	public String MNO; // 帐号

	public String MPWD; // 密码

	/**
	 * SEX is an int that defaults to 0, while AGE is a string that defaults to null.
	 */
	public int SEX; // 性别

	public String PHONE; // 电话

	public String EMAIL; // 邮箱

	public String AGE; // 年龄

	public String PROVINCE; // 省份

	public String CITY; // 城市

	public String ADDRESS; // 住址

	public String MLEVEL; // 会员等级

	public String REGDATE; // 注册日期

	public String MSTATUS; // 状态

	public String PIC; // 头像连接

	public String MEDAL;

	public String SOURCE; // 渠道来源

	public String CREATED; // 创建时间

	public String CREATER; // 创建者

}
