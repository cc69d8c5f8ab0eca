/*
 * Turns the dialog's time callback into a Joda DateTime on the current date with seconds set to
 * zero. Milliseconds keep their current value.
 */
package vn.renlerio.kidsonline.parent.utils.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import org.joda.time.DateTime;

public interface OnTimePickedListener extends TimePickerDialog.OnTimeSetListener {

    void onTimePicked(DateTime dateTime);

    @Override
    default void onTimeSet(TimePicker timePicker, int hour, int minute) {
        onTimePicked(new DateTime()
                .withHourOfDay(hour)
                .withMinuteOfHour(minute)
                .withSecondOfMinute(0));
    }


}
