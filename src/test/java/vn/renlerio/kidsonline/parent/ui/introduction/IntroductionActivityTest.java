/*
 * Robolectric test of the tutorial that LoginActivity launches on a first start. The Next button
 * pages through the ViewPager and closes the tutorial on its last page with a fade-out. Skip
 * closes it only after the confirm dialog's positive button; the negative button leaves it open.
 */
package vn.renlerio.kidsonline.parent.ui.introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    @Test
    public void firstStartShowsTheTutorialWhichEndsOnItsLastPageOrOnAConfirmedSkip() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent tutorial = shadowOf(login).getNextStartedActivity();
        assertEquals(IntroductionActivity.class.getName(), tutorial.getComponent().getClassName());

        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, tutorial).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewPager);
        // Pages run 0 to 4: four Next clicks reach pages 1 to 4, and the fifth click, made on page
        // 4, finishes the activity.
        for (int page = 1; page < 5; page++) {
            intro.findViewById(R.id.tv_next).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        intro.findViewById(R.id.tv_next).performClick();
        assertTrue(intro.isFinishing());
        assertEquals(R.anim.fade_out, shadowOf(intro).getPendingTransitionExitAnimationResourceId());

        // A recreated tutorial still shows its pictures.
        IntroductionActivity skipped = Robolectric.buildActivity(IntroductionActivity.class, tutorial).setup().recreate().get();
        assertNotNull(((ImageView) skipped.findViewById(R.id.image)).getDrawable());
        skipped.findViewById(R.id.tv_skip).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(skipped.getString(R.string.wanna_skip_tutorial),
                ((TextView) ask.findViewById(android.R.id.title)).getText().toString());
        // button2 is the dialog's negative button. After a simulated second of delayed work, the
        // activity is still not finishing.
        ask.findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(skipped.isFinishing());
        skipped.findViewById(R.id.tv_skip).performClick();
        // button1, the positive button, confirms the skip; the second of idling lets any delayed
        // finish run before the check.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(skipped.isFinishing());
    }
}
