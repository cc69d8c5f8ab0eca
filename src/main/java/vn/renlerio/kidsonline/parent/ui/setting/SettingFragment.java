/*
 * Shows the settings XML as a preference screen and watches the default shared preferences for a
 * change to the ls_language entry. On that change it reconfigures AppApi, applies the new locale
 * to the activity and to the fonts, and restarts the app at LoginActivity in a fresh task. The
 * listener is registered in onCreatePreferences and removed in onDestroy.
 */
package vn.renlerio.kidsonline.parent.ui.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.preference.PreferenceFragmentCompat;

import vn.renlerio.kidsonline.parent.FontsOverride;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.data.prefs.AppPreferencesHelper;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;

public class SettingFragment extends PreferenceFragmentCompat {
    private SharedPreferences preferences;
    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    /**
     * Auth value handed over by the activity; it is null after the no-argument constructor.
     */
    private final String auth;

    public SettingFragment(String auth) {
        this.auth = auth;
    }

    /**
     * Used when the fragment manager recreates the screen; the stored auth is read instead.
     */
    public SettingFragment() {
        this(null);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.settings);
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(getContext());
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Kept in a field so that onDestroy can unregister this same instance; SharedPreferences
        // keeps only a weak reference to its listeners.
        listener = (sharedPreferences, key) -> {
            if (key.equals("ls_language")) {
                // A change can arrive after the fragment has detached, when there is no activity
                // to restart.
                if (getActivity() == null) {
                    return;
                }
                // The passed auth is used first and the stored one is the fallback; the language
                // is read after the change, so AppApi gets the new code.
                AppApi.configAuth(auth != null ? auth : appPreferencesHelper.getAuth(), appPreferencesHelper.getAppLanguage().getCode());
                // The screens and fonts take the new language, as the login screen's switch does.
                ((BaseActivity) getActivity()).setLanguage(appPreferencesHelper.getAppLanguage().toLocale());
                FontsOverride.setFonts(getContext(), appPreferencesHelper.getAppLanguage().toLocale());
                // The clear-task flags drop the current back stack, so the app restarts from the
                // login screen alone.
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        };
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void onDestroy() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
        super.onDestroy();
    }
}
