package vn.renlerio.kidsonline.parent.utils;

import android.app.TimePickerDialog;
import android.content.Context;

import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.utils.listener.OnTimePickedListener;

/**
 * A 24-hour time picker dialog that opens on the hour and minute of the given DateTime and hands
 * the picked time back as a DateTime of today (seconds set to 0).
 */
public class CustomTimePicker extends TimePickerDialog {

    public CustomTimePicker(Context context, DateTime dateTime, OnTimePickedListener listener) {
        super(context, listener, dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), true);
    }
}
