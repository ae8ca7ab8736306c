/*
 * Drives the in-app update: checkUpdate compares the server's UpdateInfo version with the
 * installed versionName and shows a prompt when it is newer, otherwise calls back at once. The
 * prompt's buttons lead to ShowProgressListener or ExitClickListener, and the progress dialog's
 * cancel to CancelUpdateListener, while DownloadTask and UpdateHandler share state through this
 * object's package-visible fields. checkUpdate must run first, since it sets context, updateInfo
 * and downloadUrl.
 */
package com.yt.travel.util2;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yt.travel.R;
import com.yt.travel.bean.classity.UpdateInfo;
import com.yt.travel.b.DataCallback;
import com.yt.travel.util.PrefsHelper;
import com.yt.travel.view.custom.ToastUtils;

/**
 * 应用程序更新工具包
 */
public final class UpdateManager {

    /**
     * 更新信息存储目录
     */
    final static String updateDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/payee/update/";

    private static UpdateManager instance = null;

    /**
     * 更新记录的存储键
     */
    public final String updateDateKey = "update_appp_date_days";

    private int versionCode;
    Context context;
    UpdateInfo updateInfo;
    private String description = "";
    String downloadUrl = "";
    String dirPath = "";
    String apkPath = "";
    String tmpPath = "";
    String versionName = "";
    Dialog progressDialog;

    ProgressBar progressBar;
    TextView progressText;

    String totalSize;
    String downloadedSize;
    int progressPercent;
    private DataCallback callback;

    private final int updateType = 1;

    /**
     * Both helpers keep this instance, so the singleton's handler and runnable are reused across
     * checks.
     */
    Handler handler = new UpdateHandler(UpdateManager.this);
    Runnable downloadRunnable = new DownloadTask(UpdateManager.this);

    /**
     * Set by CancelUpdateListener and polled by DownloadTask's loop.
     */
    boolean cancelled;

    Thread downloadThread;

    public UpdateManager() {

    }

    /**
     * 单例模式
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }

        // Clearing on every call lets a download run again after an earlier cancel.
        instance.cancelled = false;

        return instance;
    }

    /**
     * 通知更新模块
     */
    void notifyCallback() {
        // Code 1 is sent when there is no update info, no newer version, or the user cancels an
        // optional update.
        if (callback != null) {
            callback.onResult(1);
        }
    }

    /**
     * 检测更新
     */
    public void checkUpdate(Context context, UpdateInfo updateInfo,
                            DataCallback callback) {
        // Without a network it only shows a toast and returns, so the callback is not invoked.
        if (!CommonHelper.isNetworkAvailable(context)) {
            ToastUtils.show(R.string.error_nonet_again);
            return;
        }

        this.context = context;
        this.callback = callback;
        this.updateInfo = updateInfo;

        try {
            PackageInfo packageInfo = this.context.getPackageManager()
                    .getPackageInfo(this.context.getPackageName(), 0);
            // If the lookup fails, versionName keeps its previous value and the comparison uses
            // that.
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }

        // 判断新服务器版本号
        if (this.updateInfo != null) {
            // The server version is saved even when no update is offered.
            PrefsHelper.putString(context, "new_versionname",
                    this.updateInfo.VNO);// 存储服务器版本号

            // 检查软件更新
            if (CommonHelper.isVersionNewer(this.updateInfo.VNO, versionName)) {
                // VPATH is the URL DownloadTask later fetches.
                downloadUrl = this.updateInfo.VPATH;
                description = this.updateInfo.DESCRIPT;
                description = "版本信息："
                        + this.context.getResources().getString(
                        R.string.app_name) + " " + this.updateInfo.VNO
                        + "\r\n\r\n"
                        + "更新日志：\r\n" + this.updateInfo.DESCRIPT; // 服务器版本描述
                Dialog dialog = new Dialog(this.context, R.style.dialog_common);
                // Not cancelable, so the prompt closes only through its buttons.
                dialog.setCancelable(false);

                View view = View.inflate(this.context, R.layout.dialog_update,
                        null);
                TextView tvContext = (TextView) view.findViewById(R.id.tv_context);
                Button bt_cenal = (Button) view.findViewById(R.id.bt_cenal);
                tvContext.setText(description);
                dialog.setContentView(view);
                Button bt_sure = (Button) view.findViewById(R.id.bt_sure);
                bt_sure.setOnClickListener(new ShowProgressListener(this, dialog));

                // RENEW为1时强制更新：取消按钮置灰且不响应点击
                if (this.updateInfo.RENEW == 1) {
                    // With no listener here, the prompt closes through the confirm path, and
                    // cancelling the download then exits the app through CancelUpdateListener.
                    bt_cenal.setBackgroundResource(R.drawable.round_button_grey);
                    bt_cenal.setTextColor(this.context.getResources().getColor(
                            R.color.text_grey2));

                } else {
                    // Optional update: cancel goes through ExitClickListener to notifyCallback.
                    view.findViewById(R.id.bt_cenal).setOnClickListener(
                            new ExitClickListener(this, dialog));
                }

                dialog.show();
            } else {
                notifyCallback();// 通知回调
            }

        } else {
            notifyCallback();// 通知回调
        }
    }
}
