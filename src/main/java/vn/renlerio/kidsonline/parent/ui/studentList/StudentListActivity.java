/*
 * Shows the students of one class as a searchable list or grid; the class id comes from the intent
 * extras. onCreate takes click listeners from sticky EventBus events, attaches the presenter, asks
 * it for the saved display mode and starts the fetch. The presenter answers through setMode,
 * showStudents and showClassInfo. Each time the mode switch flips or a new student list arrives,
 * setAdapterAlbum builds a fresh adapter over the current list, and the switch state is saved as
 * the display mode. Row taps go to the listener taken from the event, and phone taps open a
 * contact dialog.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import net.alhazmy13.mediagallery.library.activity.MediaGallery;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.ContactTransporter;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.ui.attendance.OnBindStudentListener;
import vn.renlerio.kidsonline.parent.ui.attendance.OnStudentClickedListener;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.Constants;
import vn.renlerio.kidsonline.parent.utils.LogUtils;
import vn.renlerio.kidsonline.parent.utils.UIUtil;
import vn.renlerio.kidsonline.parent.utils.view.FloatingSearchView;

public class StudentListActivity extends BaseActivity implements StudentListView, OnClickCallListener {
    @Inject
    StudentListPresenter<StudentListView> presenter;
    RecyclerView rvClasses;
    SwitchCompat swListEnable;
    FloatingSearchView floatingSearchView;
    View rootView;
    /**
     * Set from the sticky event in onCreate or onEvent; it stays null when no such event was
     * posted, and then row taps do nothing.
     */
    private OnStudentClickedListener listener;
    private OnBindStudentListener onBindStudentListener;
    /**
     * Starts empty and is replaced as a whole by showStudents; each adapter built in
     * setAdapterAlbum receives this list.
     */
    private List<Student> students = new ArrayList<>();
    private StudentAdapter studentAdapter;
    private boolean isSelectMode = false;
    /**
     * Used as the folder name for exported images, and keeps this default until showClassInfo
     * supplies the class name.
     */
    private String className = "IMG";
    /**
     * Removing the event after taking its listener stops it from being delivered again to later
     * subscribers.
     */
    @Subscribe(sticky = true)
    void onEvent(Events.OnStudentClickListener e) {
        Log.d(getClass().getSimpleName(), "onEvent() called with: e = [" + e + "]");
        this.listener = e.clickedListener;
        EventBus.getDefault().removeStickyEvent(e);
    }

    /**
     * Runs from the switch's change listener: it rebuilds the adapter for the new layout, saves
     * the mode, then sets the background color.
     */
    void onModeChanged() {
        setAdapterAlbum();
        presenter.setDisplayMode(swListEnable.isChecked());
        switchColor();
    }

    /**
     * Unchecked (grid) and checked (list) each get their own fixed background color.
     */
    private void switchColor() {
        if (!swListEnable.isChecked()) {
            rootView.setBackgroundColor(0xffa9d85d);
        } else {
            rootView.setBackgroundColor(0xfff06d66);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The sticky events are read directly, so the listeners are in place before the first row
        // can be tapped; neither event is removed here.
        Events.OnStudentClickListener stickyEvent = EventBus.getDefault().getStickyEvent(Events.OnStudentClickListener.class);
        if (stickyEvent != null) {
            this.listener = stickyEvent.clickedListener;
        }
        Events.OnBindStudentListener stickyEvent2 = EventBus.getDefault().getStickyEvent(Events.OnBindStudentListener.class);

        if (stickyEvent2 != null) {
            this.onBindStudentListener = stickyEvent2.clickedListener;
        }
        // Injection must come before presenter.onAttach below, because the presenter field is null
        // until then.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_class_list);
        rvClasses = findViewById(R.id.rv_classes);
        swListEnable = findViewById(R.id.sw_mode);
        floatingSearchView = findViewById(R.id.floating_search_view);
        rootView = findViewById(R.id.root);
        // setChecked in setMode reaches this listener only when it actually changes the switch
        // state.
        swListEnable.setOnCheckedChangeListener((buttonView, isChecked) -> onModeChanged());
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        setFullScreenToolbar(R.id.app_bar_layout);
        StatusBarUtil.setLightMode(this);
        setTitle(R.string.class_list);
        this.rvClasses.setLayoutManager(new LinearLayoutManager(this));
        // Attaching must come first, because getCurrentDisplayMode calls getMvpView().setMode at
        // once.
        presenter.onAttach(this);
        presenter.getCurrentDisplayMode();
        // Without extras no fetch runs and the list stays empty; a missing classId reads as 0.
        if (getIntent().getExtras() != null) {
            isSelectMode = getIntent().getExtras().getBoolean("isSelectMode");
            int classId = getIntent().getExtras().getInt("classId");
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
            EventBus.getDefault().removeStickyEvent(Events.OnStudentClickListener.class);
        }
        super.onDestroy();
    }

    // Queues a download of each student's face image into the public Pictures folder.
    private boolean exportImages(View v) {
        LogUtils.d("Start export");
        for (Student student :
                students) {
            String faceIdentityAsAvatar = student.getFaceIdentityAsAvatar();
            LogUtils.d("Downloading " + faceIdentityAsAvatar);
            String name = student.getName() + ".jpg";
            String auth = presenter.getDataManager().getAuth();
            String imageUrl = MediaGallery.validateImageUrl(Constants.BASE_URL, faceIdentityAsAvatar);
            DownloadManager.Request request1 = new DownloadManager.Request(Uri.parse(imageUrl));
            request1.setDescription("");
            request1.setTitle(name);
            request1.allowScanningByMediaScanner();
            // Downloads may use mobile data or Wi-Fi but not roaming, and a notification is shown
            // when each one finishes.
            request1.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI).setAllowedOverRoaming(false);
            request1.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            try {
                request1.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "/ExportedImages/" + CommonUtils.unAccent(className) + "/" + name);
            } catch (Throwable e) {
                request1.setDestinationInExternalPublicDir("/Pictures/ExportedImages", name);
            }
            // Each student's request is enqueued on its own with the system download service;
            // nothing is queued if the service is unavailable.
            DownloadManager manager1 = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager1 != null) {
                manager1.enqueue(request1);
            }
        }

        return true;
    }


    /**
     * Only MODE_LIST checks the switch; MODE_GRID or any other stored value leaves it unchecked.
     * switchColor is called here because the switch listener runs only when the state really
     * changes, and in that case onModeChanged also rebuilds the adapter and saves the mode.
     */
    @Override
    public void setMode(int mode) {
        swListEnable.setChecked(mode == StudentListPresenter.MODE_LIST);
        switchColor();
    }

    /**
     * EventBus delivers this on the posting thread by default, so the adapter update is posted to
     * the RecyclerView and runs on the main thread.
     */
    @Subscribe
    public void onEvent(Events.OnFaceRegistered event) {
        if (rvClasses != null) {
            rvClasses.post(() -> {
                if (studentAdapter != null) {
                    studentAdapter.notifyStudent(event);
                }
            });
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.OnStudentChanged e) {
        if (studentAdapter != null) {
            studentAdapter.notifyStudent(e);
        }
    }

    /**
     * A checked switch gives a grid with a column count from UIUtil, and an unchecked one gives a
     * single-column list. The new adapter is built over the full students list, so a search
     * applied to the previous adapter no longer shows.
     */
    private void setAdapterAlbum() {
        if (swListEnable.isChecked()) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, UIUtil.getNumberOfColumn(this));
            rvClasses.setLayoutManager(layoutManager);
            studentAdapter = new StudentGridAdapter(students, presenter, this) {
                @Override
                public void onBindViewHolder(StudentGridAdapter.ClassesViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };

        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvClasses.setLayoutManager(layoutManager);
            studentAdapter = new StudentListAdapter(students, presenter, this) {
                @Override
                public void onBindViewHolder(StudentListAdapter.StudentViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }
        rvClasses.setAdapter(studentAdapter);
        // The lambda reads the studentAdapter field when a query arrives, so it filters whichever
        // adapter is attached at that time.
        floatingSearchView.setOnQueryChangeListener((oldQuery, newQuery) -> {
            studentAdapter.getFilter().filter(newQuery);
        });
        floatingSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {

            }

            // Losing focus empties the search text.
            @Override
            public void onFocusCleared() {
                floatingSearchView.clearQuery();

            }
        });
    }


    /**
     * Keeps the name for export folders and shows it as the screen title.
     */
    @Override
    public void showClassInfo(vn.renlerio.kidsonline.parent.data.model.login.Class classInfo) {
        this.className = classInfo.getName();
        setTitle(classInfo.getName());
    }


    /**
     * Called by the presenter after a successful fetch; a new adapter is needed because each
     * adapter holds its own reference to the list it was given.
     */
    @Override
    public void showStudents(List<Student> students) {
        this.students = students;
        setAdapterAlbum();
    }

    /**
     * Reached from an adapter row tap through the presenter's view; this activity is passed along
     * with the student.
     */
    @Override
    public void onStudentClicked(Student student) {
        if (listener != null) {
            listener.onStudentClicked(this, student);
        }
    }

    /**
     * Builds the dialog entries as a parent header followed by the guardians, then a transporter
     * header followed by the transporters, and adds each header only when its group is non-empty.
     * For example, two guardians and no transporters give three entries: one header and two
     * contacts. The cast to ArrayList holds because list is created here as an ArrayList.
     */
    @Override
    public void onClickCall(Student student) {
        List<ContactTransporter> list = new ArrayList<>();
        List<ContactTransporter> parentContacts =
                StreamSupport.stream(student.getGuardians())
                        .map(ContactTransporter::fromGuardian)
                        .collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(parentContacts)) {
            list.add(new ContactTransporter().setName(getString(R.string.parent)).setType(ContactTransporter.Type.HEADER));
            list.addAll(parentContacts);
        }
        List<ContactTransporter> transcontacts = student.getTransporters() == null ? new ArrayList<>() :
                StreamSupport.stream(student.getTransporters())
                        .map(ContactTransporter::fromTransporter)
                        .collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(transcontacts)) {
            list.add(new ContactTransporter().setName(getString(R.string.transporter)).setType(ContactTransporter.Type.HEADER));
            list.addAll(transcontacts);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list_contact", (ArrayList<? extends Parcelable>) list);
        ParentCallDialog dialog = new ParentCallDialog();
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), ParentCallDialog.class.getName());

    }
}
