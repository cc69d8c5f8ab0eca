/*
 * Shows the transporters of one student as a searchable list or a three-column grid, and opens a
 * detail dialog when one is tapped. onCreate binds the views, injects and attaches the presenter,
 * then asks it to load data for the student and class ids from the intent. The presenter calls
 * back showData, which stores the transporters and builds an adapter. The mode switch and the
 * presenter share the display mode stored in DataManager, and every mode change or reload replaces
 * the adapter. Search text goes to the current adapter's filter.
 */
package vn.renlerio.kidsonline.parent.ui.transporterList;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.classList.ParentStudentResponse;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.ui.transporterList.adapter.OnClickTransporterListener;
import vn.renlerio.kidsonline.parent.ui.transporterList.adapter.TransporterAdapter;
import vn.renlerio.kidsonline.parent.ui.transporterList.adapter.TransporterGridAdapter;
import vn.renlerio.kidsonline.parent.ui.transporterList.adapter.TransporterListAdapter;
import vn.renlerio.kidsonline.parent.ui.transporterList.detail.TransporterDetailDialog;
import vn.renlerio.kidsonline.parent.utils.view.FloatingSearchView;

public class TransporterListActivity extends BaseActivity implements TransporterListView, OnClickTransporterListener {
    @Inject
    TransporterListPresenter<TransporterListView> presenter;
    RecyclerView rvClasses;
    TextView tvToolbarTitle;
    SwitchCompat swListEnable;
    FloatingSearchView floatingSearchView;
    View rootView;
    /**
     * Latest transporters from the server; null until showData runs, and each new adapter is built
     * over this list.
     */
    private List<TransporterStudent> listTransporter;
    /**
     * Replaced on every showData and every mode change, so it is null only before the first
     * successful load.
     */
    private TransporterAdapter transporterAdapter;
    private int studentId;
    private int classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_list);
        rvClasses = findViewById(R.id.rv_classes);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        swListEnable = findViewById(R.id.sw_mode);
        floatingSearchView = findViewById(R.id.floating_search_view);
        rootView = findViewById(R.id.root);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBack());
        // Injection must come before onAttach and getData, because both use the presenter field.
        getActivityComponent().inject(this);
        presenter.onAttach(this);
        swListEnable.setOnCheckedChangeListener((buttonView, isChecked) -> onModeChanged());
        bindViews();
        // A missing extra reads as -1, which the check below treats like any id under 1: no
        // request is made, no adapter is created and the list stays empty.
        studentId = getIntent().getIntExtra("studentId", -1);
        classId = getIntent().getIntExtra("classId", -1);
        if (studentId < 1 || classId < 1) {
            return;
        }
        presenter.getData(studentId, classId);
    }

    private void bindViews() {
        setFullScreenToolbar(R.id.app_bar_layout);
        tvToolbarTitle.setText(R.string.ask_for_pick_up);
        floatingSearchView.setOnQueryChangeListener((oldQuery, newQuery) -> {
            // the adapter only exists once data has been loaded
            if (transporterAdapter != null) {
                transporterAdapter.getFilter().filter(newQuery);
            }
        });
        floatingSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocusCleared() {
                floatingSearchView.clearQuery();
            }

            @Override
            public void onFocus() {

            }
        });
    }

    void onBack() {
        onBackPressed();
    }

    /**
     * Either event reloads the same student and class with the ids read in onCreate; a successful
     * response rebuilds the adapter through showData.
     */
    @Subscribe
    public void onUpdate(Events.OnTransporterChanged e) {
        presenter.getData(studentId, classId);
    }

    @Subscribe
    public void onUpdate(Events.OnFaceTransporterDelete of) {
        presenter.getData(studentId, classId);
    }

    @Override
    public void showData(ParentStudentResponse parentStudentResponse) {
        listTransporter = parentStudentResponse.getTransporters();
        // Syncs the switch to the stored mode. If this changes the switch's state, its listener
        // runs onModeChanged, which stores the same mode and builds an adapter before the call
        // below builds another.
        swListEnable.setChecked(presenter.isGirlViewMode());
        setAdapterAlbum();
    }

    @Override
    public void onClickTransporter(TransporterStudent data) {
        // A new dialog is created for each tap and shows the tapped transporter.
        TransporterDetailDialog transporterDetailDialog = new TransporterDetailDialog();
        transporterDetailDialog.setTransporterStudent(data);
        transporterDetailDialog.show(getSupportFragmentManager(), TransporterDetailDialog.TAG);
    }

    /**
     * Switch on stores mode 1 (grid), switch off stores 2 (list); the adapter is then rebuilt to
     * match.
     */
    void onModeChanged() {
        presenter.setDisplayMode(swListEnable.isChecked());
        setAdapterAlbum();
    }

    /**
     * Chooses the layout and adapter from the stored mode, not from the switch, so both agree
     * after setDisplayMode. A new adapter starts from the full listTransporter, so an active
     * search filter is dropped while its text stays in the search view.
     */
    private void setAdapterAlbum() {
        if (presenter.isGirlViewMode()) {
            rvClasses.setLayoutManager(new GridLayoutManager(this, 3));
            transporterAdapter = new TransporterGridAdapter(listTransporter, this);
        } else {
            rvClasses.setLayoutManager(new LinearLayoutManager(this));
            transporterAdapter = new TransporterListAdapter(listTransporter, this);
        }
        rvClasses.setAdapter(transporterAdapter);
        rvClasses.getAdapter().notifyDataSetChanged();
    }
}
