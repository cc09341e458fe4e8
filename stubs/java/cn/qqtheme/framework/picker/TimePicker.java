// Stand-in for cn.qqtheme.framework's picker.TimePicker (AndroidPicker, not served): picks a time through android's TimePickerDialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.TimePickerDialog;

import java.util.Locale;

public class TimePicker {
    private final Activity activity;
    /** 12-hour clock when 4 (HOUR_12); any other mode is 24-hour. */
    private final int mode;
    private int startHour = 0, startMinute = 0;
    private int endHour = 23, endMinute = 59;
    private int selectedHour, selectedMinute;
    private OnTimePickListener listener;

    public TimePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    /** A display option of the wheel picker (top line); the dialog has no such line. */
    public void b(boolean visible) {
    }

    /** A display option of the wheel picker (wheel cycling); the dialog's clock has none. */
    public void a(boolean disable) {
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    /**
     * A time outside the range is moved to its nearer end. The listener gets zero-padded
     * strings.
     */
    public void show() {
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
                int time = hourOfDay * 60 + minute;
                time = Math.max(startHour * 60 + startMinute, Math.min(endHour * 60 + endMinute, time));
                if (listener != null) {
                    listener.onTimePicked(pad(time / 60), pad(time % 60));
                }
            }
        }, selectedHour, selectedMinute, mode != 4).show();
    }

    private static String pad(int value) {
        return String.format(Locale.getDefault(), "%02d", value);
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
