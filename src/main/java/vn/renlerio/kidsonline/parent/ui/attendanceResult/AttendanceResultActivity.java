/*
 * Shows one class's attendance for a chosen day as pager pages: an arrivals page always, and a
 * leaving page only when the current school has face attendance leave turned on. The class id and
 * name come from the intent extras. The day starts as today in both the date label and `time`.
 * Each date pick and each state restore rebuilds the pager through showAttendance. The presenter
 * must be injected and attached in onCreate before showAttendance reads the school from its data
 * manager, and the day survives recreation by parsing the label text in onSaveInstanceState.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.base.BaseFragment;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.ui.PagerAdapter;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.come.AttendanceComeFragment;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.AttendanceLeaveFragment;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.CustomDatePickerDialog;
import vn.renlerio.kidsonline.parent.utils.DateTimeUtils;
import vn.renlerio.kidsonline.parent.utils.FontUtils;
import vn.renlerio.kidsonline.parent.utils.listener.OnPageSelectedListener;
import vn.renlerio.kidsonline.parent.utils.view.TabLayoutHelper;

public class AttendanceResultActivity extends BaseActivity implements AttendanceResultView {

    /**
     * Selected date, in epoch seconds.
     */
    private long time = System.currentTimeMillis() / 1000;

    /**
     * Zero means no class has been set yet; onRestoreInstanceState relies on this to tell whether
     * the extras already supplied a class.
     */
    int classId = 0;
    String className;
    @Inject
    AttendanceResultPresenter<AttendanceResultView> presenter;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView tvDatePicker;
    /**
     * Stays -1 until the user changes page; after that it holds the page to reopen after a rebuild
     * and the tab to restyle as unselected on the next change.
     */
    private int selectedPage = -1;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("classId", classId);
        // Saves the day the user sees in the label, converted back to epoch seconds, rather than
        // the field, so restore reopens on the displayed date.
        outState.putLong("time", DateTimeUtils.getEpochFromddMMyyyy(tvDatePicker.getText().toString()));
        outState.putString("className", className);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onCreate runs before this. If it already read a class id from the extras, that class
        // wins, but the saved date is still restored.
        if (classId == 0) {
            classId = savedInstanceState.getInt("classId");
            className = savedInstanceState.getString("className");
        }
        time = savedInstanceState.getLong("time");
        tvDatePicker.setText(DateTimeUtils.get_ddMMyyyy_fromEpoch(time));
        // Rebuilds the pages so they use the restored class and date instead of the ones from
        // onCreate.
        showAttendance();
    }

    private void replaceFragment(long time) {
        AttendanceLeaveFragment frag = new AttendanceLeaveFragment();
        frag.setClassId(classId);
        frag.setTime(time);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, frag).commit();
        if (!TextUtils.isEmpty(className)) {
            setTitle(String.format(getString(R.string.attendance_result_of_class_in_date), className, DateTimeUtils.get_ddMMyyyy_fromEpoch(time)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection has to happen before presenter.onAttach and before showAttendance reads
        // presenter.getDataManager(); otherwise the presenter field is still null.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_attendance_result);
        tvDatePicker = findViewById(R.id.tv_date_picker);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tvDatePicker.setOnClickListener(v -> onDateClicked());
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClicked());
        presenter.onAttach(this);

        setTitle(getString(R.string.attendance_result));
        tvDatePicker.setVisibility(View.VISIBLE);
        tvDatePicker.setText(DateTimeUtils.getCurrentddMMyyyy());
        CommonUtils.setDrawableStart(tvDatePicker, R.drawable.ic_calendar);
        // Extras are optional; without them classId stays 0, className stays null and the title
        // stays the generic one.
        if (getIntent().getExtras() != null) {
            classId = getIntent().getExtras().getInt("classId");
            className = getIntent().getExtras().getString("className");
            if (!TextUtils.isEmpty(className))
                setTitle(String.format(getString(R.string.attendance_result_of_class_in_date), className, DateTimeUtils.getCurrentddMMyyyy()));
        }
        setStatusBarColor(R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        // First build of the pages; when state is being restored, onRestoreInstanceState builds
        // them again with the saved values.
        showAttendance();
    }


    public void showAttendance() {

        // Guards against a call before onCreate has looked up the views.
        if (viewPager == null) {
            return;
        }

        if (!TextUtils.isEmpty(className))
            setTitle(String.format(getString(R.string.attendance_result_of_class_in_date), className, DateTimeUtils.get_ddMMyyyy_fromEpoch(time)));
        viewPager.setVisibility(View.VISIBLE);
        List<BaseFragment> secondAttendanceFragmentList = new ArrayList<>();
        AttendanceComeFragment attendanceComeFragment = new AttendanceComeFragment();
        attendanceComeFragment.setFragmentTitle(getString(R.string.attendance_come));
        attendanceComeFragment.setClassId(classId);
        attendanceComeFragment.setTime(time);
        secondAttendanceFragmentList.add(attendanceComeFragment);
        // A null school is treated like a school without face leave, so only the arrivals page is
        // shown.
        School currentSchool = presenter.getDataManager().getCurrentSchool();
        if (currentSchool != null && currentSchool.useFaceAttendanceLeave()) {
            AttendanceLeaveFragment attendanceLeaveFragment = new AttendanceLeaveFragment();
            attendanceLeaveFragment.setClassId(classId);
            attendanceLeaveFragment.setFragmentTitle(getString(R.string.attendance_leave));
            attendanceLeaveFragment.setTime(time);
            secondAttendanceFragmentList.add(attendanceLeaveFragment);
        }

        PagerAdapter pagerAdapter = new PagerAdapter(this.getSupportFragmentManager(), secondAttendanceFragmentList);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive (one or two), so swiping does not recreate the fragments.
        viewPager.setOffscreenPageLimit(secondAttendanceFragmentList.size());
        // With a single page the tab strip is hidden and no page listener is added, so
        // selectedPage is left unchanged.
        if (secondAttendanceFragmentList.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            TabLayoutHelper tabLayoutHelper = new TabLayoutHelper(tabLayout, viewPager);
            tabLayoutHelper.setAutoAdjustTabModeEnabled(true);
            tabLayout.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            addCustomTab();
            // On a page change, the previous tab (tab 0 if nothing was selected yet) is set back
            // to regular style and the new one is highlighted; for example, swiping from 0 to 1
            // unstyles tab 0, sets selectedPage to 1 and styles tab 1.
            viewPager.addOnPageChangeListener(new OnPageSelectedListener() {
                @Override
                public void onPageSelected(int position) {
                    updateTabSelected(tabLayout.getTabAt(selectedPage == -1 ? 0 : selectedPage), false);
                    selectedPage = position;
                    updateTabSelected(tabLayout.getTabAt(selectedPage), true);
                }
            });
            // Returns to the page the user was on before the rebuild, for example after picking a
            // new date.
            if (selectedPage != -1) viewPager.setCurrentItem(selectedPage);
        }
    }


    /**
     * Swaps each tab's default view for the one built by PagerAdapter.getTabView;
     * updateTabSelected later looks up tv_tab_name inside that view. Any exception is swallowed,
     * so the remaining tabs keep their default views.
     */
    private void addCustomTab() {
        try {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab == null) continue;
                if (viewPager.getAdapter() != null) {
                    // Clears the existing custom view before the new one is set on the same tab.
                    tab.setCustomView(null);
                    tab.setCustomView(((PagerAdapter) viewPager.getAdapter()).getTabView(tabLayout.getContext(), tab, i));
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Does nothing for a missing tab or a tab without a custom view, for example when addCustomTab
     * failed.
     */
    void updateTabSelected(TabLayout.Tab tab, boolean selected) {
        if (tab == null) return;
        View customView = tab.getCustomView();
        if (customView == null) return;
        TextView tvTabName = customView.findViewById(R.id.tv_tab_name);
        if (selected) {
            FontUtils.setSemiBold(tvTabName);
            tvTabName.setTextColor(ContextCompat.getColor(customView.getContext(), R.color.colorPrimary));
        } else {
            FontUtils.setRegular(tvTabName);
            tvTabName.setTextColor(ContextCompat.getColor(customView.getContext(), R.color.textDefault));

        }
    }


    void onDateClicked() {
        // The label's day is parsed to epoch seconds and multiplied by 1000 because Joda's
        // DateTime takes milliseconds, so the dialog opens on the day being shown.
        DateTime now = new DateTime(DateTimeUtils.getEpochFromddMMyyyy(tvDatePicker.getText().toString().trim()) * 1000);
        CustomDatePickerDialog customDatePickerDialog = new CustomDatePickerDialog(this, now, dateTime -> {
            // The picked day is stored in seconds, mirrored into the label so onSaveInstanceState
            // sees it, and the pages are rebuilt for it.
            time = dateTime.getMillis() / 1000;
            tvDatePicker.setText(DateTimeUtils.get_ddMMyyyy_fromEpoch(dateTime.getMillis() / 1000L));
            showAttendance();
        });
        customDatePickerDialog.lockFuture().show();
    }


    void onBackClicked() {
        onBackPressed();
    }
}
