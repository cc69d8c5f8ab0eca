/*
 * Logs in as the teacher, opens the about screen from the drawer's About entry and checks its two
 * lists. The module list holds two pages, and its second row opens the school's page in a browser
 * under the server's base URL. The contact list holds only the stored contacts. Its email row
 * sends a mail and its phone row opens the dialer.
 */
package vn.renlerio.kidsonline.parent.ui.about;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vn.renlerio.kidsonline.parent.AppTestSupport;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AboutActivityTest {

    @Test
    public void drawerAboutShowsTheSchoolsPagesAndSupportContacts() {
        HomeAttendanceActivity home = AppTestSupport.logIn("teacher", "123456");
        Intent intent = AppTestSupport.openFromDrawer(home, R.string.about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // Idling the main looper runs the posted work, so both RecyclerViews have laid out their
        // rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView modules = about.findViewById(R.id.rv_modules);
        assertEquals(2, modules.getAdapter().getItemCount());
        TextView page = modules.getChildAt(1).findViewById(R.id.tv_name);
        assertEquals("Giới thiệu Trường Mầm non Hoa Sen", page.getText().toString());
        // The click starts an ACTION_VIEW intent whose data is the server base URL with
        // "about/school" appended.
        modules.getChildAt(1).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(AppTestSupport.useServer().baseUrl() + "about/school", web.getDataString());

        // Zalo, email and phone are stored; Facebook and Skype are empty and left out.
        RecyclerView contacts = about.findViewById(R.id.rv_contacts);
        assertEquals(3, contacts.getAdapter().getItemCount());
        assertEquals(about.getString(R.string.email),
                ((TextView) contacts.getChildAt(1).findViewById(R.id.name)).getText().toString());
        contacts.getChildAt(1).performClick();
        // The email row starts a chooser, so the ACTION_SEND intent is read from its EXTRA_INTENT
        // extra, not from the started intent itself.
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"hotro@hoasen.edu.vn"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        contacts.getChildAt(2).performClick();
        // The phone row starts the dialer directly, with no chooser around it.
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:02439998888", call.getDataString());
    }
}
