/*
 * Supplies a caller-owned list of BaseFragment pages to a view pager and builds custom tab views
 * that show each page's title and an unseen-count badge. Because getItemPosition always returns
 * POSITION_NONE, every notifyDataSetChanged makes the pager treat each page as changed and rebuild
 * it, and each fragment the pager asks about gets update() called first. getTabView styles the
 * label by the tab's selected state and reads the title through getPageTitle.
 */
package vn.renlerio.kidsonline.parent.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseFragment;
import vn.renlerio.kidsonline.parent.utils.FontUtils;

public class PagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * getCount or getItem.
     */
    private final List<BaseFragment> fragments;

    public PagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Casting null yields null, so the check below still works; an object that is not a
        // BaseFragment would throw ClassCastException here.
        BaseFragment fragment = ((BaseFragment) object);
        if (fragment != null) {
            fragment.update();
        }
        // Returned even for pages that still exist, so notifyDataSetChanged rebuilds every page
        // instead of keeping the fragment it already shows.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Guards only the empty list; any other out-of-range position still throws from get.
        if (fragments.size() == 0) {
            return "";
        }
        return fragments.get(position).getFragmentTitle();
    }

    public View getTabView(Context context, TabLayout.Tab tab, int position) {
        // Asks the page itself for its badge count, then delegates to the overload below.
        int unseen = fragments.get(position).getTabIndicatorCount();
        return getTabView(context, tab, unseen, position);
    }

    /**
     * Inflates a fresh view on each call; a selected tab gets semibold primary-color text and any
     * other tab gets regular default-color text, and an unseen count of 0 hides the badge while
     * any other value, negatives included, is shown as text, e.g. 3 shows "3".
     */
    public View getTabView(Context context, TabLayout.Tab tab, int unseen, int position) {
        View tabView = View.inflate(context, R.layout.tab_message, null);
        TextView searchTextLimit = tabView.findViewById(R.id.tv_tab_name);
        if (tab.isSelected()) {
            FontUtils.setSemiBold(searchTextLimit);
            searchTextLimit.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            FontUtils.setRegular(searchTextLimit);
            searchTextLimit.setTextColor(
                    ContextCompat.getColor(context, R.color.textDefault));
        }
        TextView textNoti = tabView.findViewById(R.id.tv_tab_count);
        if (unseen == 0) {
            textNoti.setVisibility(View.GONE);
        } else {
            textNoti.setVisibility(View.VISIBLE);
            textNoti.setText(String.valueOf(unseen));
        }
        searchTextLimit.setText(getPageTitle(position));
        return tabView;
    }
}
