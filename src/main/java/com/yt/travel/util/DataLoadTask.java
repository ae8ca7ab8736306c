package com.yt.travel.util;

import android.os.AsyncTask;

import com.yt.travel.b.ConfirmListener;

public final class DataLoadTask extends AsyncTask<Object, Integer, Object> {
    @Override
    protected Object doInBackground(Object... params) {
        Object result = null;
        if (loader != null) {
            publishProgress(index);
            result = loader.loadInBackground(index);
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
            loader.onLoadFinished(result, index);
        }
    }

    private ConfirmListener loader;
    private int index;

    public DataLoadTask(ConfirmListener loader, int index) {
        this.loader = loader;
        this.index = index;
    }
}
