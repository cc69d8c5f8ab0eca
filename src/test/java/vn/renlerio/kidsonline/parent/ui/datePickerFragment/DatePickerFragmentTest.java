/*
 * Tests the birthday picker on the account screen, reached from Home's drawer. DatePickerFragment
 * opens a MonthYearPickerDialog of day, month and year spinners. The chosen date goes back to the
 * fragment and, on its accept, to the account screen's LazyDatePicker. Fragment transactions are
 * posted to the main looper, so each click that shows or dismisses one is followed by idling it
 * before the fragment is looked up by tag. The second test rebuilds the activity between picking
 * and accepting.
 */
package vn.renlerio.kidsonline.parent.ui.datePickerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mikhaellopez.lazydatepicker.LazyDatePicker;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.ui.account.edit.EditAccountInfoActivity;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.datePickerFragment.spinner.MonthYearPickerDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DatePickerFragmentTest {

    /**
     * Checks that the day spinner's range follows month and year, including a leap February, and
     * that the picked date survives reopening the spinners.
     */
    @Test
    public void birthdayPickedThroughTheMonthYearSpinnersComesBackToTheAccountScreen() {
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");
        Intent intent = AppTestSupport.openFromDrawer(home, R.string.account_info);
        EditAccountInfoActivity account = Robolectric.buildActivity(EditAccountInfoActivity.class, intent).setup().get();
        account.findViewById(R.id.fake_date_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerFragment picker =
                (DatePickerFragment) account.getSupportFragmentManager().findFragmentByTag(DatePickerFragment.TAG);
        picker.getView().findViewById(R.id.tv_calendar_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MonthYearPickerDialog spinners =
                (MonthYearPickerDialog) picker.getChildFragmentManager().findFragmentByTag(MonthYearPickerDialog.TAG);

        NumberPicker day = spinners.getView().findViewById(R.id.picker_day);
        NumberPicker month = spinners.getView().findViewById(R.id.picker_month);
        NumberPicker year = spinners.getView().findViewById(R.id.picker_year);
        // Year first, then month, so the day range is checked after each change: February 2025
        // gives 28, and switching only the year to 2024 gives 29.
        scrollTo(year, 2025);
        scrollTo(month, 2);
        assertEquals(28, day.getMaxValue());
        scrollTo(year, 2024);
        assertEquals(29, day.getMaxValue());
        // Day 29 is valid only after the range has grown.
        scrollTo(day, 29);
        spinners.getView().findViewById(R.id.btn_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView picked = picker.getView().findViewById(R.id.tv_from_date);
        // Only the end of the label is checked, since the date may follow other text.
        assertTrue(picked.getText().toString().endsWith("29/02/2024"));
        // Opened again on February 2024, the spinners offer its 29 days only.
        picker.getView().findViewById(R.id.tv_calendar_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MonthYearPickerDialog again =
                (MonthYearPickerDialog) picker.getChildFragmentManager().findFragmentByTag(MonthYearPickerDialog.TAG);
        assertEquals(29, ((NumberPicker) again.getView().findViewById(R.id.picker_day)).getMaxValue());
        // Dismissed without accepting, so the earlier pick stays in place.
        again.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // Accepting the fragment hands the date to the account screen.
        picker.getView().findViewById(R.id.btn_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LazyDatePicker birthday = account.findViewById(R.id.tv_date_birthday);
        // The picker returns a Date; converting to a LocalDate compares the day alone, ignoring
        // time of day.
        assertEquals(new LocalDate(2024, 2, 29), LocalDate.fromDateFields(birthday.getDate()));
    }

    /**
     * Picks a day, rebuilds the activity as a configuration change would, then accepts in the
     * rebuilt fragment.
     */
    @Test
    public void dayPickedBeforeARotationStillComesBackToTheAccountScreen() {
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");
        ActivityController<EditAccountInfoActivity> controller = Robolectric.buildActivity(EditAccountInfoActivity.class,
                AppTestSupport.openFromDrawer(home, R.string.account_info)).setup();
        controller.get().findViewById(R.id.fake_date_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerFragment picker = (DatePickerFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(DatePickerFragment.TAG);
        picker.getView().findViewById(R.id.tv_calendar_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MonthYearPickerDialog spinners =
                (MonthYearPickerDialog) picker.getChildFragmentManager().findFragmentByTag(MonthYearPickerDialog.TAG);
        scrollTo(spinners.getView().findViewById(R.id.picker_year), 2019);
        scrollTo(spinners.getView().findViewById(R.id.picker_month), 7);
        scrollTo(spinners.getView().findViewById(R.id.picker_day), 14);
        spinners.getView().findViewById(R.id.btn_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and builds a new one from its saved state, fragments
        // included.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The old fragment belongs to the destroyed activity, so it is looked up again on the new
        // one.
        picker = (DatePickerFragment) controller.get().getSupportFragmentManager().findFragmentByTag(DatePickerFragment.TAG);
        picker.getView().findViewById(R.id.btn_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LazyDatePicker birthday = controller.get().findViewById(R.id.tv_date_birthday);
        assertEquals(new LocalDate(2019, 7, 14), LocalDate.fromDateFields(birthday.getDate()));
    }

    /** Moves the spinner as a user's scroll does, telling its listener. */
    private static void scrollTo(NumberPicker picker, int value) {
        // setValueInternal is NumberPicker's private setter; passing true makes it notify the
        // value-change listener, which setValue does not.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }
}
