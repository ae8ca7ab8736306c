/*
 * Describes a city's code, name, initials and coordinates as public strings, each annotated with
 * @b giving a key name.
 */
package com.yt.travel.bean.classity;

import com.b.a.c.a.b;

import java.io.Serializable;

/**
 * 
 * <p>
 * Description : 城市实体
 */
public class CityInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Its key is C_ID, unlike the other fields, whose keys match their names.
	 */
	@b(a = "C_ID")
	public String ID;

	@b(a = "CODE")
	public String CODE;// 编码

	@b(a = "NAME")
	public String NAME;// 城市名称

	@b(a = "WCITY")
	public String WCITY;

	@b(a = "INITIALS")
	public String INITIALS;// 首字母

	@b(a = "NCITY")
	public String NCITY;

	@b(a = "LONGITUDE")
	public String LONGITUDE;// 经度

	@b(a = "DIMENSIONS")
	public String DIMENSIONS;// 纬度
	/**
	 * 数据库中主键，仅用于数据库
	 */
	private int id;

}
