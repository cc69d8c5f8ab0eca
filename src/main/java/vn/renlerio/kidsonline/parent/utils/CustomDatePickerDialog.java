package vn.renlerio.kidsonline.parent.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.utils.listener.OnDatePickedListener;

/**
 * A date picker dialog that opens on the given day and hands the picked day back as a DateTime.
 */
public class CustomDatePickerDialog extends DatePickerDialog {

    public CustomDatePickerDialog(Context context, DateTime dateTime, OnDatePickedListener listener) {
        // The picker counts months from 0, Joda from 1.
        super(context, listener, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
    }

    /**
     * Makes days after today unpickable. Returns this dialog so the call can be chained with show().
     */
    public CustomDatePickerDialog lockFuture() {
        getDatePicker().setMaxDate(System.currentTimeMillis());
        return this;
    }
}
