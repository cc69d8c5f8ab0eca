/*
 * Spinner preloaded with every AppLanguage constant that reports selections to an optional
 * listener and can be set from code by language. Every constructor runs the same setup. That setup
 * installs an adapter built from the enum's order and a selection callback that maps the chosen
 * position back to a constant by that same order.
 */
package vn.renlerio.kidsonline.parent.utils.language;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import vn.renlerio.kidsonline.parent.R;

public class LanguageSpinner extends AppCompatSpinner {
    private SelectLanguageListener selectLanguageListener;

    public LanguageSpinner(@NonNull Context context) {
        super(context);
        setupViews();
    }

    public LanguageSpinner(@NonNull Context context, int mode) {
        super(context, mode);
        setupViews();
    }

    public LanguageSpinner(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public LanguageSpinner(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    public LanguageSpinner(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
        setupViews();
    }

    public LanguageSpinner(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, @Nullable Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, defStyleRes, popupTheme);
        setupViews();
    }

    /**
     * The adapter and the selection callback both index into languageList, which follows
     * declaration order, so a given position means the same constant in both places.
     */
    private void setupViews() {
        setAdapter(new LanguageSpinnerAdapter(getContext(), R.layout.item_language, AppLanguage.languageList()));
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections reported before a listener is attached are dropped and are not
                // replayed later.
                if (selectLanguageListener != null) {
                    selectLanguageListener.onSelectedLanguage(AppLanguage.languageList().get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Finds the constant's position in declaration order. When it differs from the current one,
     * the change comes back through onItemSelected just like a user choice.
     */
    public void selectedLanguage(AppLanguage appLanguage) {
        setSelection(AppLanguage.languageList().indexOf(appLanguage));
    }

    /**
     * Returns this so the call can be chained on the spinner reference.
     */
    public LanguageSpinner setSelectLanguageListener(SelectLanguageListener selectLanguageListener) {
        this.selectLanguageListener = selectLanguageListener;
        return this;
    }

    public interface SelectLanguageListener {
        void onSelectedLanguage(AppLanguage appLanguage);
    }
}
