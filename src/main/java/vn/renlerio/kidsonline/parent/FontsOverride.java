/*
 * Replaces Typeface's static built-in font fields by reflection with a font loaded from assets.
 * setFonts picks the asset by locale: a Lao locale gets phetsarath, and any other locale gets
 * Quicksand Medium. It passes each field name to setDefaultFont, which loads the typeface and
 * hands it to replaceFont to write into the static field. Only views that read these fields after
 * the call see the new font.
 */
package vn.renlerio.kidsonline.parent;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.util.Locale;

import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

/**
 * Overrides the default typefaces with fonts from the assets.
 */
public final class FontsOverride {
    public static void setDefaultFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        // Loads a new Typeface from assets on each call, so setFonts reads the same file four
        // times.
        final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
        replaceFont(defaultFontNameToOverride, customFontTypeface);
    }

    protected static void replaceFont(String staticTypefaceFieldName, final Typeface newTypeface) {
        try {
            // The name must match a field declared on Typeface itself, such as "DEFAULT". If it
            // does not, the stack trace is printed and that font stays unchanged.
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            // A null target is used because the field is static.
            staticField.set(null, newTypeface);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setFonts(Context ctx, Locale locale) {
        // Locale.equals needs every part to match the locale from AppLanguage.LO; any other locale
        // goes to the Quicksand branch.
        if (locale.equals(AppLanguage.LO.toLocale())) {
            setDefaultFont(ctx, "DEFAULT", "fonts/phetsarath.ttf");
            setDefaultFont(ctx, "MONOSPACE", "fonts/phetsarath.ttf");
            setDefaultFont(ctx, "SERIF", "fonts/phetsarath.ttf");
            setDefaultFont(ctx, "SANS_SERIF", "fonts/phetsarath.ttf");
        } else {
            setDefaultFont(ctx, "DEFAULT", "fonts/Quicksand-Medium.ttf");
            setDefaultFont(ctx, "MONOSPACE", "fonts/Quicksand-Medium.ttf");
            setDefaultFont(ctx, "SERIF", "fonts/Quicksand-Medium.ttf");
            setDefaultFont(ctx, "SANS_SERIF", "fonts/Quicksand-Medium.ttf");
        }
    }
}
