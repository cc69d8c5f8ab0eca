/*
 * Applies fonts bundled as files under the app's assets folder to TextViews. Each setter loads the
 * file named by one of the path constants through the view's own context and sets it on the view,
 * with no Typeface cached, so every call reads the asset again. setWeight instead derives a
 * weighted variant of the regular font, choosing the mechanism by platform version, and
 * getTypeFace returns a typeface for any asset path without applying it.
 */
package vn.renlerio.kidsonline.parent.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

public class FontUtils {
    public static final String MEDIUM = "fonts/Quicksand-Medium.ttf";
    public static final String SEMI_BOLD = "fonts/Quicksand-SemiBold.ttf";
    /**
     * EXTRA_BOLD and BOLD name the same file, so setExtraBold and setBold produce identical text.
     */
    public static final String EXTRA_BOLD = "fonts/Quicksand-Bold.ttf";
    public static final String OCRAS = "fonts/OCRAStd.otf";
    public static final String REGULAR = "fonts/Quicksand-Regular.ttf";
    public static final String LIGHT = "fonts/Quicksand-Light.ttf";
    public static final String BALOO = "fonts/Baloo-Regular.ttf";
    public static final String BOLD = "fonts/Quicksand-Bold.ttf";
    public static final String ICIEL_BRUSH = "fonts/iCiel-Brush-Up.ttf";

    public static void setBold(TextView textView) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), BOLD);
        textView.setTypeface(tf);
    }
    /**
     * path is relative to the assets root, e.g. one of the constants above; a path missing from
     * assets makes createFromAsset throw.
     */
    public static Typeface getTypeFace( Context context,String  path) {
       return  Typeface.createFromAsset(context.getAssets(), path);

    }

    public static void setMedium(TextView textView) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), MEDIUM);
        textView.setTypeface(tf);
    }

    /**
     * fontWeight follows the 1 to 1000 scale, e.g. 700 for bold; on API 28 and above it is applied
     * to the loaded regular face, on 26 and 27 it is passed to Typeface.Builder, and below 26 it
     * is ignored and plain regular is used.
     */
    public static void setWeight(TextView textView, final int fontWeight) {
        Typeface tf;
        if (Build.VERSION.SDK_INT >= 28) {
            tf = Typeface.create(Typeface.createFromAsset(textView.getContext().getAssets(), REGULAR),
                    fontWeight, false);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Typeface.Builder builder = new Typeface.Builder(textView.getContext().getAssets(), REGULAR)
                    .setWeight(fontWeight);
            tf = builder.build();
        } else {
            tf = Typeface.createFromAsset(textView.getContext().getAssets(), REGULAR);
        }

        textView.setTypeface(tf);
    }

    public static void setSemiBold(TextView textView) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), SEMI_BOLD);
        textView.setTypeface(tf);
    }

    public static void setExtraBold(TextView textView) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), EXTRA_BOLD);
        textView.setTypeface(tf);
    }


    public static void setRegular(TextView textView) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), REGULAR);
        textView.setTypeface(tf);
    }

    public static void setLight(TextView textView) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), LIGHT);
        textView.setTypeface(tf);
    }
    public static void setIcielBrush(TextView textView) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), ICIEL_BRUSH);
        textView.setTypeface(tf);
    }
    public static void setBaloo(TextView textView) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), BALOO);
        textView.setTypeface(tf);
    }
    /**
     * Accepts any asset path; note the argument order puts the path before the view, unlike
     * getTypeFace.
     */
    public static void setFont( String font,TextView textView) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), font);
        textView.setTypeface(tf);
    }
}
