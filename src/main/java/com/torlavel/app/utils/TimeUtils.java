/*
 * Static helpers over SimpleDateFormat and the system clock.
 */
package com.torlavel.app.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static DateFormat getDateFormat(String pattern) {
        // Makes a new formatter on every call, so no instance is shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    public static long string2Millis(String time, DateFormat format) throws ParseException {
        // Unparseable text throws ParseException; a time-only pattern such as HH:mm gives millis
        // on the epoch day, not today.
        return format.parse(time).getTime();
    }
}
