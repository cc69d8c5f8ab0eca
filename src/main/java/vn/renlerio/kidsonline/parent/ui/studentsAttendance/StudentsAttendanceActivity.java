/*
 * Lists a class's students for come or leave attendance, switchable between a three-column grid
 * and a list, with search. onCreate reads sticky events for the click listener, injects and
 * attaches the presenter and restores the saved display mode. When the intent has extras, it also
 * sets the attendance type and starts the fetch. showStudents then builds an adapter for whichever
 * layout the switch selects. The switch's checked state drives the layout, the saved mode and the
 * background colour: checked means grid and is saved as MODE_LIST. Attendance success events reach
 * the current adapter, which redraws the matching student's row.
 */
package vn.renlerio.kidsonline.parent.ui.studentsAttendance;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeStudent;
import vn.renlerio.kidsonline.parent.ui.attendance.OnBindStudentListener;
import vn.renlerio.kidsonline.parent.ui.attendance.OnStudentAttendanceClickedListener;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.utils.view.FloatingSearchView;

public class StudentsAttendanceActivity extends BaseActivity implements ClassListView {
    @Inject
    ClassListPresenter<ClassListView> presenter;
    /**
     * Null until setAdapterAlbum first runs, which is why the event handler checks it.
     */
    StudentAdapter studentAdapter;
    private RecyclerView rvClasses;
    /**
     * Starts empty and is replaced by each list from showStudents; new adapters are built over it.
     */
    private List<AttendanceComeStudent> students = new ArrayList<>();
    private boolean isSelectMode = false;
    int classId;
    private FloatingSearchView floatingSearchView;
    private View rootView;
    private SwitchCompat swListEnable;
    private View mSwMode;

    /**
     * Runs on each switch change: rebuilds the adapter for the new layout, saves the choice and
     * recolours the background.
     */
    void onModeChanged() {
        setAdapterAlbum();
        presenter.setDisplayMode(swListEnable.isChecked());
        switchColor();
    }

    private void switchColor() {
        if (swListEnable.isChecked()) {
            // One fixed background colour per switch state.
            rootView.setBackgroundColor(0xFFF06D66);
        } else {
            rootView.setBackgroundColor(0xFFA9D85D);
        }
    }

    /**
     * Receives student taps. It is taken from a sticky event and stays null if none was posted.
     */
    OnStudentAttendanceClickedListener listener;
    OnBindStudentListener onBindStudentListener;

    @Subscribe(sticky = true)
    void onEvent(Events.OnStudentAttendanceClickListener e) {
        Log.d(this.getClass().getSimpleName(), "onEvent() called with: e = [" + e + "]");
        // Taking the listener and then removing the sticky event hands it over once.
        listener = e.clickedListener;
        EventBus.getDefault().removeStickyEvent(e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also read directly here, so the listener is set even before any event delivery.
        final Events.OnStudentAttendanceClickListener l = EventBus.getDefault().getStickyEvent(Events.OnStudentAttendanceClickListener.class);
        if (l != null) {
            listener = l.clickedListener;
        }
        final Events.OnBindStudentListener bindStudentListener = EventBus.getDefault().getStickyEvent(Events.OnBindStudentListener.class);
        if (bindStudentListener != null) {
            onBindStudentListener = bindStudentListener.clickedListener;
        }
        // Injection, layout and view binding must come before onAttach and getCurrentDisplayMode,
        // because setMode touches the switch and may trigger onModeChanged.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_class_list);
        bindView();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        StatusBarUtil.setLightMode(this);
        setFullScreenToolbar(R.id.app_bar_layout);
        StatusBarUtil.setLightMode(this);
        setTitle(R.string.class_list);
        rvClasses.setLayoutManager(new LinearLayoutManager(this));
        presenter.onAttach(this);
        // If the saved mode checks the switch, its listener runs onModeChanged here and builds an
        // empty grid adapter before any data arrives.
        presenter.getCurrentDisplayMode();
        if (getIntent().getExtras() != null) {
            isSelectMode = getIntent().getExtras().getBoolean("isSelectMode");
            classId = getIntent().getExtras().getInt("classId");
            final String className = getIntent().getExtras().getString("className");
            final AttendanceType attendanceType = (AttendanceType) getIntent().getExtras().getSerializable("attendanceType");
            // A missing type falls back to COME. It must be set before fetchData, which reads it.
            presenter.setAttendanceType(attendanceType == null ? AttendanceType.COME : attendanceType);
            if (!TextUtils.isEmpty(className)) {
                // The type chooses the come or leave title format, and className fills it, for
                // example "K1".
                setTitle(String.format(getString(AttendanceType.COME.equals(presenter.getAttendanceType()) ? R.string.attendance_come_of_class : R.string.attendance_leave_of_class), className));
            }
            // Without extras no fetch runs and the type stays null.
            presenter.fetchData(classId);
        }
    }

    /**
     * The listener's sticky event stays while the screen is only recreated, so a recreated screen
     * reads it again, and is removed once the screen closes.
     */
    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            EventBus.getDefault().removeStickyEvent(Events.OnStudentAttendanceClickListener.class);
        }
        super.onDestroy();
    }

    @Override
    public void setMode(int mode) {
        // Only MODE_LIST checks the switch; setChecked calls the change listener only when the
        // state differs.
        swListEnable.setChecked(mode == ClassListPresenter.MODE_LIST);
        switchColor();
    }

    @Subscribe
    public void onEvent(Events.OnAttendanceSuccess e) {
        Log.d(this.getClass().getSimpleName(), "onEvent() called with: e = [" + e + "]");
        // Events for the other attendance type are ignored, so a leave result does not mark a come
        // list.
        if (!e.attendanceType.equals(presenter.getAttendanceType())) {
            return;
        }
        if (studentAdapter != null) {
            // The adapter finds the student by id in its full list and redraws that row if it is
            // shown.
            studentAdapter.notifyStudentAttendance(e.image, e.studentId);
        }
    }

    /**
     * Each call makes a new adapter over the current students list, so the shown rows start
     * unfiltered and temp is copied afresh.
     */
    private void setAdapterAlbum() {
        if (swListEnable.isChecked()) {
            // A checked switch means three columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            rvClasses.setLayoutManager(gridLayoutManager);
            studentAdapter = new StudentGridAdapter(students, presenter) {
                @Override
                public void onBindViewHolder(ClassesViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
        } else {
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
            rvClasses.setLayoutManager(gridLayoutManager);
            studentAdapter = new StudentListAdapter(students, presenter) {
                @Override
                public void onBindViewHolder(StudentListAdapter.StudentViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }
        rvClasses.setAdapter(studentAdapter);
        // The listeners are set again on each rebuild. The lambda reads the field when a query
        // changes, so it filters whichever adapter is current.
        floatingSearchView.setOnQueryChangeListener((oldQuery, newQuery) -> {
            studentAdapter.getFilter().filter(newQuery);
        });
        floatingSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {
            }

            @Override
            public void onFocusCleared() {
                // Losing focus clears the query text.
                floatingSearchView.clearQuery();
            }
        });

    }

    @Override
    public void showClassInfo(vn.renlerio.kidsonline.parent.data.model.login.Class aClass) {
        setTitle(aClass.getName());
    }

    @Override
    public void showStudents(List<AttendanceComeStudent> students) {
        // The new list replaces the old one before the adapter is rebuilt, so the new adapter
        // shows it.
        this.students = students;
        setAdapterAlbum();
    }

    @Override
    public void onStudentClicked(AttendanceComeStudent student) {
        // Taps are dropped when no listener was handed over; otherwise the class id goes along
        // with the student.
        if (listener != null) {
            listener.onStudentClicked(this, student, classId);
        }
    }


    // region Private Methods
    private void bindView() {
        // Must run after setContentView. The switch listener is set here so that later setChecked
        // calls rebuild the adapter.
        rvClasses = findViewById(R.id.rv_classes);
        swListEnable = findViewById(R.id.sw_mode);
        floatingSearchView = findViewById(R.id.floating_search_view);
        rootView = findViewById(R.id.root);
        mSwMode = findViewById(R.id.sw_mode);
        swListEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onModeChanged();
        });
    }
    // endregion
}
