package com.yt.travel.b;

public interface ConfirmListener {
    /**
     * DataLoadTask calls loadInBackground(requestCode) off the UI thread, then onLoadFinished with its result.
     */
    public void onLoadFinished(Object result, int requestCode);

    public Object loadInBackground(int requestCode);
}
