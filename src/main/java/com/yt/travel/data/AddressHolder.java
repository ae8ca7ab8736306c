/*
 * Keeps one MKAddrInfo in a lazily created, synchronized singleton; the map activities read it to
 * center the map, and it holds null until something sets it.
 */
package com.yt.travel.data;

import com.baidu.mapapi.search.MKAddrInfo;

//使用单例模式保存地址信息
public final class AddressHolder {
	private static AddressHolder instance;

	private MKAddrInfo addrInfo;

	// 同步化获取实例
	public static synchronized AddressHolder getInstance() {
		// 如果该实例还没有看创建，则创建一个新的实例，否则，返回当前实例
		if (instance == null) {
			instance = new AddressHolder();
		}
		return instance;
	}
	
	public final void setAddrInfo(MKAddrInfo addrInfo) {
		this.addrInfo = addrInfo;
	}

	public final MKAddrInfo getAddrInfo() {
		return addrInfo;
	}
}
