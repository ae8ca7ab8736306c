package com.yt.travel.b;

/**
 * @description 数据回调
 * 
 */
public interface DataCallback {
    /**
     * Returns whether the result code is accepted; the shown interface gives no meaning to true or
     * false.
     */
    public boolean onResult(int resultCode);
}
