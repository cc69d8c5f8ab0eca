package vn.renlerio.kidsonline.parent.utils.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Links a TabLayout to a ViewPager (one tab per page, titled by the adapter's page titles) and can
 * pick the tab mode by itself: fixed tabs that share the width when all tabs fit at their natural
 * width, scrollable tabs when they do not.
 */
public class TabLayoutHelper {

    private final TabLayout tabLayout;
    private boolean autoAdjustTabMode;

    private final View.OnLayoutChangeListener layoutChangeListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> v.post(this::adjustTabMode);

    /**
     * Creates the tabs at once from the pager's current adapter, so callers can style them right
     * after construction.
     */
    public TabLayoutHelper(TabLayout tabLayout, ViewPager viewPager) {
        this.tabLayout = tabLayout;
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * When enabled, the mode is checked again after every layout of the tab strip, e.g. after
     * custom tab views are set or the screen rotates.
     */
    public void setAutoAdjustTabModeEnabled(boolean enabled) {
        if (autoAdjustTabMode == enabled) {
            return;
        }
        autoAdjustTabMode = enabled;
        if (enabled) {
            tabLayout.addOnLayoutChangeListener(layoutChangeListener);
            tabLayout.post(this::adjustTabMode);
        } else {
            tabLayout.removeOnLayoutChangeListener(layoutChangeListener);
        }
    }

    /**
     * Adds up the natural widths of the tab views and compares them with the room the TabLayout
     * has. The mode is only set when it changes, so this settles after one extra layout.
     */
    private void adjustTabMode() {
        if (!autoAdjustTabMode || tabLayout.getWidth() == 0 || tabLayout.getChildCount() == 0) {
            return;
        }
        View strip = tabLayout.getChildAt(0);
        if (!(strip instanceof ViewGroup)) {
            return;
        }
        ViewGroup tabStrip = (ViewGroup) strip;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalWidth = 0;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            tabView.measure(unspecified, unspecified);
            totalWidth += tabView.getMeasuredWidth();
            if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                totalWidth += params.leftMargin + params.rightMargin;
            }
        }
        int available = tabLayout.getWidth() - tabLayout.getPaddingLeft() - tabLayout.getPaddingRight();
        int mode = totalWidth <= available ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE;
        if (tabLayout.getTabMode() != mode) {
            tabLayout.setTabMode(mode);
            if (mode == TabLayout.MODE_FIXED) {
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            }
        }
    }
}
