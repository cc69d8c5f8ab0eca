/*
 * Hosts the settings screen: once Dagger has injected the DataManager, it applies the preference
 * theme, a full-screen toolbar and a white light-mode status bar, then adds a SettingFragment that
 * carries the current auth value.
 */
package vn.renlerio.kidsonline.parent.ui.setting;

import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.DataManager;

public class SettingActivity extends BaseActivity implements SettingView {

    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because the fragment added below reads dataManager.getAuth().
        getActivityComponent().inject(this);
        setTheme(R.style.PrefTheme);
        setTitle(R.string.setting);
        setContentView(R.layout.activity_setting);
        setFullScreenToolbar(R.id.toolbar);
        setStatusBarColor(R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle(R.string.setting);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would leave two copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, new SettingFragment(dataManager.getAuth()), "setting")
                    .commit();
        }
    }
}
