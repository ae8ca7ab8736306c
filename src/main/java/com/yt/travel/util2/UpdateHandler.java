/*
 * Reacts to DownloadTask's messages: 0 dismisses the progress dialog and shows an error toast, 1
 * refreshes the progress bar and size text, and 2 verifies the downloaded package and opens the
 * system installer. All state it reads lives in package-visible fields of the shared
 * UpdateManager.
 */
package com.yt.travel.util2;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.yt.travel.util.PrefsHelper;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

final class UpdateHandler extends Handler {

    final UpdateManager manager;

    UpdateHandler(UpdateManager manager) {
        // The no-argument Handler constructor binds to the looper of the thread that builds
        // UpdateManager, so view updates run there, not on the download thread.
        super();
        this.manager = manager;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 显示错误信息
                manager.progressDialog.dismiss();// 取消进度对话框
                Toast.makeText(manager.context, "无法下载安装文件，请检查SD卡是否挂载",
                        3000).show();
                break;
            case 1: // 更新下载
                manager.progressBar.setProgress(manager.progressPercent);
                // Percent is truncated, so when the formatted sizes match it is forced to 100;
                // e.g. 999,000 of 1,000,000 bytes gives 99, yet both sizes read "0.95MB".
                if (manager.downloadedSize.equals(manager.totalSize)) {
                    manager.progressBar.setProgress(100);
                }

                manager.progressText.setText(new StringBuilder(
                        String.valueOf(manager.downloadedSize)).append("/")
                        .append(manager.totalSize).toString());
                break;
            case 2: // 下载完毕,取消下载对话框,安装应用程序
                manager.progressDialog.dismiss();// 取消进度对话框

                File file = new File(manager.apkPath);
                // A file whose package name or signatures differ from the installed app is deleted
                // and not installed.
                if (file.exists() && !isSignedAsInstalledApp(file)) {
                    file.delete();
                } else if (file.exists()) { // 如果文件存在

                    // The update-date key is reset just before the installer is launched.
                    PrefsHelper.resetInt(manager.context,
                            manager.updateDateKey);

                    // 安装应用程序
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setDataAndType(Uri.parse("file://" + file.toString()),// 执行安装
                            "application/vnd.android.package-archive");
                    manager.context.startActivity(i);
                }
                break;
        }
    }

    /**
     * 安装包的包名与签名须与当前应用一致
     */
    private boolean isSignedAsInstalledApp(File file) {
        PackageManager pm = manager.context.getPackageManager();
        String packageName = manager.context.getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(),
                PackageManager.GET_SIGNATURES);
        // An unparseable archive, one without signatures, or a different package name fails at
        // once.
        if (archive == null || archive.signatures == null
                || archive.signatures.length == 0
                || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Comparing sets ignores signature order, but both sides must hold exactly the same
            // signatures.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
