/*
 * Lists the app's selectable languages, each pairing a language code with a display label and a
 * flag drawable. Lookups by code or by the system language fall back to English when nothing
 * matches.
 */
package vn.renlerio.kidsonline.parent.utils.language;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import vn.renlerio.kidsonline.parent.R;

public enum AppLanguage {
    EN("en", "English", R.drawable.flag_en_small),
    VI("vi", "Tiếng Việt", R.drawable.flag_vi_small),
    LO("lo", "ພາສາລາວ", R.drawable.flag_la_small),
    ID("id", "Bahasa Indonesia", R.drawable.flag_id_small),
    ;
    private String code;
    private String text;
    /**
     * Built on first use by toLocale and then reused by that constant.
     */
    private Locale locale;
    private final int flag;

    AppLanguage(String code, String text, int flag) {
        this.code = code;
        this.text = text;
        this.flag = flag;
    }

    /**
     * Scans all constants comparing codes. An unknown or null code returns EN, so "fr" gives EN.
     */
    public static AppLanguage getLanguage(String code) {
        for (AppLanguage appLanguage : values()) {
            if (appLanguage.code.equals(code)) {
                return appLanguage;
            }
        }
        return EN;
    }

    public String getCode() {
        return this.code;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Changes a shared enum constant, so the new label appears wherever getText or toString is
     * read later.
     */
    public void setText(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    public int getFlag() {
        return flag;
    }

    public static List<AppLanguage> languageList() {
        return Arrays.asList(values());
    }

    /**
     * Compares only the language part of the system locale, so a regional variant such as vi_VN
     * still maps to VI.
     */
    public static AppLanguage getLanguageSystem() {
        for (AppLanguage appLanguage : values()) {
            if (appLanguage.code.equals(LanguageUtils.getSystemLanguage().getLanguage())) {
                return appLanguage;
            }
        }
        return EN;
    }

    public Locale toLocale() {
        if (locale == null) {
            locale = new Locale(code);
        }
        return locale;
    }

}
