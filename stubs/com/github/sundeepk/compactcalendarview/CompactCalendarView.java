/*
 * STAND-IN: replaces com.github.sundeepk.compactcalendarview.CompactCalendarView as found in the
 * app maker's fork of CompactCalendarView (with min/max dates, a month-draw-complete listener and
 * onDayClick(Date, MotionEvent)), which no registry serves. Written from the app's calls only.
 */
package com.github.sundeepk.compactcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Draws one month as a grid: a week-day header row, then one row per week. Today's cell and the
 * selected day are filled with their colours. Tapping a day inside [minDate, maxDate] selects it
 * and reports the day's start in the set time zone; scrollLeft/scrollRight move one month.
 */
public class CompactCalendarView extends View {

    /** Day taps and month changes. */
    public interface CompactCalendarViewListener {
        void onDayClick(Date dateClicked, MotionEvent event);

        void onMonthScroll(Date firstDayOfNewMonth);
    }

    /**
     * Called after a month is drawn with the rows it needs (the week-day header and one per week),
     * the height a row wants and a column's width, in px: rows times row height is the height that
     * shows the whole month.
     */
    public interface OnMonthDrawCompleteListener {
        void onMonthDrawComplete(int rows, int rowHeight, int columnWidth);
    }

    private static final int COLUMNS = 7;
    private static final int ROW_HEIGHT_DP = 36;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TimeZone timeZone = TimeZone.getDefault();
    private Locale locale = Locale.getDefault();
    private int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private boolean useThreeLetterAbbreviation;
    private boolean drawIndicatorsBelowSelectedDays;
    private boolean selectFirstDayOfMonthOnScroll = true;

    /** 0 means no limit. */
    private long minDate;
    private long maxDate;

    private int selectedDayBackgroundColor = Color.GRAY;
    private int selectedDayTextColor = Color.WHITE;
    private int currentDayBackgroundColor = Color.LTGRAY;
    private final int dayTextColor = Color.parseColor("#212121");
    private final int headerTextColor = Color.parseColor("#757575");
    private final int disabledDayTextColor = Color.parseColor("#BDBDBD");

    /** First day of the shown month, at the day's start. */
    private Calendar month;
    /** Selected day's start. */
    private Calendar selected;

    private CompactCalendarViewListener listener;
    private OnMonthDrawCompleteListener onMonthDrawCompleteListener;
    /** Month, rows and sizes last reported, so an unchanged month is reported once. */
    private String lastReported;

    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        selected = dayStart(System.currentTimeMillis());
        month = firstOfMonth(selected);
    }

    public void setListener(CompactCalendarViewListener listener) {
        this.listener = listener;
    }

    public void setOnMonthDrawCompleteListener(OnMonthDrawCompleteListener listener) {
        onMonthDrawCompleteListener = listener;
        lastReported = null;
        invalidate();
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
        invalidate();
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
        invalidate();
    }

    public void shouldDrawIndicatorsBelowSelectedDays(boolean shouldDraw) {
        drawIndicatorsBelowSelectedDays = shouldDraw;
    }

    /** When true, scrolling to a month also selects its first day. */
    public void shouldSelectFirstDayOfMonthOnScroll(boolean shouldSelect) {
        selectFirstDayOfMonthOnScroll = shouldSelect;
    }

    public void setCurrentSelectedDayBackgroundColor(int color) {
        selectedDayBackgroundColor = color;
        invalidate();
    }

    public void setCurrentSelectedDayTextColor(int color) {
        selectedDayTextColor = color;
        invalidate();
    }

    public void setCurrentDayBackgroundColor(int color) {
        currentDayBackgroundColor = color;
        invalidate();
    }

    /** Keeps the selected day and shown month, recomputed in the new time zone. */
    public void setLocale(TimeZone timeZone, Locale locale) {
        this.timeZone = timeZone;
        this.locale = locale;
        selected = dayStart(selected.getTimeInMillis());
        month = firstOfMonth(dayStart(month.getTimeInMillis()));
        invalidate();
    }

    /** True gives the locale's short week-day names (three letters in English), false one letter. */
    public void setUseThreeLetterAbbreviation(boolean useThreeLetterAbbreviation) {
        this.useThreeLetterAbbreviation = useThreeLetterAbbreviation;
        invalidate();
    }

    /** A Calendar day constant, e.g. Calendar.MONDAY, for the first column. */
    public void setFirstDayOfWeek(int dayOfWeek) {
        firstDayOfWeek = dayOfWeek;
        invalidate();
    }

    /** Selects the date's day and shows its month. */
    public void setCurrentDate(Date date) {
        selected = dayStart(date.getTime());
        month = firstOfMonth(selected);
        invalidate();
    }

    public void scrollLeft() {
        scrollMonth(-1);
    }

    public void scrollRight() {
        scrollMonth(1);
    }

    private void scrollMonth(int by) {
        month.add(Calendar.MONTH, by);
        if (selectFirstDayOfMonthOnScroll) {
            selected = (Calendar) month.clone();
        }
        invalidate();
        if (listener != null) {
            listener.onMonthScroll(month.getTime());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int rows = weekRows();
        final float cellWidth = getWidth() / (float) COLUMNS;
        final float cellHeight = getHeight() / (float) (rows + 1);
        final float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        final float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2;

        // Header: names in column order starting at firstDayOfWeek.
        final String[] names = DateFormatSymbols.getInstance(locale).getShortWeekdays();
        textPaint.setColor(headerTextColor);
        textPaint.setTypeface(Typeface.DEFAULT);
        for (int col = 0; col < COLUMNS; col++) {
            String name = names[(firstDayOfWeek - 1 + col) % COLUMNS + 1];
            if (!useThreeLetterAbbreviation && name.length() > 0) {
                name = name.substring(0, 1);
            }
            canvas.drawText(name, (col + 0.5f) * cellWidth, cellHeight / 2 + textOffset, textPaint);
        }

        final Calendar today = dayStart(System.currentTimeMillis());
        final Calendar day = (Calendar) month.clone();
        final int offset = firstColumnOffset();
        final int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            final int index = offset + d - 1;
            final float cx = (index % COLUMNS + 0.5f) * cellWidth;
            final float cy = (index / COLUMNS + 1.5f) * cellHeight;
            final boolean isSelected = sameDay(day, selected);
            final boolean isToday = sameDay(day, today);
            if (isSelected) {
                fillPaint.setColor(selectedDayBackgroundColor);
                canvas.drawCircle(cx, cy, radius, fillPaint);
                textPaint.setColor(selectedDayTextColor);
            } else {
                if (isToday) {
                    fillPaint.setColor(currentDayBackgroundColor);
                    canvas.drawCircle(cx, cy, radius, fillPaint);
                }
                textPaint.setColor(inRange(day) ? dayTextColor : disabledDayTextColor);
            }
            textPaint.setTypeface(isToday ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(d), cx, cy + textOffset, textPaint);
        }

        reportMonthDrawn(rows + 1, (int) cellWidth);
    }

    private void reportMonthDrawn(int rows, int columnWidth) {
        if (onMonthDrawCompleteListener == null) {
            return;
        }
        final int rowHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_HEIGHT_DP,
                getResources().getDisplayMetrics()));
        final String key = month.get(Calendar.YEAR) + "-" + month.get(Calendar.MONTH) + "-" + rows + "-" + columnWidth;
        // The listener may resize this view, which draws again; an unchanged report is skipped.
        if (key.equals(lastReported)) {
            return;
        }
        lastReported = key;
        onMonthDrawCompleteListener.onMonthDrawComplete(rows, rowHeight, columnWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        final int rows = weekRows();
        final int col = (int) (event.getX() / (getWidth() / (float) COLUMNS));
        final int row = (int) (event.getY() / (getHeight() / (float) (rows + 1)));
        if (col < 0 || col >= COLUMNS || row < 1 || row > rows) {
            return true;
        }
        final int d = (row - 1) * COLUMNS + col - firstColumnOffset() + 1;
        if (d < 1 || d > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        final Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, d);
        if (!inRange(day)) {
            return true;
        }
        selected = day;
        invalidate();
        if (listener != null) {
            listener.onDayClick(day.getTime(), event);
        }
        return true;
    }

    /** Empty cells before the 1st in the first week row. */
    private int firstColumnOffset() {
        return (month.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + COLUMNS) % COLUMNS;
    }

    private int weekRows() {
        return (firstColumnOffset() + month.getActualMaximum(Calendar.DAY_OF_MONTH) + COLUMNS - 1) / COLUMNS;
    }

    /** A day is in range when it overlaps [minDate, maxDate]; 0 leaves that end open. */
    private boolean inRange(Calendar dayStart) {
        final long start = dayStart.getTimeInMillis();
        final Calendar next = (Calendar) dayStart.clone();
        next.add(Calendar.DAY_OF_MONTH, 1);
        if (maxDate != 0 && start > maxDate) {
            return false;
        }
        return minDate == 0 || next.getTimeInMillis() > minDate;
    }

    private Calendar dayStart(long millis) {
        final Calendar calendar = Calendar.getInstance(timeZone, locale);
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Calendar firstOfMonth(Calendar day) {
        final Calendar calendar = (Calendar) day.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
