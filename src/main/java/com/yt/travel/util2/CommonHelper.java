/*
 * Assorted static helpers: starting activities, exiting, dialing, building guide-page indicators,
 * validating phone numbers and version strings, detecting Chinese text, and querying network and
 * device state. isVersionNewer is what UpdateManager uses to decide whether to offer an update.
 */
package com.yt.travel.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yt.travel.R;
import com.yt.travel.view.MainTabHost;
import com.yt.travel.view.login.WelcomeActivity;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public final class CommonHelper {

    private static String TAG = "CommhelperUtil";

    /**
     * APP创建路径
     *
     * @return SD卡上的APP目录，无SD卡时为null
     */
    public static String createAppDir() {
        String sdCardPath = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断SD卡是否存在
        if (sdCardExist) {
            sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (sdCardPath != null) {
            // The folder sits directly under the external storage root, and mkdir below creates
            // just this one level.
            sdCardPath += File.separatorChar + "Aixuexi";
        } else {
            return null;
        }

        Log.d("Test", "path=============" + sdCardPath);

        File file = new File(sdCardPath);
        Log.d("Test", "file.exists()=============" + file.exists());

        if (!file.exists()) {
            file.mkdir();
            Log.d("Test", "file.exists()=============" + file.exists());
        }

        return sdCardPath;
    }

    /**
     * 退出应用
     */
    public static void exitApp(Activity activity) {
        activity.finish();
        // System.exit ends the whole process, so other activities and background threads stop too
        // and nothing after this call runs.
        System.exit(0);
    }

    /**
     * 启动欢迎页面
     */
    public static void startWelcomeActivity(Context context) {
        Intent i = new Intent(context, WelcomeActivity.class);
        context.startActivity(i);
    }

    /**
     * 拨打电话
     */
    public static void dialPhone(Context context, String phoneNum) {
        Uri uri = Uri.parse("tel:" + phoneNum);
        // ACTION_CALL places the call at once instead of opening the dialer, and it needs the
        // CALL_PHONE permission.
        Intent it = new Intent(Intent.ACTION_CALL, uri);
        context.startActivity(it);
    }

    /**
     * 为引导页添加指示按钮（只有一页时不添加）
     */
    public static void initGuideIndicator(RadioGroup group, int count) {
        // A single page gets no indicator; for other counts the group must end up with at least
        // one child, because child 0 is toggled at the end.
        if (count == 1) {
            return;
        }

        // The group's context must be an Activity, since it is cast to one to reach the inflater.
        LayoutInflater inflater = (LayoutInflater) ((Activity) group.getContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        RadioButton rbtn;
        for (int i = 0; i < count; i++) {
            rbtn = (RadioButton) inflater.inflate(R.layout.user_guide_rbtn, null);
            // Each button is inserted at index i, so indicators stay in page order ahead of any
            // children already present.
            group.addView(rbtn, i);
        }

        rbtn = (RadioButton) group.getChildAt(0);
        rbtn.toggle();
    }

    /**
     * 验证手机号码
     */
    public static boolean isPhoneNumber(String phoneValue) {
        boolean result = false;

        try {
            // Length is checked on the trimmed value but startsWith and isDigits on the raw one,
            // so surrounding spaces fail; e.g. "12345678901" passes, "1234567890a" fails isDigits.
            if (!TextUtils.isEmpty(phoneValue) && phoneValue.trim().length() == 11 && phoneValue.startsWith("1") && isDigits(phoneValue)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 比较新服务器版本新旧（新的是否高于老的版本）
     *
     * @param serverVer  服务器APP版本
     * @param currentVer 当前APP版本
     * @return true:newVer > currentVer
     */
    public static boolean isVersionNewer(String serverVer, String currentVer) {
        String[] verArray1 = serverVer.split("\\.");
        String[] verArray2 = currentVer.split("\\.");

        int length1 = verArray1.length;
        int length2 = verArray2.length;
        // Segments are compared numerically: "1.2.10" vs "1.2.9" is newer because 10 > 9; when all
        // shared segments match, "1.2.1" vs "1.2" is newer but "1.2" vs "1.2.1" is not.
        int len = length1 < length2 ? length1 : length2;

        int ver1, ver2;
        for (int i = 0; i < len; i++) {
            try {
                ver1 = Integer.parseInt(verArray1[i]);
                ver2 = Integer.parseInt(verArray2[i]);
            } catch (Exception e) {
                // A non-numeric segment reached before any difference makes the result false.
                return false;
            }
            if (ver1 > ver2) {
                return true;
            } else if (ver1 < ver2) {
                return false;
            }
        }

        // 前面各段相同时，服务器版本段数更多才算更新
        return length1 > len;
    }

    public static void startMainTabActivity(Context context) {
        Intent i = new Intent(context, MainTabHost.class);
        context.startActivity(i);
    }

    public static boolean isDigits(String str) {
        // matches() requires the whole string to be ASCII digits, and the pattern is compiled on
        // each call.
        Pattern p = Pattern.compile("[0-9]*");
        return p.matcher(str).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netinfo = connectivity.getActiveNetworkInfo();
        // Checks only that an active network exists and reports available, not that it is
        // connected.
        return netinfo != null && netinfo.isAvailable();
    }

    /**
     * 字符串是否含有中文
     *
     * @return true 含有中文
     */
    public static boolean containsChinese(String str) {
        boolean result = false;

        if (!TextUtils.isEmpty(str)) {
            for (int i = 0, len = str.length(); i < len; i++) {
                char c = str.charAt(i);

                // 0x4E00 to 0x9FA5 is the core CJK Unified Ideographs range; the scan stops at the
                // first hit, and null or empty input gives false.
                if (c >= 0x4e00 && c <= 0x9fa5) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 获取设备 ID
     */
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Needs the READ_PHONE_STATE permission and returns null when no device ID is available.
        return tm.getDeviceId();
    }
}
