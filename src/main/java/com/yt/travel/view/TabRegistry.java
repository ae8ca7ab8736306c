/*
 * Holds the bottom tab items in a single eagerly created instance; getTabItems hands out a fresh
 * list of the same TabInfo objects, so callers can change that list without touching the registry,
 * and returns null when there are no items.
 */
package com.yt.travel.view;

import com.yt.travel.b.TabInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * TabRegistry
 * 底部栏数据注册类。
 *
 */
public final class TabRegistry {
	private static TabRegistry instance = new TabRegistry();
	private ArrayList<TabInfo> tabItems = new ArrayList<TabInfo>();
	
	/**
	 * 
	 * @return TabRegistry
	 */
	public static TabRegistry getInstance() {
		return instance;
	}
	
	/**
	 * 得到底部栏对象数据，为空时返回null
	 */
	public final ArrayList<TabInfo> getTabItems() {
		ArrayList<TabInfo> retObjects = null;
		
		if(tabItems.isEmpty()==false) {
			retObjects = new ArrayList<TabInfo>();
			
			Iterator<TabInfo> it = tabItems.iterator();
			while(it.hasNext()) {
				TabInfo info = it.next();
				retObjects.add(info);
			}
		}
		
		return retObjects;
	}
	

	protected final void clearTabItems() {
		try {
			tabItems.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
