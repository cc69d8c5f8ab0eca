/*
 * Shows the transporters passed in the intent as grouped, searchable cards and, in pick mode, lets
 * the user choose one and report it. onCreate reads the intent flags, attaches the injected
 * presenter and asks it to group the list. The presenter calls back onFetchDataSuccess, which
 * builds the expandable adapter and wires the search box to its filter. Tapping a card reaches
 * showTransporterDetail through the adapter, which stores the choice. The select button then posts
 * that choice with the student id on the EventBus and closes the screen. onDestroy releases the
 * expandable manager, the wrapped adapter and the animator.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.Transporter;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.TransporterContainer;
import vn.renlerio.kidsonline.parent.utils.view.FloatingSearchView;

public class TransporterActivity extends BaseActivity implements TransporterView {

    /**
     * Filled by the inject call in onCreate, so it is null before that line runs.
     */
    @Inject
    TransporterPresenter<TransporterView> presenter;

    RecyclerView recyclerView;

    FloatingSearchView floatingSearchView;

    SwipeRefreshLayout swipeRefreshLayout;

    TextView tvSend;

    TextView tvNoData;

    /**
     * Set from the "isPickMode" extra. When false, the select button is hidden, and taps still
     * record a choice but do not refresh the list to show it.
     */
    boolean isPickMode = false;
    /**
     * Set from the "allowPickNone" extra. When true, a "not selected" placeholder with id 0 is
     * added to the first group.
     */
    boolean allowPickNone = false;
    /**
     * Replaced by the "transporters" extra, which may be null. The refresh listener reuses this
     * same reference.
     */
    ArrayList<Transporter> transporters = new ArrayList<>();

    /**
     * The last tapped card. It is null until a tap, and while null the select button only shows a
     * warning.
     */
    private Transporter pickedTransporter;

    /**
     * Read from the "studentId" extra (getInt gives 0 when the key is absent) and sent back
     * together with the pick.
     */
    private int studentId;

    @Override
    public Transporter getPickedTransporter() {
        return pickedTransporter;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before presenter.onAttach below, or the presenter field would still
        // be null.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_transporters);

        recyclerView = findViewById(R.id.rv_contact);
        floatingSearchView = findViewById(R.id.floating_search_view);
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        tvSend = findViewById(R.id.tv_date_picker);
        tvNoData = findViewById(R.id.tv_no_data);

        // The view with id tv_date_picker serves as the select button on this screen.
        findViewById(R.id.tv_date_picker).setOnClickListener(v -> onSelectClicked());
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClicked());

        setTitle(R.string.ask_for_pick_up);

        tvSend.setText(R.string.select);
        tvSend.setVisibility(View.VISIBLE);
        // Clears any compound drawables so the button shows only its text.
        tvSend.setCompoundDrawablesRelative(null, null, null, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // getBoolean returns false for a missing key, so both modes default to off.
        if (getIntent().getExtras() != null) {
            isPickMode = getIntent().getExtras().getBoolean("isPickMode");
            allowPickNone = getIntent().getExtras().getBoolean("allowPickNone");
        }

        if (!isPickMode) {
            tvSend.setVisibility(View.GONE);
        } else {
            tvSend.setVisibility(View.VISIBLE);
        }

        // Attach before fetchData, because the presenter reports back through getMvpView during
        // that same call.
        presenter.onAttach(this);

        if (getIntent().getExtras() != null) {
            studentId = getIntent().getExtras().getInt("studentId");
            transporters = getIntent().getExtras().getParcelableArrayList("transporters");
            // Without a list extra nothing is fetched, so the list and the no-data text keep their
            // layout state.
            if (transporters != null) {
                presenter.fetchData(this, isPickMode, transporters);
            }
        }

        // The pull gesture is disabled here. The listener would repeat the fetch with the same
        // list.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(
                () -> presenter.fetchData(this, isPickMode, transporters)
        );

        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Handles the select button, which is visible only in pick mode.
     */
    void onSelectClicked() {
        if (pickedTransporter == null) {
            onWarning(getString(R.string.you_have_not_picked_transporter));
        } else {
            // Sends the pick and the student id to EventBus subscribers, then finish closes this
            // screen.
            EventBus.getDefault().post(new Events.OnTransporterPicked(pickedTransporter, studentId));
            finish();
        }
    }

    void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void hideLoading() {
        // Stops the swipe spinner when the layout exists, then lets the base class hide its own
        // indicator.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // While the swipe spinner already shows progress, the base loading indicator is skipped so
        // the two never appear together.
        if (swipeRefreshLayout.isRefreshing()) {
            return;
        }
        super.showLoading();
    }


    /**
     * Recreated on every onFetchDataSuccess and released in onDestroy.
     */
    protected RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    /**
     * The wrapper the RecyclerView actually holds. Selection changes call notifyDataSetChanged on
     * this wrapper.
     */
    protected RecyclerView.Adapter mWrappedAdapter;

    @Override
    public void onFetchDataSuccess(List<TransporterContainer> containers) {
        // setup expandable feature and RecyclerView
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
        // Groups start expanded. Since the adapter refuses expand and collapse, every group stays
        // open.
        mRecyclerViewExpandableItemManager.setDefaultGroupsExpandedState(true);

        // The placeholder is marked by id 0, so the view holder hides its avatar, phone and note.
        // Picking it reports a transporter with id 0. It goes into whichever group comes first,
        // e.g. REGULARLY when that group has entries.
        if (allowPickNone) {
            Transporter transporter = new Transporter();
            transporter.setId(0);
            transporter.setName(getString(R.string.not_selected));
            containers.get(0).addTransporter(transporter);
        }

        // The adapter gets the presenter so it can reach this view for taps and for the current
        // pick.
        TransporterContainerAdapter adapter = new TransporterContainerAdapter(containers, isPickMode, presenter);
        adapter.setAllowPickNone(allowPickNone);
        // wrap for expanding
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(adapter);

        final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();

        // Disable change animations.
        animator.setSupportsChangeAnimations(false);

        recyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter

        recyclerView.setItemAnimator(animator);
        recyclerView.setHasFixedSize(false);

        // NOTE: need to call attachRecyclerView() after RecyclerView.setAdapter()
        mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);

        // Each query change runs the adapter filter. Android's Filter runs performFiltering off
        // the main thread and publishResults on it.
        floatingSearchView.setOnQueryChangeListener((oldQuery, newQuery) ->
                adapter.getFilter().filter(newQuery)
        );

        floatingSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {

            }

            @Override
            public void onFocusCleared() {
                // Leaving the search box empties the query text.
                floatingSearchView.clearQuery();
            }
        });

        // Checks the rows the wrapped adapter shows. The presenter drops empty groups, so zero
        // means it returned no groups.
        if (mWrappedAdapter.getItemCount() > 0) {
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTransporterDetail(Transporter transporter) {
        // Stores any tapped card. In pick mode the whole list rebinds, so onBindChildViewHolder
        // moves the highlight stroke to this card.
        pickedTransporter = transporter;
        if (isPickMode) {
            mWrappedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the manager first, then detaches the animator and adapter from the
        // RecyclerView, then releases the wrapper chain. Each field is nulled so a repeated call
        // skips it.
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        super.onDestroy();
    }
}
