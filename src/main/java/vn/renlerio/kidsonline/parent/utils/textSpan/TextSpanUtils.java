package vn.renlerio.kidsonline.parent.utils.textSpan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds styled text out of TextSpanObjects.
 */
public class TextSpanUtils {

    /**
     * Sets the pieces, in order and without separators, as the text of the view; each piece with
     * a colour is drawn in it. A null piece or null text is skipped.
     */
    public static void bindTextSpanForTextView(TextView textView, TextSpanObject... spans) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (TextSpanObject span : spans) {
            if (span == null || span.getText() == null) {
                continue;
            }
            int start = builder.length();
            builder.append(span.getText());
            if (span.getColor() != null) {
                builder.setSpan(new ForegroundColorSpan(span.getColor()), start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
    }
}
