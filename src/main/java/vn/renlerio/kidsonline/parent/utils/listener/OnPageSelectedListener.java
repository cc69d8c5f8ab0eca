/*
 * Lets a lambda handle only page selection by giving the other two ViewPager page-change callbacks
 * empty default bodies.
 */
package vn.renlerio.kidsonline.parent.utils.listener;

import androidx.viewpager.widget.ViewPager;

public interface OnPageSelectedListener extends ViewPager.OnPageChangeListener {

    @Override
    void onPageSelected(int position);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no-op
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        // no-op
    }

}
