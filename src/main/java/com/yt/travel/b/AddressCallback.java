/*
 * Declares one callback that receives an address result as an untyped Object.
 */
package com.yt.travel.b;

/**
 * 地址回调接口
 * 
 */
public interface AddressCallback {
    public void onAddressResult(Object info);
}
