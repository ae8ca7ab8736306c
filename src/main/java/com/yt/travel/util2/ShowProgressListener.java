/*
 * Confirm-button handler for the update prompt: it replaces the prompt with a non-cancelable
 * progress dialog, gives its bar and text views to UpdateManager, and starts the download thread.
 */
package com.yt.travel.util2;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yt.travel.R;

final class ShowProgressListener implements View.OnClickListener {
    final UpdateManager manager;
    private final Dialog dialog;

    ShowProgressListener(UpdateManager manager, Dialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
        manager.progressDialog = new Dialog(manager.context,
                R.style.dialog_common);
        manager.progressDialog.setCancelable(false);
        View progressView = View.inflate(manager.context,
                R.layout.dialog_update_progress, null);
        // The views are stored before the thread starts because UpdateHandler's progress message
        // reads them from the manager.
        manager.progressBar = ((ProgressBar) progressView
                .findViewById(R.id.update_progress));
        manager.progressText = ((TextView) progressView
                .findViewById(R.id.update_progress_text));
        manager.progressBar.setProgress(0);
        manager.progressDialog.setContentView(progressView);
        View cancel = progressView.findViewById(R.id.bt_cenal);
        // Cancelling from here goes through CancelUpdateListener, which sets the flag the download
        // loop polls.
        cancel.setOnClickListener(new CancelUpdateListener(manager));

        manager.progressDialog.show();
        // Each click makes a new Thread, while the same DownloadTask runnable is reused.
        manager.downloadThread = new Thread(manager.downloadRunnable);
        manager.downloadThread.start();
    }
}
