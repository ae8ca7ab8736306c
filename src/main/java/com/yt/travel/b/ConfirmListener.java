package com.yt.travel.b;

public interface ConfirmListener {
    /**
     * The info is untyped and comes with num; getItem takes the same kind of num.
     */
    public void onConfirm(Object info, int num);

    public Object getItem(int num);
}
