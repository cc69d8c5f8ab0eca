/*
 * A dialog that lets the user pick one date or a from/to pair and passes the result to a listener.
 * Settings come from the Builder, or from the Bundle after recreation. setUp wraps the dates in
 * two CalendarModel objects and gives them to DatePickerAdapter, which edits them in place. Accept
 * reads the models back, rejects a from-date on a later day than the to-date, and sends both dates
 * with the current time of day. The adapter reports calendar heights through
 * onCalendarHeightChanged, which resizes the root view.
 */
package vn.renlerio.kidsonline.parent.ui.datePickerFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pr.swalert.toast.ToastUtils;

import javax.inject.Inject;

import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseDialog;
import vn.renlerio.kidsonline.parent.data.model.CalendarModel;
import vn.renlerio.kidsonline.parent.utils.UIUtil;

public class DatePickerFragment extends BaseDialog implements DatePickerView {

    public static final String TAG = "Date picker";
    private View rootView;
    private RecyclerView rvDates;

    private TextView tvTitle;
    private View mBtnCancel;
    private View mBtnAccept;

    /**
     * Created in setUp, so accept and onSaveInstanceState rely on setUp having run.
     */
    CalendarModel modelFromDate;
    CalendarModel modelToDate;

    /**
     * Filled by injection at the start of setUp.
     */
    @Inject
    DatePickerPresenter<DatePickerView> presenter;

    /**
     * A null bound means the calendars get no limit on that side.
     */
    private DateTime maxDate = null;
    private DateTime minDate = null;
    private Mode mode = Mode.SINGLE;
    protected DateTime fromDate;
    protected DateTime toDate;

    private String title;

    private boolean lockPast;

    /**
     * Keeps mode SINGLE with no bounds and no title; unlike the Builder path, a null fromDate is
     * not replaced here.
     */
    public DatePickerFragment(DateTime fromDate, DateTime toDate) {

        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    private OnDatePickedListener onDatePickedListener;

    /**
     * Used when the system recreates the picker, e.g. after a rotation. onCreate then takes back
     * what onSaveInstanceState kept, and the host sets the listener again.
     */
    public DatePickerFragment() {
    }

    /**
     * A missing fromDate becomes the current moment.
     */
    private DatePickerFragment(DatePickerFragment.Builder builder) {
        fromDate = builder.fromDate;
        toDate = builder.toDate;
        mode = builder.mode;
        title = builder.title;
        lockPast = builder.lockPast;
        maxDate = builder.maxDate;
        minDate = builder.minDate;
        if (fromDate == null) {
            fromDate = new DateTime();
        }
    }

    public static DatePickerFragment.Builder newBuilder(String title) {
        return new DatePickerFragment.Builder(title);
    }

    @Override
    public void onCalendarHeightChanged(int height) {
        // The root height is the reported calendar height plus a fixed 288dp. For example, at
        // density 2 a height of 504 px gives 504 + 576 = 1080 px.
        int addedHeight = (int) UIUtil.dpToPx(rootView.getContext(), 288);
        rootView.getLayoutParams().height = height + addedHeight;
        rootView.requestLayout();
    }

    /**
     * SINGLE gives the adapter one card; MULTIPLE and CUSTOM give two. In CUSTOM mode the first
     * card reads "date" while the to-date is disabled.
     */
    public enum Mode {
        SINGLE(0), MULTIPLE(1), CUSTOM(2);

        private final int value;

        Mode(int value) {
            this.value = value;
        }

        int getValue() {
            return value;
        }
    }

    /**
     * The title is fixed when the Builder is created, and every setter returns the same Builder
     * for chaining.
     */
    public static final class Builder {

        private final String title;
        private DateTime minDate;
        private DateTime maxDate;
        private boolean lockPast;
        private DateTime fromDate;
        private DateTime toDate;
        private Mode mode;


        private Builder(String title) {
            this.title = title;
        }

        public Builder fromDate(DateTime fromDate) {
            this.fromDate = fromDate;
            return this;
        }

        public Builder maxDate(DateTime maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder minDate(DateTime minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder toDate(DateTime toDate) {
            this.toDate = toDate;
            return this;
        }

        public Builder mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public DatePickerFragment build() {
            // A Builder with no mode set builds a SINGLE picker.
            if (mode == null) {
                mode = Mode.SINGLE;
            }
            return new DatePickerFragment(this);
        }

        public Builder lockPast() {
            this.lockPast = true;
            return this;
        }
    }

    public interface OnDatePickedListener {
        /**
         * isDatePicked is true when no separate to-date was chosen; both dates are then the same
         * day.
         */
        void onDatePicked(DateTime startDate, DateTime endDate, boolean isDatePicked);
    }

    private void bindView(View itemView) {
        rvDates = itemView.findViewById(R.id.rv_dates);
        tvTitle = itemView.findViewById(R.id.tv_title);
        mBtnCancel = itemView.findViewById(R.id.btn_cancel);
        mBtnAccept = itemView.findViewById(R.id.btn_accept);

        mBtnCancel.setOnClickListener(v -> onCancelClicked());
        mBtnAccept.setOnClickListener(v -> onAcceptClicked());

    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation these saved values replace the constructor defaults before setUp
            // builds the models.
            fromDate = (DateTime) savedInstanceState.getSerializable("fromDate");
            toDate = (DateTime) savedInstanceState.getSerializable("toDate");
            mode = (Mode) savedInstanceState.getSerializable("mode");
            title = savedInstanceState.getString("title");
            maxDate = (DateTime) savedInstanceState.getSerializable("maxDate");
            minDate = (DateTime) savedInstanceState.getSerializable("minDate");
        }
    }

    /**
     * Keeps the dates picked so far, with a disabled to-date kept as none.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("fromDate", modelFromDate.getDate());
        outState.putSerializable("toDate", modelToDate.isEnable() ? modelToDate.getDate() : null);
        outState.putSerializable("mode", mode);
        outState.putString("title", title);
        outState.putSerializable("maxDate", maxDate);
        outState.putSerializable("minDate", minDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept so onCalendarHeightChanged can resize it later.
        rootView = inflater.inflate(R.layout.fragment_date_picker, container, false);
        return rootView;
    }

    private void onCancelClicked() {
        dismissDialog(TAG);
    }

    private void onAcceptClicked() {
        fromDate = modelFromDate.getDate();
        // A disabled to-date falls back to the from-date, so a single pick always passes the order
        // check.
        toDate = modelToDate.isEnable() ? modelToDate.getDate() : fromDate;
        // Only the days are compared: the same day at 15:00 and 09:00 counts as equal and is
        // accepted. On failure the dialog stays open.
        if (fromDate.withTimeAtStartOfDay().isAfter(toDate.withTimeAtStartOfDay())) {
            ToastUtils.showToastWarning(rvDates.getContext(), R.string.from_date_cant_after_to_date);
            return;
        }

        if (onDatePickedListener != null) {
            // Hour, minute and second are replaced by the current ones, and milliseconds stay as
            // in the model. A day picked at 00:00 with the clock at 14:05:30 is sent as that day
            // at 14:05:30.
            DateTime now = new DateTime();
            onDatePickedListener.onDatePicked(
                    fromDate.withHourOfDay(now.getHourOfDay()).withMinuteOfHour(now.getMinuteOfHour()).withSecondOfMinute(now.getSecondOfMinute()),
                    toDate.withHourOfDay(now.getHourOfDay()).withMinuteOfHour(now.getMinuteOfHour()).withSecondOfMinute(now.getSecondOfMinute()), !modelToDate.isEnable());
        }
        // The dialog closes even when no listener is set.
        dismissDialog(TAG);
    }

    @Override
    protected void setUp(View view) {
        // Injection runs first, because the presenter is attached and handed to the adapter below.
        getActivityComponent().inject(this);
        bindView(view);
        tvTitle.setText(title);
        presenter.onAttach(this);
        modelFromDate = new CalendarModel(true);
        modelFromDate.setDate(fromDate);
        // The to-date card starts disabled. It is enabled only for a non-null toDate on a
        // different day than fromDate, so a toDate on the same day opens as a single date.
        modelToDate = new CalendarModel(false);
        modelToDate.setDate(toDate);
        if (toDate != null && !new DateTime(fromDate.getMillis()).withTimeAtStartOfDay().withMillisOfSecond(0)
                .equals(new DateTime(toDate.getMillis()).withTimeAtStartOfDay().withMillisOfSecond(0))) {
            modelToDate.setEnable(true);
        }
        // The adapter gets the same model objects, so its edits are what accept reads.
        rvDates.setAdapter(new DatePickerAdapter(modelFromDate, modelToDate, rvDates, mode, presenter, minDate, maxDate));

        rvDates.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rvDates.setNestedScrollingEnabled(false);

        // The view is measured at screen width with unbounded height, and that natural height
        // becomes the starting height until a calendar reports its own.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final int height = view.getMeasuredHeight();

        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
    }
}
