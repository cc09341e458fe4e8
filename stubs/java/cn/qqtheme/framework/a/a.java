// Stand-in for cn.qqtheme.framework's DateTimePicker (AndroidPicker, not served), named as the code calls it in obfuscated form (package picker = a, DateTimePicker = a): picks a date through android's DatePickerDialog, then a time through picker.TimePicker.
package cn.qqtheme.framework.a;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import cn.qqtheme.framework.picker.TimePicker;

import java.util.Calendar;
import java.util.Locale;

public class a {
    private final Activity activity;
    /** The time step, with the time range and selected time. */
    private final TimePicker timePicker;
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private e listener;

    public a(Activity activity, int timeMode) {
        this.activity = activity;
        timePicker = new TimePicker(activity, timeMode);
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
        timePicker.c(hour, minute);
    }

    /** setTimeRangeEnd(hour, minute) */
    public void b(int hour, int minute) {
        timePicker.d(hour, minute);
    }

    /** setSelectedItem(year, month 1-12, day, hour, minute) */
    public void a(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        timePicker.e(hour, minute);
    }

    public void setOnDateTimePickListener(e listener) {
        this.listener = listener;
    }

    /**
     * show(): the date dialog first, then the time picker. The listener gets zero-padded strings.
     */
    public void l() {
        DatePickerDialog dateDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        if (listener != null) {
                            listener.a(String.valueOf(year), pad(month + 1), pad(dayOfMonth), hour, minute);
                        }
                    }
                });
                timePicker.l();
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
