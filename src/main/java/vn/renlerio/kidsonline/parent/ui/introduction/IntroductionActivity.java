/*
 * Shows a swipeable tutorial with one IntroFragment per drawable, plus Next and Skip controls.
 * Next moves forward one page and, on the last page, leaves through onBackPressed. Skip asks for
 * confirmation before leaving the same way. Both exits go through the overridden onBackPressed, so
 * they fade out. The presenter is injected before the layout is set and is attached to this view
 * before the pages are built.
 */
package vn.renlerio.kidsonline.parent.ui.introduction;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.pr.swalert.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.base.BaseFragment;
import vn.renlerio.kidsonline.parent.ui.PagerAdapter;
import vn.renlerio.kidsonline.parent.ui.introduction.fragment.IntroFragment;
import vn.renlerio.kidsonline.parent.utils.listener.OnPageSelectedListener;

public class IntroductionActivity extends BaseActivity implements IntroductionView {


    @Inject
    IntroductionPresenter<IntroductionView> presenter;
    ViewPager viewPager;
    TextView tvNext;
    TextView tvSkip;

    /**
     * Array order is page order, and each entry becomes one tutorial page.
     */
    final int[] drawables = {
            R.drawable.message_1,
            R.drawable.message_2,
            R.drawable.tab_3,
            R.drawable.tab_4,
            R.drawable.tab_5
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before presenter.onAttach below; otherwise presenter would still be
        // null there.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_introduction);

        viewPager = findViewById(R.id.viewPager);
        tvNext = findViewById(R.id.tv_next);
        tvSkip = findViewById(R.id.tv_skip);

        // skip, next
        tvNext.setOnClickListener(view -> onNextClicked());
        tvSkip.setOnClickListener(view -> onSkipClicked());

        // make light status bar
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);

        presenter.onAttach(this);
        List<BaseFragment> fragments = new ArrayList<>();

        // add fragment to tab view
        for (int drawable : drawables) {
            IntroFragment fragment = new IntroFragment();
            fragment.setImage(drawable);
            fragments.add(fragment);
        }
        // setup view pager
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeps every page alive at once. onNextClicked uses the pager's child count as the page
        // count.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener((OnPageSelectedListener) currentTab -> viewPager.getChildCount());

    }


    /**
     * handle next
     */
    void onNextClicked() {
        // Example with five pages: on index 4 the tutorial closes, and on index 2 the pager moves
        // to index 3.
        int nextTab = viewPager.getCurrentItem();
        if (nextTab == viewPager.getChildCount() - 1) {
            // at final fragment, then done tutorial
            onBackPressed();
            return;
        }
        // do next
        nextTab++;
        if (nextTab < viewPager.getChildCount()) {
            viewPager.setCurrentItem(nextTab);
        }
    }

    /**
     * alert user if skip tutorial
     */
    void onSkipClicked() {
        // ask user to skip it
        ToastUtils.alertYesNo(this, getString(R.string.wanna_skip_tutorial),
                result -> {
                    if (result) {
                        // The exit is posted 200 ms later on this thread's Handler rather than run
                        // inside the alert callback.
                        new Handler().postDelayed(this::onBackPressed, 200);
                    }
                });
    }

    /**
     * handle finish activity
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity. The transition call must follow it so the
        // fade replaces the default exit animation.
        super.onBackPressed();
        // add transition
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

}
