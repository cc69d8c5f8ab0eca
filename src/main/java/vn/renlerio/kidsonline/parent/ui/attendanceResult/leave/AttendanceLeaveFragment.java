/*
 * Shows one class's leave attendance for a given day and lets the user submit updates to it. The
 * caller sets classId and time, and init binds the views and hides them. init then either displays
 * cached data or asks the presenter to fetch. The presenter answers through showData, which
 * decides whether the day is open for updates yet and builds the student list adapter. Confirm
 * dialogs guard the update and image-delete actions, and EventBus events trigger refetches or
 * patch the adapter in place. The current AttendanceLeave, classId and time survive recreation
 * through the saved instance state bundle.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pr.swalert.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseFragment;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeave;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeaveStudent;
import vn.renlerio.kidsonline.parent.utils.UIUtil;
import vn.renlerio.kidsonline.parent.utils.view.FloatingSearchView;

public class AttendanceLeaveFragment extends BaseFragment implements AttendanceLeaveView {
    @Inject
    AttendanceLeavePresenter<AttendanceLeaveView> presenter;

    private Button btnUpdate;
    private ConstraintLayout viewAttendanceInfo;
    private TextView tvAttendanceBy;
    private FloatingSearchView searchView;
    private RecyclerView recyclerView;
    /**
     * Holds the last data passed to showData or restored from saved state. Update clicks and state
     * saving both read it, and a non-null value lets init skip the network fetch.
     */
    private AttendanceLeave attendanceLeave;
    StudentAttendanceLeaveAdapter studentAdapter;
    private View mBtnUpdate;

    /**
     * Holds the day being shown in seconds since the epoch, since showData multiplies it by 1000
     * to build a DateTime. It is passed unchanged to every presenter call.
     */
    private long time;
    /**
     * Set through setClassId. A fetch made before that sends 0.
     */
    private int classId;

    public AttendanceLeaveFragment() {
        // Required empty public constructor
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The keys data, classId and time must match the ones read back in onCreateView.
        outState.putParcelable("data", attendanceLeave);
        outState.putInt("classId", classId);
        outState.putLong("time", time);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void init(View v) {
        getActivityComponent().inject(this);
        bindView(v);
        LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext());
        layoutManager.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // The presenter is attached before the fetch below, since its response handlers reach this
        // fragment through getMvpView().
        presenter.onAttach(this);
        btnUpdate.setText(getString(R.string.update_attendance_leave));
        // Everything starts hidden. showData reveals the parts that apply once data arrives, and
        // its early return leaves them hidden.
        viewAttendanceInfo.setVisibility(View.GONE);
        tvAttendanceBy.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        recyclerView.setNestedScrollingEnabled(false);

        // Cached data, from the setter or a restored bundle, is shown without a request. Otherwise
        // the fetch is posted to this thread's Handler with a 100 ms delay instead of running
        // inside init.
        if (attendanceLeave != null) {
            showData(attendanceLeave);
        } else {
            new Handler().postDelayed(() -> presenter.fetchData(classId, time), 100);
        }
        searchView.attachRecyclerView(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before bindView has set the field.
        if (searchView != null) {
            searchView.clearSearchFocus();
            searchView.clearFocus();
        }
        UIUtil.hideKeyboard(getActivity());
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(@NonNull Events.OnTransporterPicked e) {
        // Only an adapter of the expected type is told about the picked transporter. Before
        // showData sets one, the event is ignored.
        if (recyclerView != null && recyclerView.getAdapter() instanceof StudentAttendanceLeaveAdapter) {
            ((StudentAttendanceLeaveAdapter) recyclerView.getAdapter()).notifyTransporterPicked(e);
        }
    }
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(@NonNull Events.OnAttendanceLateUpdated e) {
        if (presenter != null) {
            // isAdded keeps the refetch from running while the fragment is detached, where
            // showData would drop the result anyway.
            if (isAdded()) {
                presenter.fetchData(classId, time);
            }
        }
    }

    @Override
    public void showData(AttendanceLeave attendanceLeave) {
        // A response that arrives after the fragment is detached is dropped, since getString and
        // getResources need an attached fragment.
        if (!isAdded()) return;
        this.attendanceLeave = attendanceLeave;
        // timeCanUpdate is an HH:mm string. Only its hour and minute are copied onto the current
        // date-time to get today's opening time.
        DateTime dateTime = DateTime.parse(attendanceLeave.getTimeCanUpdate(), DateTimeFormat.forPattern("HH:mm"));
        DateTime dateTimeCanUpdate = new DateTime().withHourOfDay(dateTime.getHourOfDay()).withMinuteOfHour(dateTime.getMinuteOfHour());

        // Updates are locked only when the shown day is today and today's opening time is still
        // ahead. Example: timeCanUpdate 16:30, time pointing at today and now 15:00, so the
        // message shows and the method returns with list, search and button still hidden. At
        // 17:00, or for any other day, it falls through.
        if (new DateTime().getDayOfMonth() == new DateTime(time * 1000).getDayOfMonth()
                && new DateTime().getMonthOfYear() == new DateTime(time * 1000).getMonthOfYear()
                && new DateTime().getYear() == new DateTime(time * 1000).getYear()
                && dateTimeCanUpdate.isAfterNow()) {
            tvAttendanceBy.setText(getString(R.string.cant_update_attendance_leave_yet));
            tvAttendanceBy.setVisibility(View.VISIBLE);
            return;
        }

        searchView.setVisibility(View.VISIBLE);
        // The server's canUpdate flag alone decides whether the update button appears.
        btnUpdate.setVisibility(attendanceLeave.canUpdate() ? View.VISIBLE : View.GONE);

        // When attendance was already taken, the button gets two lines: the update label at normal
        // text size and a smaller (updated) line beneath it.
        String update = getString(R.string.update_attendance_leave);
        String updated = "(" + getString(R.string.updated) + ")";
        SpannableString spannableStr1 = new SpannableString(update);
        spannableStr1.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.textSizeNormal)), 0, update.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableString spannableStr2 = new SpannableString(updated);
        spannableStr2.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.textSizeSmall)), 0, updated.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        CharSequence cs = TextUtils.concat(spannableStr1, "\n", spannableStr2);
        btnUpdate.setText(attendanceLeave.isAlreadyAttendance() ? cs : update);

        recyclerView.setVisibility(View.VISIBLE);

        if (attendanceLeave.isAlreadyAttendance()) {
            tvAttendanceBy.setText(R.string.already_attendant);
            tvAttendanceBy.setVisibility(View.VISIBLE);
        } else {
            tvAttendanceBy.setVisibility(View.VISIBLE);
            tvAttendanceBy.setText(R.string.not_attendance_yet);
        }

        // A new adapter is built on each call, so a refetch replaces the whole list, and
        // studentAdapter always points at the one on screen.
        studentAdapter = new StudentAttendanceLeaveAdapter(this.attendanceLeave, presenter, classId, time);
        recyclerView.setAdapter(studentAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // State is restored only when no data is held yet, so data passed through
        // setAttendanceLeave before creation wins over the bundle.
        if (savedInstanceState != null && attendanceLeave == null) {
            attendanceLeave = savedInstanceState.getParcelable("data");
            time = savedInstanceState.getLong("time");
            classId = savedInstanceState.getInt("classId");
        }

        return inflater.inflate(R.layout.fragment_attendance, container, false);
    }

    private void onUpdateClicked() {
        // Without loaded data there is nothing to send, so the click does nothing.
        if (attendanceLeave == null) return;
        ToastUtils.alertYesNo(getActivity(), R.string.wanna_update_attendance_leave, isYes -> {
            if (isYes) {
                presenter.updateAttendance(attendanceLeave, classId, time);
            }
        });
    }

    /**
     * Lets the host hand over data it has already loaded, so init shows it without a request.
     */
    public void setAttendanceLeave(AttendanceLeave attendanceLeave) {
        this.attendanceLeave = attendanceLeave;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Override
    public void promptDeleteAttendanceImage(int position, AttendanceLeaveStudent student) {
        ToastUtils.alertYesNo(getActivity(), R.string.wanna_delete_this_attendance_image, isYes -> {
            if (isYes) {
                presenter.deleteAttendanceImage(time, classId, position, student);
            }
        });
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(@NonNull Events.OnImageDeletedLeave e) {
        Log.d(this.getClass().getSimpleName(), "onEvent() called with: e = [" + e + "]");
        // The event's position and student go straight to the current adapter. With no adapter
        // yet, the event is ignored.
        if (studentAdapter != null) {
            studentAdapter.deleteImage(e.position, e.student);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(@NonNull Events.OnAttendanceUpdated e) {
        if (presenter != null) {
            // Refetches after a 100 ms delay, the same way init does the first load.
            new Handler().postDelayed(() -> presenter.fetchData(classId, time), 100);
        }
    }

    private void bindView(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        btnUpdate = v.findViewById(R.id.btn_update);
        searchView = v.findViewById(R.id.searchView);
        viewAttendanceInfo = v.findViewById(R.id.view_attendance_info);
        tvAttendanceBy = v.findViewById(R.id.tv_attendance_by);
        // mBtnUpdate looks up the same view id as btnUpdate and carries the click listener.
        mBtnUpdate = v.findViewById(R.id.btn_update);
        mBtnUpdate.setOnClickListener(v1 -> onUpdateClicked());
    }
}
