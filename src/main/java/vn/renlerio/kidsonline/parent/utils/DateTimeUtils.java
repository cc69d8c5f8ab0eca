/*
 * Converts between epoch seconds, Date and Calendar values and day-first text such as dd/MM/yyyy,
 * and runs a date picker that writes the chosen day back into a TextView. Epoch values are seconds
 * throughout, so each conversion multiplies or divides by 1000 where it meets Date or Calendar
 * milliseconds. Most helpers are static and build their own SimpleDateFormat per call, while the
 * shared static formatters are meant to be passed to getFormatedDateTime. Only getEpochFromHour
 * needs the singleton, whose stored Context supplies the parsing locale, so callers obtain it
 * through getInstance first.
 */
package vn.renlerio.kidsonline.parent.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.R;

/**
 * Date time utils class
 */

public class DateTimeUtils {

    /**
     * Shared formatters built once at class load with the default locale; callers pass them to
     * getFormatedDateTime rather than formatting milliseconds directly.
     */
    public static SimpleDateFormat HH_mm = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static SimpleDateFormat HH_mm_aa = new SimpleDateFormat("HH:mm aa", Locale.getDefault());
    public static final SimpleDateFormat dd_MM_yyyy_HH_mm = new SimpleDateFormat(
            "dd/MM/yyyy HH:mm", Locale.getDefault());
    public static SimpleDateFormat dd_MM = new SimpleDateFormat(
            "dd/MM", Locale.getDefault());
    public static final SimpleDateFormat dd_MM_yyyy = new SimpleDateFormat(
            "dd/MM/yyyy", Locale.getDefault());
    public static SimpleDateFormat MM = new SimpleDateFormat("MM", Locale.getDefault());
    public static SimpleDateFormat yyyy = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static SimpleDateFormat MM_yyyy = new SimpleDateFormat("MM/yyyy", Locale.getDefault());
    public static SimpleDateFormat yyyyMM = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    public static SimpleDateFormat HH_mm_dd_MM_yyyy = new SimpleDateFormat(
            "HH:mm dd/MM/yyyy", Locale.getDefault());
    public static SimpleDateFormat dd_MM_yy = new SimpleDateFormat(
            "dd/MM/yy", Locale.getDefault());
    /**
     * Context captured by the first getInstance call; getEpochFromHour reads its configuration
     * locale.
     */
    public final Context mContext;
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile DateTimeUtils instance = null;

    private DateTimeUtils(Context context) {
        this.mContext = context;
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check stops two
     * threads that both saw null from creating two instances; the context argument only matters on
     * the very first call.
     */
    public static DateTimeUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (DateTimeUtils.class) {
                if (instance == null) {
                    instance = new DateTimeUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Get date time in a specific format
     *
     * @param inputDate   epoch seconds
     * @param dateTimeFmt format
     */
    public static String getFormatedDateTime(SimpleDateFormat dateTimeFmt, long inputDate) {
        // Seconds are widened to milliseconds with a long multiplier, e.g. 86400 becomes
        // 86,400,000 ms, one day after the epoch.
        return dateTimeFmt.format(inputDate * 1000L);
    }

    /**
     * Get the current date as dd/MM/yyyy
     */
    public static String getCurrentddMMyyyy() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Date dateTime = Calendar.getInstance().getTime();
        return format.format(dateTime);
    }

    public static String get_ddMMyyyy_fromEpoch(Long epochSeconds) {
        // A null argument is treated as 0, so the epoch start is formatted (01/01/1970 in UTC, the
        // previous day in zones west of UTC).
        Long x = epochSeconds == null ? 0 : epochSeconds;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return format.format(x * 1000);
    }


    /**
     * Returns seconds at local midnight of the parsed day; unparsable text returns 0, the same
     * value the epoch itself gives, and a null argument is not caught because only ParseException
     * is handled.
     */
    public static long getEpochFromddMMyyyy(String dateTimeText) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        try {
            return format.parse(dateTimeText).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getHourFromEpoch(long epochSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(epochSeconds * 1000);
    }

    /**
     * Parses dd/MM/yyyy in the default zone; text that fails to parse yields false.
     */
    public static boolean isSunday(String dateTime) {
        boolean isSunday = false;
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Date chosenDate = format.parse(dateTime);
            cal.setTime(chosenDate);
            int dow = cal.get(Calendar.DAY_OF_WEEK);
            // Calendar.DAY_OF_WEEK numbers Sunday as 1, so after subtracting one Sunday is exactly
            // 0.
            dow = dow - 1;
            if (dow == 0) {
                isSunday = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isSunday;
    }

    /**
     * Get from date to date
     *
     * @param fromDate epoch seconds
     * @param toDate   epoch seconds
     */
    public static String getFromToDate(Context context, Long fromDate, Long toDate) {
        // Without a context the string resources for the labels cannot be read, so empty text is
        // returned.
        if (context == null) {
            return "";
        }
        // Null ends fall back to the epoch start through get_ddMMyyyy_fromEpoch; e.g. fromDate 0
        // and toDate 3600 give the same day text in UTC, so only the single-date form is produced.
        String fd = get_ddMMyyyy_fromEpoch(fromDate);
        String td = get_ddMMyyyy_fromEpoch(toDate);
        if (fd.equals(td)) {
            return String.format("%s %s", context.getString(R.string.date), fd);
        } else {
            return String.format("%s %s %s %s",
                    context.getString(R.string.from),
                    fd, context.getString(R.string.to).toLowerCase(), td
            );
        }
    }

    /**
     * Both arguments are epoch seconds and are unboxed, so neither may be null; convert truncates
     * toward zero, e.g. 5400 seconds in TimeUnit.HOURS gives 1, and the result is negative when to
     * precedes from.
     */
    public static long getDateDiff(Long from, Long to, TimeUnit timeUnit) {
        long diff = to - from;
        return timeUnit.convert(diff, TimeUnit.SECONDS);
    }


    /**
     * Uses Joda's ISO week, where day 1 is Monday and day 6 Saturday, giving a Monday-to-Saturday
     * span; weekyear rather than calendar year keeps early-January days that belong to the
     * previous year's last week in that week.
     */
    public static String getWeekText(DateTime dateTime) {
        int weekNumber = dateTime.getWeekOfWeekyear();
        int theYear = dateTime.getWeekyear();
        // get date time from week number
        DateTime date1 = new DateTime().withWeekyear(theYear).withWeekOfWeekyear(weekNumber).withDayOfWeek(1);
        DateTime date2 = new DateTime().withWeekyear(theYear).withWeekOfWeekyear(weekNumber).withDayOfWeek(6);
        // Milliseconds are divided down to seconds because getFormatedDateTime multiplies by 1000
        // again.
        String firstDate = "" + DateTimeUtils.getFormatedDateTime(DateTimeUtils.dd_MM_yyyy, date1.getMillis() / 1000L);
        firstDate += " - ";
        firstDate += DateTimeUtils.getFormatedDateTime(DateTimeUtils.dd_MM_yyyy, date2.getMillis() / 1000L);
        return firstDate;
    }

    /**
     * Get epoch from hour
     *
     * @param hourText HH:mm on the current day
     */
    public long getEpochFromHour(String hourText) {

        try {
            Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DATE);
            // important, month start from 0
            int month = cal.get(Calendar.MONTH) + 1;
            int year = cal.get(Calendar.YEAR);
            // Fields are joined without zero padding, e.g. day 5 of month 3 gives "5.3." plus the
            // year, which the dd.MM pattern still accepts when parsing.
            String dateTimeFormated = day + "." + month + "." + year;
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm",
                    mContext.getResources().getConfiguration().locale);
            Date date = format.parse(dateTimeFormated + " " + hourText);
            return date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * The picker opens on the date already in the view when it parses as dd/MM/yyyy, otherwise on
     * today, and cannot go past the present.
     */
    public static void showDatePickerGetDateMaxToday(Context context, final TextView dateTimeView) {
        DatePickerDialog dialog = createDateDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar cal = Calendar.getInstance();
            // DatePicker months are 0-based like Calendar months, so month passes through
            // unchanged; the current time of day stays set but the day-only format drops it.
            cal.set(year, month, dayOfMonth);
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy",
                    context.getResources().getConfiguration().locale);
            String dateTimeText = format.format(cal.getTime());
            dateTimeView.setText(dateTimeText);
        });
        // setMaxDate takes milliseconds; the extra 10,000 ms sets the limit slightly past the
        // current time.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 10 * 1000);
        if (!TextUtils.isEmpty(dateTimeView.getText().toString().trim())) {
            String theDate = dateTimeView.getText().toString().trim();
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy",
                    context.getResources().getConfiguration().locale);
            try {
                Date date = format.parse(theDate);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                dialog.updateDate(cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)
                );
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dialog.show();
    }

    public static DatePickerDialog createDateDialog(Context context,
                                                    DatePickerDialog.OnDateSetListener listener) {
        // Initial selection is today in the default time zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        DatePickerDialog dialog = new DatePickerDialog(context, listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(context.getResources().getString(R.string.date));
        return dialog;
    }
}
