package com.obtenor.android.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between the server's date texts and other formats.
 */
public class DateUtils {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Re-formats a server time ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or epoch milliseconds) with
     * pattern: ("2023-08-01 12:30:00", "yyyy-MM-dd") gives "2023-08-01". Text that is no date is
     * returned unchanged.
     */
    public static String getFormatDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date;
        if (TextUtils.isDigitsOnly(time)) {
            date = new Date(Long.parseLong(time));
        } else {
            date = parse(time, SERVER_PATTERN);
            if (date == null) {
                date = parse(time, "yyyy-MM-dd");
            }
        }
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 when the text is no such time.
     */
    public static long getStringToTimeStamp(String time) {
        Date date = parse(time, SERVER_PATTERN);
        return date == null ? 0 : date.getTime();
    }

    private static Date parse(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
