/*
 * Runs on the background thread started by ShowProgressListener and downloads manager.downloadUrl
 * into a temporary file. It publishes sizes and percentage in fields of the shared UpdateManager
 * and signals the UI through manager.handler: 0 for an error, 1 after each chunk, and 2 once the
 * finished file is renamed to its .apk name.
 */
package com.yt.travel.util2;

import android.os.Environment;

import com.yt.travel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

final class DownloadTask implements Runnable {

    final UpdateManager manager;

    DownloadTask(UpdateManager manager) {
        this.manager = manager;
    }

    public final void run() {
        try {
            String applicationName = new StringBuilder(String.valueOf(manager.context
                    .getResources().getString(R.string.app_name))).append("_")
                    .toString(); // 应用程序名称
            // The apk name uses the installed versionName, while the temp name uses the server's
            // VNO.
            String updateName = new StringBuilder(String.valueOf(applicationName))
                    .append(manager.versionName).append(".apk").toString(); // 更新文件名称
            String tmpName = new StringBuilder(String.valueOf(applicationName))
                    .append(manager.updateInfo.VNO).append(".tmp").toString(); // 临时文件名称

            // Paths are set here only when external storage is mounted; otherwise apkPath keeps
            // whatever it held before.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                manager.dirPath = UpdateManager.updateDir;
                File file = new File(manager.dirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }

                manager.apkPath = new StringBuilder(String.valueOf(manager.dirPath))
                        .append(updateName).toString(); // 更新文件路径
                manager.tmpPath = new StringBuilder(String.valueOf(manager.dirPath))
                        .append(tmpName).toString(); // 临时文件路径
            }

            // Without an apk path the task ends with message 0, which dismisses the progress
            // dialog and shows a toast.
            if ((manager.apkPath == null) || (manager.apkPath == "")) {
                manager.handler.sendEmptyMessage(0);// 错误信息
                return;
            }

            File apkfile = new File(manager.apkPath);
            File tmpfile = new File(manager.tmpPath);
            FileOutputStream fos = new FileOutputStream(tmpfile);
            URL url = new URL(manager.downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            conn.connect();
            // Length in bytes; HttpURLConnection returns -1 when the server sends no length.
            int length = conn.getContentLength(); // 获取文件大小
            InputStream is = conn.getInputStream();

            DecimalFormat df = new DecimalFormat("0.00"); // 字节数转化为M

            // Sizes are shown in megabytes with two decimals; e.g. 3,145,728 bytes gives "3.00MB".
            manager.totalSize = new StringBuilder(String
                    .valueOf(df.format((float) length / 1024 / 1024)))
                    .append("MB").toString();// 获取文件大小

            int count = 0; // 累计下载大小
            int readByte = 0; // 单次读取文件大小
            byte datas[] = new byte[1024]; // 缓存数组
            // manager.cancelled is checked after each written chunk, so a cancel stops the loop
            // within one more read.
            do {
                readByte = is.read(datas);
                count += readByte;
                manager.downloadedSize = new StringBuilder(String.valueOf(df
                        .format((float) count / 1024 / 1024))).append("MB")
                        .toString();// 下载文件大小
                // E.g. 1,572,864 of 3,145,728 bytes gives 50; dividing as float keeps the ratio
                // from truncating to 0 before the multiply.
                manager.progressPercent = (int) (((float) count / length) * 100); // 更新进度条
                manager.handler.sendEmptyMessage(1);

                // read returns -1 at end of stream; message 2 is sent only if the rename succeeds.
                if (readByte <= 0) {
                    // 下载完成，临时文件改名为安装文件
                    if (tmpfile.renameTo(apkfile)) {
                        manager.handler.sendEmptyMessage(2);// 安装应用程序
                    }
                    break;
                }
                fos.write(datas, 0, readByte);
            } while (!manager.cancelled);

            fos.close();// 缓存输出流
            is.close();// 下载输入流

        } catch (MalformedURLException e) {
            e.printStackTrace();
            manager.handler.sendEmptyMessage(0);// 错误信息

        } catch (IOException e) {
            e.printStackTrace();
            manager.handler.sendEmptyMessage(0);// 错误信息

        }
    }
}
