package com.yt.travel.b;

public interface ConfirmListener {
    /**
     * DataLoadTask calls loadInBackground(index) off the UI thread, then onLoadFinished with its result.
     */
    public void onLoadFinished(Object result, int index);

    public Object loadInBackground(int index);
}
