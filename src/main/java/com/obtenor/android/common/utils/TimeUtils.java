package com.obtenor.android.common.utils;

import java.util.Locale;

/**
 * Countdown texts.
 */
public class TimeUtils {

    /**
     * Remaining milliseconds as minutes and seconds: 125000 gives "02:05", 3725000 gives "62:05".
     */
    public static String formatMinTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
