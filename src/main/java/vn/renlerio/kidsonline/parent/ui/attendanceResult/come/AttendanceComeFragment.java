/*
 * Shows one class's arrival attendance for a date. init binds the views, attaches the presenter
 * and asks it to fetch the result for classId and time. The presenter answers through showData and
 * showAttendanceSummary. showData fills the note, the status text and the student list, and keeps
 * the response for the update button, which after a yes/no prompt sends the students and the
 * trimmed note back through the presenter. EventBus events for successful arrival check-ins and
 * deleted images are passed on to the student adapter. classId and time must be set before init
 * runs, and they survive recreation through the saved-state bundle.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.come;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pr.swalert.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseFragment;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeCount;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeStudent;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.AttendanceResultResponse;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.utils.LogUtils;
import vn.renlerio.kidsonline.parent.utils.UIUtil;
import vn.renlerio.kidsonline.parent.utils.view.FloatingSearchView;

public class AttendanceComeFragment extends BaseFragment implements AttendanceComeView {

    /**
     * Same view as btnUpdate, since both are looked up by R.id.btn_update; only this reference
     * gets the click listener.
     */
    private View     mBtnUpdate;
    private EditText edtNote;

    private RecyclerView recyclerView;
    /**
     * Date sent to the server for fetch, update and delete; set through setTime and kept across
     * recreation together with classId.
     */
    private long time;
    private int classId;
    private Button btnUpdate;
    private RecyclerView     rvAttendanceInfo;
    private TextView         tvAttendanceBy;
    private FloatingSearchView searchView;
    /**
     * Last response that was not a day off; it stays null until then, which makes onUpdateClicked
     * do nothing.
     */
    AttendanceResultResponse attendanceCome;

    @Inject
    AttendanceComePresenter<AttendanceComeView> presenter;

    /**
     * Rebuilt on each showData call and null before the first result, which is why the event
     * handlers check it.
     */
    StudentAttendanceComeAdapter studentAdapter;

    public AttendanceComeFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate.
        outState.putLong("time", time);
        outState.putInt("classId", classId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.e(getClass().getSimpleName(),"onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        // Restored before init runs, so fetchData after a recreation uses the same class and date
        // rather than the zero defaults.
        if(savedInstanceState != null){
            this.time = savedInstanceState.getLong("time");
            this.classId = savedInstanceState.getInt("classId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(searchView != null){
            // Runs on every resume: it clears search focus and hides the keyboard each time the
            // screen comes back.
            searchView.clearSearchFocus();
            searchView.clearFocus();
        }
        UIUtil.hideKeyboard(getActivity());
    }

    @Override
    protected void init(View view) {
        // Injection must come first, because presenter is null until then and is used a few lines
        // below.
        getActivityComponent().inject(this);
        bindView(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Attached before fetchData, whose callbacks reach this fragment through the presenter's
        // view.
        presenter.onAttach(this);

        btnUpdate.setText(R.string.update_attendance);
        rvAttendanceInfo.setVisibility(View.GONE);
        tvAttendanceBy.setVisibility(View.GONE);
        recyclerView.setNestedScrollingEnabled(false);
        edtNote.setVisibility(View.VISIBLE);

        presenter.fetchData(classId, time);

        // The search view is attached to the student list here, but the list's adapter only
        // arrives later in showData.
        searchView.attachRecyclerView(recyclerView);
        searchView.clearSearchFocus();
    }

    @Override
    public void showData(AttendanceResultResponse attendanceCome) {
        // The response can arrive after the fragment has left its activity; returning here avoids
        // touching views and string resources at that point.
        if(!isAdded()){
            return;
        }

        // On a day off the response is not stored, so attendanceCome keeps any earlier value and
        // the student list is left as it was.
        if(attendanceCome.isDayOff()){
            onWarning(R.string.selected_day_is_day_off);
            btnUpdate.setVisibility(View.GONE);
            return;
        }
        this.attendanceCome = attendanceCome;
        // canUpdate controls both whether the button shows and whether the note can be edited.
        btnUpdate.setVisibility(attendanceCome.canUpdate() ? View.VISIBLE : View.GONE);
        edtNote.setEnabled(this.attendanceCome.canUpdate());
        edtNote.setText(this.attendanceCome.getNote());

        if (this.attendanceCome.isAlreadyAttendance()) {
            tvAttendanceBy.setText(R.string.already_attendant);
            tvAttendanceBy.setVisibility(View.VISIBLE);

            // The presenter counts students per status and calls back showAttendanceSummary; it
            // does nothing when the response has no types.
            presenter.prepareAttendanceSummary(attendanceCome, rvAttendanceInfo.getContext());

            rvAttendanceInfo.setVisibility(View.VISIBLE);

        } else {
            tvAttendanceBy.setVisibility(View.VISIBLE);
            tvAttendanceBy.setText(R.string.not_attendance_yet);
            rvAttendanceInfo.setVisibility(View.GONE);
        }

        // The adapter gets the same response object that onUpdateClicked later sends, plus the
        // presenter, the class and the date.
        studentAdapter = new StudentAttendanceComeAdapter(this.attendanceCome, presenter, classId, time);
        recyclerView.setAdapter(studentAdapter);
    }

    @Subscribe
    public void onEvent(Events.OnAttendanceSuccess e) {
        Log.d(this.getClass().getSimpleName(), "onEvent() called with: e = [" + e + "]");

        // Only arrival check-ins are applied; events for other attendance types are ignored.
        if(!AttendanceType.COME.equals(e.attendanceType)){
            return;
        }

        if (studentAdapter != null) {
            studentAdapter.notifyStudentAttendance(e.image, e.studentId);
        }
    }

    @Subscribe
    public void onEvent(Events.OnImageDeleted e){
        Log.d(this.getClass().getSimpleName(), "onEvent() called with: e = [" + e + "]");
        // Posted by the presenter after a delete succeeds on the server; position and student are
        // the ones passed to promptDeleteAttendanceImage.
        if(studentAdapter != null){
            studentAdapter.deleteImage(e.position, e.student);
        }
    }

    @Override
    public void promptDeleteAttendanceImage(int position, AttendanceComeStudent student) {
        // Nothing is sent unless the user answers yes.
        ToastUtils.alertYesNo(getActivity(), R.string.wanna_delete_this_attendance_image, isYes -> {
                if(isYes){
                    presenter.deleteAttendanceImage(time, classId, position, student);
                }

        });
    }

    @Override
    public void showAttendanceSummary(List<AttendanceComeCount> attendanceComeCounts) {
        // Horizontal list whose first entry is the whole-class total that the presenter puts at
        // index 0.
        rvAttendanceInfo.setLayoutManager(new LinearLayoutManager(rvAttendanceInfo.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvAttendanceInfo.setAdapter(new AttendanceSummaryAdapter(attendanceComeCounts, presenter.getDataManager()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attendance_come, container, false);
    }

    private void onUpdateClicked() {
        if (attendanceCome == null) {
            return;
        }

        ToastUtils.alertYesNo(getActivity(), R.string.wanna_update_attendance_come, isYes -> {
            if(isYes) {
                // The note is trimmed, so a note made only of spaces is sent as an empty string.
                presenter.updateAttendance(classId, attendanceCome, time, edtNote.getText().toString().trim());
            }
        });
    }



    /**
     * Must be called before the view is created, because init reads time when it fetches.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getClassId() {
        return classId;
    }

    /**
     * Must run before any other use of the view fields in init.
     */
    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        btnUpdate = view.findViewById(R.id.btn_update);
        searchView = view.findViewById(R.id.searchView);

        rvAttendanceInfo = view.findViewById(R.id.view_attendance_info);
        tvAttendanceBy = view.findViewById(R.id.tv_attendance_by);
        edtNote = view.findViewById(R.id.edt_note);
        mBtnUpdate = view.findViewById(R.id.btn_update);
        mBtnUpdate.setOnClickListener(v -> onUpdateClicked());
    }
}
