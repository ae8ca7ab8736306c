package com.yt.travel.b;

public interface ConfirmListener {
    /**
     * DataLoadTask calls loadInBackground(num) off the UI thread, then onLoadFinished with its result.
     */
    public void onLoadFinished(Object info, int num);

    public Object loadInBackground(int num);
}
