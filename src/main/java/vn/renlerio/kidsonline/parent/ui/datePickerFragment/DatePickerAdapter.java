/*
 * Shows one or two date cards in a RecyclerView: card 0 edits the from-date model and card 1 edits
 * the to-date model, each with a month calendar inside an expandable layout. The two CalendarModel
 * objects come from the fragment and are changed in place. Day clicks, the month-and-year dialog,
 * and the add and remove animations write into the models, and the fragment reads them back on
 * accept. lastExpandedCardPosition records which card opened last, so opening another card
 * collapses that one. When a calendar finishes drawing a month, its height goes through the
 * presenter's view so the dialog can resize.
 */
package vn.renlerio.kidsonline.parent.ui.datePickerFragment;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.CalendarModel;
import vn.renlerio.kidsonline.parent.ui.datePickerFragment.spinner.MonthYearPickerDialog;
import vn.renlerio.kidsonline.parent.utils.DateTimeUtils;
import vn.renlerio.kidsonline.parent.utils.LogUtils;
import vn.renlerio.kidsonline.parent.utils.view.ExpandableLinearLayout;

public class DatePickerAdapter extends RecyclerView.Adapter<DatePickerAdapter.DatePickerViewHolder> {

    /**
     * Gives access to the dialog's view, which receives calendar heights and supplies the child
     * fragment manager for the spinner dialog.
     */
    private final DatePickerPresenter<DatePickerView> presenter;
    /**
     * Model for position 0; the same object the fragment reads on accept and on save.
     */
    private final CalendarModel modelFromDate;
    /**
     * Model for position 1. Its enable flag decides whether the second card shows a picked date or
     * the add prompt.
     */
    private final CalendarModel modelToDate;
    /**
     * Used to find the holder of another card so its calendar can be collapsed or reopened.
     */
    private final RecyclerView recyclerView;
    private final DatePickerFragment.Mode mode;
    /**
     * Defaults to 0, so card 0 is treated as the open card until another card is opened.
     */
    private int lastExpandedCardPosition;

    /**
     * Either bound may be null; each non-null bound is applied to every calendar in the holder
     * constructor.
     */
    private final DateTime minDate;
    private final DateTime maxDate;

    public DatePickerAdapter(CalendarModel fromDate,
                             CalendarModel toDate,
                             RecyclerView recyclerView,
                             DatePickerFragment.Mode mode,
                             DatePickerPresenter<DatePickerView> presenter,
                             DateTime minDate,
                             DateTime maxDate) {
        this.recyclerView = recyclerView;
        this.presenter = presenter;
        this.modelFromDate = fromDate;
        this.modelToDate = toDate;
        this.mode = mode;
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    @Override
    public DatePickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_picker_group, parent, false);
        return new DatePickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DatePickerViewHolder holder, int position) {
        final CalendarModel model = getItem(position);
        setTitle(holder, position);
        // When the date is null these views keep what they last showed, such as the current month
        // set in the holder constructor.
        if (model.getDate() != null) {
            // The millis are divided by 1000 because every call to this formatter in this code
            // passes seconds.
            holder.datePicked.setText(DateTimeUtils.getFormatedDateTime(new SimpleDateFormat("EEEE - dd/MM/yyyy", Locale.getDefault()),
                    model.getDate().getMillis() / 1000));
            holder.tvCalendarTitle.setText(DateTimeUtils.getFormatedDateTime(new SimpleDateFormat("MM/yyyy", Locale.getDefault()),
                    model.getDate().getMillis() / 1000));
            holder.calendarView.setCurrentDate(new Date(model.getDate().getMillis()));
        }

        // An enabled card shows the delete icon and a disabled card shows the add icon. Card 0
        // hides its indicator with INVISIBLE, which keeps its space, so the from-date can't be
        // removed.
        holder.datePickerIndicator.setImageResource(model.isEnable() ? R.drawable.ic_delete_no_bound : R.drawable.ic_add_accent);
        holder.datePickerIndicator.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // Uses the same colour rule as the holder's toggle listener, so a rebind and a toggle give
        // matching colours.
        final int color = ContextCompat.getColor(holder.itemView.getContext(), model.isCalendarExpanded() ? R.color.colorPrimary : R.color.textDefault);
        ViewCompat.setBackgroundTintList(holder.datePicked, ColorStateList.valueOf(color));
        holder.datePicked.setTextColor(color);
        expand(holder, model);
    }

    /**
     * Card 0 reads "date" in SINGLE mode, or in CUSTOM mode while the to-date is disabled;
     * otherwise it reads "from date". In MULTIPLE mode it stays "from date" even with no to-date.
     * Any other position reads "to date".
     */
    private void setTitle(DatePickerViewHolder holder, int position) {
        if (position == 0) {
            if (mode == DatePickerFragment.Mode.SINGLE) {
                holder.dateTitle.setText(R.string.date);
            } else {
                if (mode == DatePickerFragment.Mode.CUSTOM && !modelToDate.isEnable()) {
                    holder.dateTitle.setText(R.string.date);
                } else {
                    holder.dateTitle.setText(R.string.from_date);
                }
            }
        } else {
            holder.dateTitle.setText(R.string.to_date);
        }
    }

    /**
     * Gives three looks. An expanded card shows the result and the calendar. A collapsed enabled
     * card shows the result only. A collapsed disabled card shows only the add prompt. The
     * calendar ends up hidden whenever the card is collapsed.
     */
    private void expand(DatePickerViewHolder holder, CalendarModel model) {
        if (model.isCalendarExpanded()) {
            holder.addDateTitle.setVisibility(View.GONE);
            holder.layoutResult.setVisibility(View.VISIBLE);
            holder.calendarView.setVisibility(View.VISIBLE);
            holder.expandableView.setVisibility(View.VISIBLE);
            holder.expandableView.setExpanded(true);
        } else {
            if (model.isEnable()) {
                holder.addDateTitle.setVisibility(View.GONE);
                holder.calendarView.setVisibility(View.VISIBLE);
                holder.layoutResult.setVisibility(View.VISIBLE);
            } else {
                holder.addDateTitle.setVisibility(View.VISIBLE);
                holder.calendarView.setVisibility(View.GONE);
                holder.layoutResult.setVisibility(View.GONE);
            }
            holder.calendarView.setVisibility(View.GONE);
            holder.expandableView.setVisibility(View.GONE);
            holder.expandableView.setExpanded(false);
        }
    }

    /**
     * Any position other than 0 maps to the to-date model, including NO_POSITION (-1) from a
     * holder that is not bound.
     */
    private CalendarModel getItem(int position) {
        if (position == 0) {
            return modelFromDate;
        } else {
            return modelToDate;
        }
    }

    @Override
    public int getItemCount() {
        // SINGLE gives one card; MULTIPLE and CUSTOM both give two.
        return mode == DatePickerFragment.Mode.SINGLE ? 1 : 2;
    }

    /**
     * Looks up the card's views once and sets up its calendar in the constructor. Its click
     * handlers then read and write the shared models by adapter position.
     */
    public class DatePickerViewHolder extends RecyclerView.ViewHolder {

        private ExpandableLinearLayout expandableView;
        private LinearLayout addtionalLayout;
        private CompactCalendarView calendarView;
        private TextView datePicked;
        private TextView tvCalendarTitle;
        private ImageView datePickerIndicator;
        private TextView dateTitle;

        private LinearLayout addDateTitle;
        private View layoutResult;

        /**
         * Optional extra listener, told about day clicks and month scrolls before the holder runs
         * its own handling; null until set.
         */
        private CompactCalendarView.CompactCalendarViewListener additionalListener;

        private View mTvCalendarTitle;
        private View mDatePickerIndicator;
        private View mTvAddDateTitle;
        private View mIvNextMonth;
        private View mIvPrevMonth;
        private View mResultLayout;


        public void setAdditionalListener(CompactCalendarView.CompactCalendarViewListener listener) {
            additionalListener = listener;
        }

        DatePickerViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);

            addtionalLayout.setVisibility(View.GONE);
            // Until a bind supplies a date, the month title shows the current month.
            tvCalendarTitle.setText(DateTimeUtils.getFormatedDateTime(new SimpleDateFormat("MM/yyyy", Locale.getDefault()), System.currentTimeMillis() / 1000));
            // Recolours the picked-date text as the layout opens or closes, matching the colours
            // set in onBindViewHolder.
            expandableView.setOnToggleListener(isExpanded -> {
                final int color = ContextCompat.getColor(itemView.getContext(), isExpanded ? R.color.colorPrimary : R.color.textDefault);
                ViewCompat.setBackgroundTintList(datePicked, ColorStateList.valueOf(color));
                datePicked.setTextColor(color);
            });

            if (minDate != null) {
                calendarView.setMinDate(minDate.getMillis());
            }

            if (maxDate != null) {
                calendarView.setMaxDate(maxDate.getMillis());
            }
            calendarView.shouldDrawIndicatorsBelowSelectedDays(true);
            // A month scroll leaves the selection alone, so only a day click changes the picked
            // date.
            calendarView.shouldSelectFirstDayOfMonthOnScroll(false);

            calendarView.setCurrentSelectedDayBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
            calendarView.setCurrentSelectedDayTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorWhite));
            calendarView.setLocale(TimeZone.getDefault(), Locale.getDefault());
            calendarView.setUseThreeLetterAbbreviation(true);
            // Weeks start on Monday in the calendar grid.
            calendarView.setFirstDayOfWeek(Calendar.MONDAY);
            calendarView.setCurrentDayBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorWhite));
            // The calendar height becomes rows * rowHeight and is reported to the dialog. For
            // example, 7 rows of 72 px give 504.
            calendarView.setOnMonthDrawCompleteListener((rows, rowHeight, columnWidth) -> {
                LogUtils.e("calendar changed", rows + "-" + rowHeight + "-" + columnWidth);
                int h = rows * rowHeight;
                calendarView.getLayoutParams().height = h;
                // The view adds its own fixed space to this height when it resizes the dialog.
                presenter.getMvpView().onCalendarHeightChanged(h);
                calendarView.requestLayout();
            });

            calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {

                @Override
                public void onDayClick(Date dateClicked, MotionEvent event) {
                    if (additionalListener != null) {
                        additionalListener.onDayClick(dateClicked, event);
                    }
                    datePicked.setText(DateTimeUtils.getFormatedDateTime(new SimpleDateFormat("EEEE - dd/MM/yyyy", Locale.getDefault()), dateClicked.getTime() / 1000));
                    // The card's position picks the model: 0 writes the from-date, and any other
                    // position writes the to-date.
                    if (getAbsoluteAdapterPosition() == 0) {
                        modelFromDate.setDate(new DateTime(dateClicked.getTime()));
                    } else {
                        modelToDate.setDate(new DateTime(dateClicked.getTime()));
                    }
                }

                @Override
                public void onMonthScroll(Date dateClicked) {
                    if (additionalListener != null) {
                        additionalListener.onMonthScroll(dateClicked);
                    }
                    // Only the month title follows a scroll; the picked date and the model stay
                    // unchanged.
                    tvCalendarTitle.setText(DateTimeUtils.getFormatedDateTime(new SimpleDateFormat("MM/yyyy", Locale.getDefault()), dateClicked.getTime() / 1000));
                }
            });

        }

        /**
         * Opens the day, month and year spinners on this card's date. The date picked there
         * becomes the card's date, and the rebind moves the calendar to its month.
         */
        private void onCalendarTitleClicked() {
            final int position = getAbsoluteAdapterPosition();
            // A card with no date opens the dialog on the current day.
            DateTime date = getItem(position).getDate() != null ? getItem(position).getDate() : new DateTime();
            MonthYearPickerDialog dialog = MonthYearPickerDialog.newInstance(date.getMonthOfYear(), date.getDayOfMonth(), date.getYear());
            dialog.setListener((startDate, endDate, isDatePicked) -> {
                getItem(position).setDate(startDate);
                notifyItemChanged(position);
            });
            // The presenter's view must be a Fragment, because the dialog is shown through its
            // child fragment manager.
            dialog.show(((Fragment) presenter.getMvpView()).getChildFragmentManager(), MonthYearPickerDialog.TAG);
        }

        /**
         * Runs when the indicator is tapped. Card 0, or a holder with no position, only opens its
         * own calendar. On card 1 a disabled to-date is added. An enabled one is removed:
         * animateExpand runs if the to-date calendar is expanded, and also hands the open calendar
         * back to card 0; otherwise animateCollapse runs.
         */
        private void onClearClicked() {
            if (getAbsoluteAdapterPosition() < 1) {
                onDatePickerClicked();
                return;
            }

            if (!modelToDate.isEnable()) {
                onAddClicked();
                return;
            }

            if (!modelToDate.isCalendarExpanded()) {
                animateCollapse();
            } else {
                animateExpand();
            }
        }

        /**
         * onDatePickerClicked runs first and returns at once if this card's layout is already
         * expanded. The result slides out left over 700 ms while the add prompt fades in over 500
         * ms and the indicator turns 135°.
         */
        private void animateExpand() {
            onDatePickerClicked();
            layoutResult.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The measured width is the slide distance: a width of 600 px moves the result from 0
            // to -600.
            final int width = layoutResult.getMeasuredWidth();
            addDateTitle.setVisibility(View.VISIBLE);
            ViewAnimator.animate(layoutResult)
                    .translationX(0, -width)
                    .alpha(1, 0)
                    .duration(700)
                    .andAnimate(addDateTitle)
                    .alpha(0, 1)
                    .duration(500)
                    .andAnimate(datePickerIndicator)
                    .rotation(0f, 135f)
                    .duration(700)
                    .onStop(() -> {
                        datePickerIndicator.setRotation(0);
                        datePickerIndicator.setImageResource(R.drawable.ic_add_accent);
                        // The models change only when the animation stops, and there is no rebind;
                        // the views keep the look the animation left.
                        modelToDate.setEnable(false);
                        modelToDate.setCalendarExpanded(false);
                        // This is null when card 0 is not laid out, and the instanceof test then
                        // skips reopening it.
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
                        if (viewHolder instanceof DatePickerAdapter.DatePickerViewHolder) {
                            DatePickerAdapter.DatePickerViewHolder old = (DatePickerAdapter.DatePickerViewHolder) viewHolder;
                            old.onDatePickerClicked();
                        }
                    })
                    .start();
        }

        /**
         * Plays the same slide-out, fade and rotation as animateExpand and sets the same final
         * state, but does not reopen card 0.
         */
        private void animateCollapse() {
            layoutResult.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int width = layoutResult.getMeasuredWidth();
            addDateTitle.setVisibility(View.VISIBLE);

            ViewAnimator.animate(layoutResult)
                    .translationX(0, -width)
                    .alpha(1, 0)
                    .duration(700)
                    .andAnimate(addDateTitle)
                    .alpha(0, 1)
                    .duration(500)
                    .andAnimate(datePickerIndicator)
                    .rotation(0f, 135f)
                    .duration(700)
                    .onStop(() -> {
                        datePickerIndicator.setRotation(0);
                        datePickerIndicator.setImageResource(R.drawable.ic_add_accent);
                        modelToDate.setEnable(false);
                        modelToDate.setCalendarExpanded(false);
                    })
                    .start();
        }

        /**
         * Starts the result one width to the left and slides it in, while the prompt fades out and
         * the indicator turns. When the animation stops, the card shows the delete icon, and the
         * to-date becomes enabled and marked expanded.
         */
        private void onAddClicked() {
            layoutResult.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int width = layoutResult.getMeasuredWidth();

            layoutResult.setTranslationX(-width);
            layoutResult.setVisibility(View.VISIBLE);
            ViewAnimator.animate(datePickerIndicator)
                    .rotation(0f, 135f)
                    .duration(700)

                    .andAnimate(addDateTitle)
                    .alpha(1, 0)
                    .duration(500)

                    .andAnimate(layoutResult)
                    .translationX(-width, 0)
                    .alpha(0, 1)
                    .duration(700)

                    .onStop(() -> {
                        datePickerIndicator.setRotation(0);
                        datePickerIndicator.setImageResource(R.drawable.ic_delete_no_bound);
                        addDateTitle.setVisibility(View.GONE);
                        modelToDate.setCalendarExpanded(true);
                        modelToDate.setEnable(true);
                        // This still opens the calendar although the model is already marked
                        // expanded, because onDatePickerClicked checks the layout's state, not the
                        // model's.
                        onDatePickerClicked();
                    })
                    .start();
        }

        private void onNextMonthClicked() {
            calendarView.scrollRight();
        }

        private void onPrevMonthClicked() {
            calendarView.scrollLeft();
        }

        /**
         * Does nothing if this card's layout is already expanded. Otherwise it opens this card and
         * marks its model expanded, then collapses the card recorded as last opened. For example,
         * with card 1 open (last = 1), tapping card 0 collapses card 1 and sets last to 0.
         */
        private void onDatePickerClicked() {
            if (expandableView.isExpanded()) {
                return;
            }
            expandableView.setExpanded(true);
            calendarView.setVisibility(View.VISIBLE);
            getItem(getAbsoluteAdapterPosition()).setCalendarExpanded(true);
            expandableView.toggle();
            if (lastExpandedCardPosition != getAbsoluteAdapterPosition() && recyclerView.findViewHolderForAdapterPosition(lastExpandedCardPosition) != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(lastExpandedCardPosition);
                if (viewHolder != null) {
                    final ExpandableLinearLayout expandableView = viewHolder.itemView.findViewById(R.id.expandableView);
                    expandableView.setExpanded(false);
                }
                getItem(lastExpandedCardPosition).setCalendarExpanded(false);
                if (viewHolder != null) {
                    final ExpandableLinearLayout expandableView = viewHolder.itemView.findViewById(R.id.expandableView);
                    expandableView.toggle();
                }
            } else if (lastExpandedCardPosition != getAbsoluteAdapterPosition() && recyclerView.findViewHolderForAdapterPosition(lastExpandedCardPosition) == null) {
                getItem(lastExpandedCardPosition).setCalendarExpanded(false);
            }

            lastExpandedCardPosition = getAbsoluteAdapterPosition();
        }

        /**
         * Several views are looked up twice; the m-prefixed copies only carry click listeners.
         * Title opens the spinner dialog, indicator clears or adds, prompt adds, arrows change
         * month, and the result opens the calendar.
         */
        private void bindView(View itemView) {
            expandableView = itemView.findViewById(R.id.expandableView);
            calendarView = itemView.findViewById(R.id.calendar);
            datePicked = itemView.findViewById(R.id.tv_from_date);
            tvCalendarTitle = itemView.findViewById(R.id.tv_calendar_title);
            layoutResult = itemView.findViewById(R.id.result_layout);
            datePickerIndicator = itemView.findViewById(R.id.date_picker_indicator);
            addDateTitle = itemView.findViewById(R.id.tv_add_date_title);
            dateTitle = itemView.findViewById(R.id.tv_from_date_title);
            addtionalLayout = itemView.findViewById(R.id.additional_layout);

            mTvCalendarTitle = itemView.findViewById(R.id.tv_calendar_title);
            mDatePickerIndicator = itemView.findViewById(R.id.date_picker_indicator);
            mTvAddDateTitle = itemView.findViewById(R.id.tv_add_date_title);
            mIvNextMonth = itemView.findViewById(R.id.iv_next_month);
            mIvPrevMonth = itemView.findViewById(R.id.iv_prev_month);
            mResultLayout = itemView.findViewById(R.id.result_layout);

            mTvCalendarTitle.setOnClickListener(v -> onCalendarTitleClicked());
            mDatePickerIndicator.setOnClickListener(v -> onClearClicked());
            mTvAddDateTitle.setOnClickListener(v -> onAddClicked());
            mIvNextMonth.setOnClickListener(v -> onNextMonthClicked());
            mIvPrevMonth.setOnClickListener(v -> onPrevMonthClicked());
            mResultLayout.setOnClickListener(v -> onDatePickerClicked());
        }


    }
}
