package vn.renlerio.kidsonline.parent.ui.attendanceResult;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for temperature text that rebuilds what the field would contain after the edit and
 * checks it against a pattern. The pattern is built from the two digit-count settings. With the
 * defaults it becomes "(([11-9])([0-9]?)?)?(\.[0-9]?)?", which allows an optional whole part of
 * one or two digits starting with 1 to 9, then an optional dot with at most one digit. The
 * builder-style setters return this so they can be chained.
 */
public class FilterTemperature implements InputFilter {
    private int maxDigitsBeforeDecimalPoint = 2;
    private int maxDigitsAfterDecimalPoint = 1;
    private float maxTemperature = 45f;
    private float minTemperature = 20f;

    public FilterTemperature setMaxDigitsBeforeDecimalPoint(int maxDigitsBeforeDecimalPoint) {
        this.maxDigitsBeforeDecimalPoint = maxDigitsBeforeDecimalPoint;
        return this;
    }

    public FilterTemperature setMaxDigitsAfterDecimalPoint(int maxDigitsAfterDecimalPoint) {
        this.maxDigitsAfterDecimalPoint = maxDigitsAfterDecimalPoint;
        return this;
    }

    public FilterTemperature setMaxTemperature(float maxTemperature) {
        this.maxTemperature = maxTemperature;
        return this;
    }

    public FilterTemperature setMinTemperature(float minTemperature) {
        this.minTemperature = minTemperature;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //get the current text in the EditText
        StringBuilder sb = new StringBuilder(dest);
        //add the new string - in case insertions anywhere but the end
        sb.replace(dstart, dend, source.subSequence(start, end).toString());
        //if the edit is good, we return null (take it)
        String tmp = "(([" + (maxDigitsBeforeDecimalPoint - 1) + "" + maxDigitsAfterDecimalPoint + "-9])([0-9]?)?)?(\\.[0-9]?)?";
        // A failing result is refused. For an insertion the new text is replaced with "". For a
        // deletion (empty source) the deleted span is handed back, so the text stays as it was.
        // For example, "37.5" passes, while typing a 5 after "37" gives "375" and is dropped.
        if (!sb.toString().matches(tmp)) {
            if (source.length() == 0) {
                return dest.subSequence(dstart, dend);
            }
            return "";
        }
        return null;
    }
}
