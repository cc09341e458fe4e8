// Stand-in for cn.qqtheme.framework's DateTimePicker (AndroidPicker, not served), named as the code calls it in obfuscated form (package picker = a, DateTimePicker = a): picks a date then a time through android's DatePickerDialog and TimePickerDialog.
package cn.qqtheme.framework.a;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

public class a {
    private final Activity activity;
    /** 12-hour clock when 4 (HOUR_12); any other mode is 24-hour. */
    private final int timeMode;
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int startHour = 0, startMinute = 0;
    private int endHour = 23, endMinute = 59;
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    private e listener;

    public a(Activity activity, int timeMode) {
        this.activity = activity;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        a(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    /** setDateRangeStart(year, month 1-12, day) */
    public void a(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    /** setDateRangeEnd(year, month 1-12, day) */
    public void b(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** setTimeRangeStart(hour, minute) */
    public void a(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    /** setTimeRangeEnd(hour, minute) */
    public void b(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    /** setSelectedItem(year, month 1-12, day, hour, minute) */
    public void a(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnDateTimePickListener(e listener) {
        this.listener = listener;
    }

    /**
     * show(): the date dialog first, then the time dialog. A time outside the time range is moved
     * to its nearer end. The listener gets zero-padded strings.
     */
    public void l() {
        DatePickerDialog dateDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        int time = hourOfDay * 60 + minute;
                        time = Math.max(startHour * 60 + startMinute, Math.min(endHour * 60 + endMinute, time));
                        if (listener != null) {
                            listener.a(String.valueOf(year), pad(month + 1), pad(dayOfMonth),
                                    pad(time / 60), pad(time % 60));
                        }
                    }
                }, selectedHour, selectedMinute, timeMode != 4).show();
            }
        }, selectedYear, selectedMonth - 1, selectedDay);
        dateDialog.getDatePicker().setMinDate(millis(startYear, startMonth, startDay));
        dateDialog.getDatePicker().setMaxDate(millis(endYear, endMonth, endDay));
        dateDialog.show();
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    private static String pad(int value) {
        return String.format(Locale.getDefault(), "%02d", value);
    }

    /** OnYearMonthDayTimePickListener: a = onDateTimePicked(year, month, day, hour, minute). */
    public interface e {
        void a(String year, String month, String day, String hour, String minute);
    }
}
