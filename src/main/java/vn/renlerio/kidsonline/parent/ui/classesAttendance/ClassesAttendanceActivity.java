/*
 * Lists the school's classes for one attendance type and passes a tapped class to a listener
 * supplied through a sticky EventBus event. onCreate reads that listener and the intent extras,
 * gives the presenter its attendance type and starts a fetch. The presenter answers through
 * showClasses, which builds a new adapter and ties the search box to its filter. Later EventBus
 * events trigger a refetch after a matching attendance success, or forward class updates and image
 * deletions to the current adapter.
 */
package vn.renlerio.kidsonline.parent.ui.classesAttendance;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.login.Class;
import vn.renlerio.kidsonline.parent.ui.attendance.OnClassAttendanceClickedListener;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.utils.view.FloatingSearchView;

public class ClassesAttendanceActivity extends BaseActivity implements ClassesAttendanceView {

    @Inject
    ClassesPresenter<ClassesAttendanceView> presenter;
    RecyclerView rvClasses;
    FloatingSearchView floatingSearchView;
    private boolean isSelectClass = false;
    ClassesAdapter classesAdapter;

    @Subscribe(sticky = true)
    void onEvent(Events.OnClassAttendanceClickedListener e) {
        Log.d(getClass().getSimpleName(), "onEvent() called with: e = [" + e + "]");
        // Keeps the listener carried by the delivered sticky event, then removes that event so it
        // is not delivered again.
        classClickedListener = e.clickedListener;
        EventBus.getDefault().removeStickyEvent(e);
    }

    OnClassAttendanceClickedListener classClickedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the listener from a sticky event already posted, if there is one; without one,
        // class taps do nothing.
        Events.OnClassAttendanceClickedListener e = EventBus.getDefault().getStickyEvent(Events.OnClassAttendanceClickedListener.class);
        if (e != null) {
            classClickedListener = e.clickedListener;
        }
        // Injection has to come before the presenter is used below.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_classes);
        floatingSearchView = findViewById(R.id.floating_search_view);
        rvClasses = findViewById(R.id.rv_classes);
        setFullScreenToolbar(R.id.app_bar_layout);
        StatusBarUtil.setLightMode(this);
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClicked());
        setTitle(R.string.class_list);
        AttendanceType attendanceType = null;
        if (getIntent().getExtras() != null) {
            final String title = getIntent().getExtras().getString("title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            // Without extras these keep their defaults, and the attendance type falls back to
            // COME.
            isSelectClass = getIntent().getExtras().getBoolean("isSelectClass");
            attendanceType = (AttendanceType) getIntent().getExtras().getSerializable("attendanceType");
        }
        // This must be set before fetchData, which calls getType() on it and chooses the endpoint
        // from it.
        presenter.setAttendanceType(attendanceType == null ? AttendanceType.COME : attendanceType);
        // Three class cards per row.
        rvClasses.setLayoutManager(new GridLayoutManager(this, 3));
        // Attaching first lets fetchData's callbacks reach this screen through getMvpView().
        presenter.onAttach(this);
        presenter.fetchData();
    }

    /**
     * The listener's sticky event stays while the screen is only recreated, so a recreated screen
     * reads it again, and is removed once the screen closes.
     */
    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            EventBus.getDefault().removeStickyEvent(Events.OnClassAttendanceClickedListener.class);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(Events.OnAttendanceSuccess e) {
        // Only successes for this screen's attendance type trigger a reload; for example, a leave
        // success is ignored on a COME screen.
        if (!e.attendanceType.equals(presenter.getAttendanceType())) {
            return;
        }
        if (presenter != null) {
            presenter.fetchData();
        }
    }

    void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void showClasses(List<Class> classes) {
        // Each fetch result replaces the adapter. The query listener reads the classesAdapter
        // field when it runs, so it always filters the newest adapter.
        classesAdapter = new ClassesAdapter(classes, presenter);
        rvClasses.setAdapter(classesAdapter);
        floatingSearchView.setOnQueryChangeListener((oldQuery, newQuery) ->
                classesAdapter.getFilter().filter(newQuery));
        floatingSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {

            }

            @Override
            public void onFocusCleared() {
                // Leaving the search box clears its text.
                floatingSearchView.clearQuery();
            }
        });
    }

    @Override
    public void showClass(Class cls) {
        // Without a listener from the sticky event, tapping a class does nothing.
        if (classClickedListener != null)
            classClickedListener.onClassClicked(this, cls);
    }


    @Subscribe
    public void onEvent(Events.OnUpdateClassInfo onUpdateClassInfo) {
        // Events that arrive before the first list is shown are dropped, since no adapter exists
        // yet.
        if (classesAdapter != null)
            classesAdapter.update(onUpdateClassInfo);
    }

    @Subscribe
    public void onEvent(Events.OnImageDeleted onImageDeleted) {
        Log.d(getClass().getSimpleName(), "onEvent() called with: e = [" + onImageDeleted + "]");
        if (classesAdapter != null) {
            classesAdapter.deleteImage(onImageDeleted);
        }
    }

}
