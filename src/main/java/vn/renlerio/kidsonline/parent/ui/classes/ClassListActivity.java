/*
 * Shows the current school's classes in a searchable grid and passes taps and class changes on to
 * other code. onCreate injects the presenter, builds the toolbar and grid, attaches itself and
 * asks the presenter for data. The presenter answers through showClasses, which creates the
 * adapter and wires the search box to the adapter's name filter. The event-bus handlers forward
 * face registrations, image deletions and class info updates to that adapter, and do nothing until
 * showClasses has created it.
 */
package vn.renlerio.kidsonline.parent.ui.classes;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;

import io.realm.RealmList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.login.Class;
import vn.renlerio.kidsonline.parent.utils.UIUtil;
import vn.renlerio.kidsonline.parent.utils.view.FloatingSearchView;

public class ClassListActivity extends BaseActivity implements ClassesView {

    RecyclerView rvClasses;
    FloatingSearchView floatingSearchView;
    ClassesAdapter classesAdapter;
    @Inject
    ClassesPresenter<ClassesView> presenter;
    private boolean isSelectClass = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because it fills the presenter field that is used at the end
        // of onCreate.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_classes);
        rvClasses = findViewById(R.id.rv_classes);
        floatingSearchView = findViewById(R.id.floating_search_view);
        setFullScreenToolbar(R.id.app_bar_layout);
        StatusBarUtil.setLightMode(this);
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClicked());
        setTitle(R.string.class_list);
        // A non-empty "title" extra replaces the default class-list title, and a missing
        // "isSelectClass" extra reads as false.
        if (getIntent().getExtras() != null) {
            String title = getIntent().getExtras().getString("title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            isSelectClass = getIntent().getExtras().getBoolean("isSelectClass");
        }
        rvClasses.setLayoutManager(new GridLayoutManager(this, UIUtil.getNumberOfColumn(this)));
        // The view must be attached before fetchData because fetchData calls showClasses on it. If
        // there is no current school, showClasses never runs and the grid stays empty.
        presenter.onAttach(this);
        presenter.fetchData();
    }

    void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void showClasses(RealmList<Class> classes) {
        // Each call builds a fresh adapter, which copies this list as its unfiltered backup.
        classesAdapter = new ClassesAdapter(classes, presenter);
        rvClasses.setAdapter(classesAdapter);
        // Only the new query is used, and each change re-filters the whole backup list by class
        // name.
        floatingSearchView.setOnQueryChangeListener((oldQuery, newQuery) -> {
            classesAdapter.getFilter().filter(newQuery);
        });
        floatingSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocusCleared() {
                // Losing focus throws away the typed query.
                floatingSearchView.clearQuery();
            }

            @Override
            public void onFocus() {

            }
        });
    }

    @Subscribe
    public void onEvent(Events.OnFaceRegistered e) {
        if (rvClasses != null) {
            // Posting to the view puts the adapter change on the UI thread, and the adapter is
            // checked again when the posted task runs.
            rvClasses.post(() -> {
                if (classesAdapter != null) {
                    classesAdapter.notifyStudent(e);
                }
            });
        }
    }

    @Subscribe
    public void onEvent(Events.OnImageDeleted e) {
        Log.d(getClass().getSimpleName(), "onEvent() called with: e = [" + e + "]");
        if (classesAdapter != null) {
            classesAdapter.deleteImage(e);
        }
    }

    @Subscribe
    public void onEvent(Events.OnUpdateClassInfo e) {
        if (classesAdapter != null) {
            classesAdapter.update(e);
        }
    }


    @Override
    public void showClass(Class studentClass) {
        // A tapped class is broadcast as OnClassClicked rather than opened here.
        EventBus.getDefault().post(new Events.OnClassClicked(studentClass));
    }
}
