/*
 * Runs a ConfirmListener's loadInBackground with the stored request code on a background thread,
 * then hands the result and the same code to its onLoadFinished on the UI thread, so one listener
 * can tell several loads apart by code. A null loader yields a null result and no callback. As
 * with any AsyncTask, each instance can be executed only once.
 */
package com.yt.travel.util;

import android.os.AsyncTask;

import com.yt.travel.b.ConfirmListener;

public final class DataLoadTask extends AsyncTask<Object, Integer, Object> {
    @Override
    protected Object doInBackground(Object... params) {
        Object result = null;
        if (loader != null) {
            publishProgress(requestCode);
            result = loader.loadInBackground(requestCode);
        }
        return result;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        switch (values[0]) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (loader != null) {
            loader.onLoadFinished(result, requestCode);
        }
    }

    private ConfirmListener loader;
    private int requestCode;

    public DataLoadTask(ConfirmListener loader, int requestCode) {
        this.loader = loader;
        this.requestCode = requestCode;
    }
}
