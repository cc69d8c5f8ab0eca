/*
 * Checks FilterTemperature by appending characters one at a time to a filtered EditText, so the
 * filter judges each keystroke on its own.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterTemperatureTest {

    /**
     * Types the text a key at a time into a field filtered as the result rows filter theirs.
     */
    private static String typed(String keys) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new FilterTemperature()});
        for (char key : keys.toCharArray()) {
            field.getText().append(key);
        }
        return field.getText().toString();
    }

    @Test
    public void temperatureKeepsTwoDigitsOneDecimalAndNoLeadingZero() {
        // Per these cases, a third integer digit is dropped, a second decimal is dropped, a
        // leading 0 is refused so "0.5" becomes ".5", and letters are dropped.
        assertEquals("36.5", typed("36.5"));
        assertEquals("36", typed("365"));
        assertEquals("37.8", typed("37.85"));
        assertEquals(".5", typed("0.5"));
        assertEquals("38", typed("3a8"));
    }
}
