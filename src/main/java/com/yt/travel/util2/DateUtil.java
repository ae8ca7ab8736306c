/*
 * Converts a date string to epoch milliseconds with a SimpleDateFormat pattern, returning 0 for
 * empty input or a parse failure.
 */
package com.yt.travel.util2;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日期工具类
 */
public final class DateUtil {

    /**
     * 返回时间戳
     *
     * @param dateValue
     * @param formatter 时间格式，默认"yyyy-MM-dd HH:mm:ss"
     * @return 时间戳（毫秒）
     */
    public static long parseDateToMillis(String dateValue, String formatter) {
        long result = 0L;

        if (!TextUtils.isEmpty(dateValue)) {
            if (TextUtils.isEmpty(formatter)) {
                formatter = "yyyy-MM-dd HH:mm:ss";
            }

            // Parsing uses the device's default time zone and locale, so the same text can map to
            // different millis on different devices.
            SimpleDateFormat sdf = new SimpleDateFormat(formatter);
            try {
                result = sdf.parse(dateValue).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
