/*
 * Dialog with three NumberPicker spinners for picking a day, a month and a year. The starting
 * values come from the newInstance arguments, which onCreate reads, or from today's date when a
 * value is -1. setUp builds the pickers, and its month and year listeners keep the day picker's
 * maximum equal to the length of the chosen month. Accept builds a Joda DateTime from the three
 * values and passes it to the listener set through setListener, then closes the dialog; Cancel
 * only closes it.
 */
package vn.renlerio.kidsonline.parent.ui.datePickerFragment.spinner;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseDialog;
import vn.renlerio.kidsonline.parent.ui.datePickerFragment.DatePickerFragment;

/**
 * A dialog with day, month and year spinners for picking a date.
 */
public class MonthYearPickerDialog extends BaseDialog {
    public static final String TAG = MonthYearPickerDialog.class.getName();
    public static final String MONTH_KEY = "monthValue";
    public static final String DAY_KEY = "dayValue";
    public static final String YEAR_KEY = "yearValue";
    private DatePickerFragment.OnDatePickedListener listener;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker yearPicker;
    private View mBtnAccept;
    private View mBtnCancel;
    /**
     * Current upper limit of the day picker, rewritten by the month and year listeners and by the
     * recompute at the end of setUp.
     */
    private int daysOfMonth = 31;
    /**
     * Captured when the dialog is created and used only for default values: today's month, day and
     * year.
     */
    private final Calendar cal = Calendar.getInstance();

    /**
     * A value of -1 means the caller supplied no value, and setUp falls back to the matching field
     * of cal.
     */
    int monthVal = -1;
    int dayVal = -1;
    int yearVal = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Without arguments all three values stay -1, so the dialog opens on today's date.
        if (bundle != null) {
            this.monthVal = bundle.getInt(MONTH_KEY, -1);
            this.dayVal = bundle.getInt(DAY_KEY, -1);
            this.yearVal = bundle.getInt(YEAR_KEY, -1);
        }


    }

    @Override
    protected void setUp(View view) {
        getActivityComponent().inject(this);
        bindView(view);
        this.monthPicker.setMinValue(1);
        this.monthPicker.setMaxValue(12);
        if (this.monthVal != -1) {
            this.monthPicker.setValue(this.monthVal);
        } else {
            // Calendar.MONTH counts from 0 while the picker counts from 1, so a January date gives
            // 0 + 1 = 1.
            this.monthPicker.setValue(this.cal.get(Calendar.MONTH) + 1);
        }
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Each month number is turned into its abbreviated name in the device locale by
            // formatting the current moment with only the month replaced.
            String namaBulan = new SimpleDateFormat("MMM", Locale.getDefault()).format(new DateTime().withMonthOfYear(i).toDate());
            months.add(namaBulan);
        }
        // NumberPicker shows displayed value index (value − min), so value 1 shows months[0] and
        // value 12 shows months[11].
        this.monthPicker.setDisplayedValues(months.toArray(new String[0]));

        this.dayPicker.setMinValue(1);
        // daysOfMonth starts at 31, so a supplied day from 1 to 31 is accepted whatever the month.
        // The day limit is tightened once the year is set, and again when the month changes.
        this.dayPicker.setMaxValue(this.daysOfMonth);

        if (this.dayVal != -1) {
            this.dayPicker.setValue(this.dayVal);
        } else {
            this.dayPicker.setValue(this.cal.get(Calendar.DAY_OF_MONTH));
        }

        this.monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {

            // Each branch sets the month's length as the day maximum. NumberPicker.setMaxValue
            // also lowers a current day above the new maximum, so day 31 becomes 30 when April is
            // picked.
            switch (newVal) {
                case 1: //januari
                    daysOfMonth = 31;
                    dayPicker.setMaxValue(daysOfMonth);
                    break;
                case 2:
                    // February's length depends on the year currently shown in yearPicker.
                    if (MonthYearPickerDialog.isLeapYear(yearPicker.getValue())) {
                        this.daysOfMonth = 29;
                        this.dayPicker.setMaxValue(this.daysOfMonth);
                    } else {
                        if (this.dayPicker.getValue() > 29) {
                            this.dayPicker.setValue(28);
                        }
                        this.daysOfMonth = 28;
                        this.dayPicker.setMaxValue(this.daysOfMonth);
                    }
                    break;
                case 3:
                    daysOfMonth = 31;
                    dayPicker.setMaxValue(daysOfMonth);
                    break;
                case 4:
                    daysOfMonth = 30;
                    dayPicker.setMaxValue(daysOfMonth);
                    break;
                case 5:
                    daysOfMonth = 31;
                    dayPicker.setMaxValue(daysOfMonth);
                    break;
                case 6:
                    daysOfMonth = 30;
                    dayPicker.setMaxValue(daysOfMonth);
                    break;
                case 7:
                    daysOfMonth = 31;
                    dayPicker.setMaxValue(daysOfMonth);
                    break;
                case 8:
                    daysOfMonth = 31;
                    dayPicker.setMaxValue(daysOfMonth);
                    break;
                case 9:
                    daysOfMonth = 30;
                    dayPicker.setMaxValue(daysOfMonth);
                    break;
                case 10:
                    daysOfMonth = 31;
                    dayPicker.setMaxValue(daysOfMonth);
                    break;
                case 11:
                    daysOfMonth = 30;
                    dayPicker.setMaxValue(daysOfMonth);
                    break;
                case 12:
                    daysOfMonth = 31;
                    dayPicker.setMaxValue(daysOfMonth);
                    break;
            }
        });



        int tahunSekarang = cal.get(Calendar.YEAR);
        // One entry for each year from 1917 to the current year: a current year of 1916 + n gives
        // n entries, and this has to match the min and max set below for setDisplayedValues.
        int mundur1Tahun = tahunSekarang -
                1916;
        String[] years = new String[mundur1Tahun];
        // the first entry (1917) is shown as a placeholder
        years[0]="---";
        int yearsValue  = 1917;
        int count = 0;
        // Index k gets the year 1917 + k with a leading space, and index 0 keeps the placeholder.
        // After the loop yearsValue is 1917 + count, which is the current year + 1.
        while (count < mundur1Tahun){
            if(count!=0){
                years[count]=" "+yearsValue;
            }
            yearsValue++;
            count++;
        }
        Log.i("", "onCreateDialog: "+count);
        this.yearPicker.setMinValue(1917);
        this.yearPicker.setMaxValue(tahunSekarang);
        this.yearPicker.setDisplayedValues(years);
        if (this.yearVal != -1) {
            this.yearPicker.setValue(this.yearVal);
        } else {
            // yearsValue − 1 is the current year, so the year defaults to today's year.
            this.yearPicker.setValue(yearsValue-1);
        }
        Calendar monthCal = Calendar.getInstance();
        // clear() removes the time and other fields taken from now, so only the year, the 0-based
        // month and day 1 set next affect the result.
        monthCal.clear();
        monthCal.set(this.yearPicker.getValue(), this.monthPicker.getValue() - 1, 1);
        // Gives the real length of the chosen month: 29 for February in a leap year, 30 for April.
        // The lower maximum also clamps a supplied day such as 31.
        this.daysOfMonth = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.dayPicker.setMaxValue(this.daysOfMonth);

        // Runs when the year changes. Only February needs to be rechecked, since its length is the
        // only one that depends on the year.
        this.yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // only February depends on the year
            if (monthPicker.getValue() != 2) {
                return;
            }
            try {
                // picker.getValue() is the new year here, the same as newVal.
                if (MonthYearPickerDialog.isLeapYear(picker.getValue())) {
                    daysOfMonth = 29;
                    dayPicker.setMaxValue(daysOfMonth);
                } else {
                    if (dayPicker.getValue() > 29) {
                        dayPicker.setValue(28);
                    }
                    daysOfMonth = 28;
                    dayPicker.setMaxValue(daysOfMonth);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout has to contain the picker and button ids that bindView looks up.
        View rootView = inflater.inflate(R.layout.month_year_picker, container, false);
        return rootView;
    }

    /**
     * The month is 1 to 12. Passing -1 for any field makes the dialog start that field at today's
     * value.
     */
    public static MonthYearPickerDialog newInstance(int month, int day, int year) {
        MonthYearPickerDialog fragment = new MonthYearPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(MONTH_KEY, month);
        bundle.putInt(DAY_KEY, day);
        bundle.putInt(YEAR_KEY, year);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Has to be called before Accept is pressed, because onAcceptClicked calls the listener
     * without checking it for null.
     */
    public void setListener(DatePickerFragment.OnDatePickedListener listener) {
        this.listener = listener;
    }

    private void onAcceptClicked() {
        int year = this.yearPicker.getValue();
        if(year==1917){
            // The placeholder entry (value 1917) is reported as year 1904.
            year = 1904;
        }
        // Starts from the current moment, so the time of day is the time of the click. The day is
        // always within the month's length because the day picker's maximum follows the month.
        DateTime dateTime = new DateTime()
                .withYear(year)
                .withMonthOfYear(this.monthPicker.getValue())
                .withDayOfMonth(this.dayPicker.getValue());
        // The same DateTime is passed as both dates.
        this.listener.onDatePicked(dateTime,dateTime,true);
        dismissDialog(TAG);
    }

    private void onCancelClicked() {
        dismissDialog(TAG);
    }

    /**
     * A year counts as leap when its calendar has more than 365 days, which is 366.
     */
    public static boolean isLeapYear(int year) {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        return c.getActualMaximum(Calendar.DAY_OF_YEAR) > 365;
    }

    /**
     * Finds the pickers and buttons and attaches the click handlers. setUp calls it before it
     * touches any picker.
     */
    private void bindView(View view) {
        this.monthPicker = (NumberPicker) view.findViewById(R.id.picker_month);
        this.yearPicker = (NumberPicker) view.findViewById(R.id.picker_year);
        this.dayPicker = (NumberPicker) view.findViewById(R.id.picker_day);

        this.mBtnAccept = view.findViewById(R.id.btn_accept);
        this.mBtnCancel = view.findViewById(R.id.btn_cancel);

        this.mBtnAccept.setOnClickListener(view1 -> onAcceptClicked());
        this.mBtnCancel.setOnClickListener(view1 -> onCancelClicked());
    }
}
