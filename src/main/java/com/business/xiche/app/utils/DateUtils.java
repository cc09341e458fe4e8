package com.business.xiche.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers. Server times are epoch seconds sent as text.
 */
public class DateUtils {
    public static final String FORMAT_SERVICE_TIME = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_MONTH = "yyyy年MM月";
    public static final String HOUR_MINUTE_PATTERN = "HH:mm";

    /**
     * Formats epoch seconds given as text with the pattern.
     */
    public static String formatDate(String seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * Reads a time written in the pattern and gives it as epoch seconds; text that does not
     * match is returned as it is.
     */
    public static String formatTime(String time, String pattern) {
        Date date = parse(time, pattern);
        return date == null ? time : String.valueOf(date.getTime() / 1000);
    }

    public static Date parse(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static int getYear(Date date) {
        return get(date, Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getMonth(Date date) {
        return get(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return get(date, Calendar.DAY_OF_MONTH);
    }

    public static int getHour(Date date) {
        return get(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return get(date, Calendar.MINUTE);
    }

    private static int get(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
