// Stand-in for cn.qqtheme.framework's picker.DateTimePicker (AndroidPicker, not served): picks a date through android's DatePickerDialog, then a time through TimePicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps the date range and the selected date with months 1-12, and passes the time range and
 * selected time on to its TimePicker. show converts these for the dialog: the month becomes
 * 0-based, and each range end becomes local-midnight millis. Only after a date is set does it arm
 * the TimePicker, whose padded hour and minute are then passed on with the date.
 */
public class DateTimePicker {
    private final Activity activity;
    /** The time step, with the time range and selected time. */
    private final TimePicker timePicker;
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private OnYearMonthDayTimePickListener listener;

    public DateTimePicker(Activity activity, int timeMode) {
        this.activity = activity;
        timePicker = new TimePicker(activity, timeMode);
        Calendar now = Calendar.getInstance();
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    /** Month 1-12. */
    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    /** Month 1-12. */
    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setTimeRangeStart(int hour, int minute) {
        timePicker.setRangeStart(hour, minute);
    }

    public void setTimeRangeEnd(int hour, int minute) {
        timePicker.setRangeEnd(hour, minute);
    }

    /** Month 1-12. */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        timePicker.setSelectedItem(hour, minute);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    /**
     * The date dialog first, then the time picker. The listener gets zero-padded strings.
     */
    public void show() {
        DatePickerDialog dateDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        if (listener != null) {
                            listener.onDateTimePicked(String.valueOf(year), pad(month + 1), pad(dayOfMonth), hour, minute);
                        }
                    }
                });
                timePicker.show();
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

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
