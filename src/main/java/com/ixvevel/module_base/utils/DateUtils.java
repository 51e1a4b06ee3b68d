package com.ixvevel.module_base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them (yyyy-MM-dd), ages and call durations.
 */
public class DateUtils {

    public static String dataToString(Date date) {
        // Locale.CHINA keeps ASCII digits whatever the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static Date parseServerTime(String time, String pattern) {
        try {
            // A null time, or text that doesn't match pattern, gives null instead of throwing.
            return time == null ? null : new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Full years from birth to today, or "" when the birth date is unknown.
     */
    public static String getAge(Date birth) {
        if (birth == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // MONTH * 100 + DAY orders the dates. Example: a birthday on 5 March (2 * 100 + 5 = 205)
        // against today, 1 March (201), is not reached yet, so one year comes off.
        if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        // A birth date in the future gives 0, not a negative age.
        return String.valueOf(Math.max(age, 0));
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Seconds as mm:ss, or HH:mm:ss from one hour on.
     */
    public static String formatTime(int seconds) {
        // Example: 3725 s gives 01:02:05, and 125 s gives 02:05.
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
