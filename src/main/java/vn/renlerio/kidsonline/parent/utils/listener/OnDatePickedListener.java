/*
 * Turns the dialog's date callback into a Joda DateTime. The picker's zero-based month is shifted
 * up by one, and the time of day is the current moment.
 */
package vn.renlerio.kidsonline.parent.utils.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.joda.time.DateTime;

public interface OnDatePickedListener extends DatePickerDialog.OnDateSetListener {

    void onDatePicked(DateTime dateTime);

    @Override
    default void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        onDatePicked(new DateTime()
                .withYear(year)
                .withMonthOfYear(month + 1)
                .withDayOfMonth(dayOfMonth));
    }
}
