/*
 * Drives the login screen. onCreate binds the layout, starts looping background animations, wires
 * the inputs and a server picker, and attaches the injected presenter. It then either runs a
 * first-launch flow or restores saved state and prepares login. The region choice is a boolean in
 * the root preferences and is shown as a label and flag. The server URLs are also kept there and
 * copied into Constants before API auth is configured. A login tap hands the trimmed fields and
 * the save-password state to the presenter, which answers through the LoginView callbacks.
 * Keyboard height reports lift the form so the login button clears the keyboard.
 */
package vn.renlerio.kidsonline.parent.ui.login;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.PopupMenu;

import com.github.florent37.viewanimator.ViewAnimator;
import com.jaeger.library.StatusBarUtil;
import com.pr.swalert.SweetAlertDialog;

import javax.inject.Inject;

import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.model.login.DataLogin;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.databinding.ActivityLoginBinding;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.forgotPassword.ForgotPasswordActivity;
import vn.renlerio.kidsonline.parent.ui.introduction.IntroductionActivity;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.Constants;
import vn.renlerio.kidsonline.parent.utils.UIUtil;
import vn.renlerio.kidsonline.parent.utils.keyboard.KeyboardHeightObserver;
import vn.renlerio.kidsonline.parent.utils.keyboard.KeyboardHeightProvider;

public class LoginActivity extends BaseActivity implements LoginView, KeyboardHeightObserver {
    ActivityLoginBinding binding;
    /**
     * Looked up by id rather than through the binding; its checked state is passed to the
     * presenter as the save-password flag.
     */
    AppCompatCheckBox cbSwitchSavePassword;

    @Inject
    LoginPresenter<LoginView> presenter;
    /**
     * When true, back closes the account picker instead of leaving the screen; closeAccountPicker
     * sets it back to false.
     */
    private boolean shouldBackTwice = false;
    private KeyboardHeightProvider keyboardHeightProvider;

    /**
     * Set once a hide slide has finished. The first hide takes 1000 ms and later ones take 200 ms.
     */
    private boolean isFinish = false;

    /**
     * Pops the region menu under the region row. It is shown through MenuPopupHelper with forced
     * icons rather than through the popup itself, which needs the cast to MenuBuilder.
     */
    void onRegionClicked() {
        final PopupMenu popup = new PopupMenu(LoginActivity.this, binding.cstRegion);
        popup.getMenuInflater().inflate(R.menu.menu_region, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.it_global:
                    usingVietnamLocale(false);
                    break;
                case R.id.it_vietnam:
                    usingVietnamLocale(true);
                    break;
            }
            // True is returned for any item, so an unknown id is consumed and changes nothing.
            return true;
        });
        MenuPopupHelper menuHelper = new MenuPopupHelper(LoginActivity.this,
                (MenuBuilder) popup.getMenu(),
                binding.cstRegion
        );
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    /**
     * Nothing stored yet means Vietnam.
     */
    private boolean isUsingVietnamLocale() {
        return presenter.getDataManager().getRootPreference().getBoolean("userVN", true);
    }

    private void usingVietnamLocale(boolean b) {
        // apply updates the in-memory preferences at once, so the read in changeViewRegion just
        // after already sees the new value.
        presenter.getDataManager().getRootPreference().edit().putBoolean("userVN", b).apply();
        changeViewRegion();
    }

    private void changeViewRegion() {
        if (isUsingVietnamLocale()) {
            changeViewRegion(getString(R.string.vietnam), AppCompatResources.getDrawable(this, R.drawable.flag_vi_small));
        } else {
            changeViewRegion(getString(R.string.global), AppCompatResources.getDrawable(this, R.drawable.ic_planet_earth));
        }
    }

    /**
     * Each refresh also calls setFirstLoginLocal. Both the first-launch dialog pick and the
     * refresh at the end of onCreate go through it.
     */
    private void changeViewRegion(String region, Drawable flag) {
        binding.tvRegion.setText(region);
        binding.ivRegion.setImageDrawable(flag);
        presenter.getDataManager().setFirstLoginLocal();
    }

    void onForgotPasswordClicked() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    /**
     * Shows the server switch with the stored core URL, or a default, and copies that URL into
     * Constants.CORE_URL. Picking a menu item stores its title as the new URL, updates Constants
     * and the label, and configures auth again, so later API calls use the picked server.
     */
    private void handleServerSwitch() {
        final SharedPreferences rootPreference = presenter.getDataManager().getRootPreference();
        String coreUrl = rootPreference.getString("core_url", "https://portal.example/");
        Constants.CORE_URL = coreUrl;
        binding.cbServer.setVisibility(View.VISIBLE);
        binding.cbServer.setText(coreUrl);
        binding.cbServer.setOnClickListener(v -> {
            final PopupMenu popup = new PopupMenu(binding.cbServer.getContext(), binding.cbServer);
            popup.getMenuInflater().inflate(R.menu.menu_server, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                rootPreference.edit().putString("core_url", item.getTitle().toString()).apply();
                Constants.CORE_URL = item.getTitle().toString();
                binding.cbServer.setText(Constants.CORE_URL);
                AppApi.configAuth(presenter.getDataManager().getAuth(),
                        presenter.getDataManager().getAppLanguage().getCode());
                return true;
            });
            MenuPopupHelper menuHelper = new MenuPopupHelper(binding.cbServer.getContext(),
                    (MenuBuilder) popup.getMenu(),
                    binding.cbServer
            );
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
        });
        // Auth is configured once at startup, after Constants.CORE_URL is set, whether or not the
        // menu is ever used.
        AppApi.configAuth(presenter.getDataManager().getAuth(), presenter.getDataManager().getAppLanguage().getCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the window is created.
        setTheme(R.style.AppThemeNoActionBar);
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Injection must come before setupView and handleServerSwitch, which reach the DataManager
        // through the presenter.
        getActivityComponent().inject(this);
        setContentView(binding.getRoot());
        StatusBarUtil.setLightMode(this);
        cbSwitchSavePassword = findViewById(R.id.cb_switch_save_password);

        binding.tvForgotPassword.setOnClickListener(view -> onForgotPasswordClicked());
        binding.cstRegion.setOnClickListener(view -> onRegionClicked());

        binding.edtUsername.setHint("");
        binding.edtPassword.setHint("");
        binding.edtUsername.setHint(R.string.username);
        binding.edtPassword.setHint(R.string.password);
        binding.btnLogin.setText(R.string.login);
        binding.tvVersion.setText(String.format("%s %s | Attendance", R.string.version, "1.0.0"));
        binding.groupRegion.setVisibility(View.VISIBLE);
        startBgAnimation();
        setupView();
        handleServerSwitch();
        // Attached before the first-launch check, so restoreOldState and prepareLogin below can
        // call back into this view.
        presenter.onAttach(this);
        // First run: the tutorial opens over this screen and only the region dialog is shown.
        // State restore, login preparation and the region label are skipped on this launch.
        if (presenter.getDataManager().isFirstLoginLocal()) {
            startActivity(new Intent(this, IntroductionActivity.class));
            // Either pick stores the region flag and refreshes the row; cancelling the dialog
            // counts as Vietnam.
            new DialogSelectRegion(this).setOnSelectRegion(new DialogSelectRegion.OnSelectRegion() {
                @Override
                public void selectedVietnam() {
                    usingVietnamLocale(true);
                }

                @Override
                public void selectedGlobal() {
                    usingVietnamLocale(false);
                }
            }).show();
            return;
        }
        presenter.restoreOldState(this);
        // True only when the launching intent has extras with this boolean set; missing extras
        // mean a normal launch.
        boolean switchAccount = getIntent().getExtras() != null && getIntent().getExtras().getBoolean("switchAccount");
        if (!switchAccount) {
            presenter.prepareLogin();
        } else {
            // On an account switch, the API is reconfigured and the form is filled from the extras
            // instead of running prepareLogin.
            presenter.getDataManager().reConfigAppApi();
            String username = getIntent().getExtras().getString("username");
            String password = getIntent().getExtras().getString("password");
            binding.edtUsername.setText(username);
            binding.edtPassword.setText(password);
            cbSwitchSavePassword.setChecked(true);
            showLoginForm(true);
            // Auto-submits only when both values are non-empty. performClick runs the same
            // listener as a tap, so the submit goes through changeRegion with save-password
            // checked. A null password leaves the form for the user.
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                binding.btnLogin.performClick();
            }
        }
        // Only reached on later launches, because the first-launch branch returns before this.
        changeViewRegion();
    }

    /**
     * Each loop reverses direction and repeats 3000 times. For the sun that is 3000 × 5 s = 15000
     * s, about four hours of rotation between 0 and 135 degrees.
     */
    private void startBgAnimation() {
        ViewAnimator.animate(binding.ivSun)
                .rotation(0, 135)
                .duration(5000)
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(300 * 10)
                .start();
        ViewAnimator.animate(binding.icCloud)
                .translationX(-30, 30)
                .duration(6000)
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(300 * 10)
                .start();
        ViewAnimator.animate(binding.icCloudRight)
                .translationX(-40, 30)
                .duration(5500)
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(300 * 10)
                .start();
    }

    void closeAccountPicker() {
        ViewAnimator.animate(binding.ivLogo, binding.btnLogin, binding.cvContent,
                binding.spinnerLang,
                binding.tvHotline, binding.tvVersion, binding.tvCopyright)
                .alpha(0, 1)
                .onStop(() -> {
                    binding.cvContent.setVisibility(View.VISIBLE);
                    StatusBarUtil.setLightMode(LoginActivity.this);
                    shouldBackTwice = false;
                })
                .start();
    }

    @Override
    public void showLoginForm(boolean show) {
        // INVISIBLE rather than GONE keeps the form's space in the layout.
        binding.cvContent.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Focuses and marks the field, then restarts keyboard tracking through post so it runs after
     * the pending layout pass. The error left on the field blocks animateKeyboardHide, so the form
     * stays lifted while the error shows.
     */
    @Override
    public void onUsernameError(int error) {
        binding.edtUsername.requestFocus();
        binding.edtUsername.setError(getString(error));
        binding.cvContent.post(() -> {
            keyboardHeightProvider.start();
        });
    }

    /**
     * Same as onUsernameError, for the password field.
     */
    @Override
    public void onPasswordError(int error) {
        binding.edtPassword.requestFocus();
        binding.edtPassword.setError(getString(error));
        binding.cvContent.post(() -> {
            keyboardHeightProvider.start();
        });
    }

    @Override
    public void onRestoreState(String username, String password, boolean savePassword) {
        binding.edtPassword.setText(password);
        binding.edtUsername.setText(username);
        cbSwitchSavePassword.setChecked(savePassword);
    }

    private void setupView() {
        String serverUrl = presenter.getDataManager().getRootPreference().getString("server_url", "https://portal.example/");
        Constants.LOGIN_URL = serverUrl;
        binding.cvContent.setTranslationY(1000);
        binding.tvVersion.setText(String.format("%s %s", getString(R.string.version), "1.0.0"));
        binding.tvCopyright.setText(String.format(getString(R.string.copyright),
                new DateTime().getYear(), "Acme Learning"));
        if (presenter.getDataManager().isAutoLogin()) {
            showLoginForm(false);
        }
        binding.spinnerLang.selectedLanguage(presenter.getDataManager().getAppLanguage());
        // The activity itself is passed because switchLanguage takes a BaseActivity.
        binding.spinnerLang.setSelectLanguageListener(language -> {
            presenter.switchLanguage(LoginActivity.this, language);
        });
        animateAppStart();
        binding.tvHotline.setOnClickListener(v -> CommonUtils.callPhone(LoginActivity.this, getString(R.string.hotline)));
        // Errors are cleared first because animateKeyboardHide only slides the form down when
        // neither field has one.
        binding.content.setOnClickListener(view -> {
            binding.edtUsername.setError(null);
            binding.edtPassword.setError(null);
            UIUtil.hideKeyboard(LoginActivity.this);
            animateKeyboardHide();
        });
        // A login tap goes to changeRegion with the trimmed text, the save-password state and true
        // for its last flag; login itself is not called from here.
        binding.btnLogin.setOnClickListener(v -> {
            final String usernameValue = binding.edtUsername.getText().toString().trim();
            final String passwordValue = binding.edtPassword.getText().toString().trim();
            final boolean isSwitch = cbSwitchSavePassword.isChecked();
            presenter.changeRegion(usernameValue, passwordValue, isSwitch, true);
        });
        // Started through post so it runs after the form is laid out. onResume attaches this
        // activity as the observer.
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        binding.cvContent.post(() -> keyboardHeightProvider.start());
    }

    private void animateAppStart() {
        ViewAnimator.animate(binding.ivLogo, binding.btnLogin)
                .translationY(500, 0)
                .duration(1000)
                .andAnimate(binding.spinnerLang)
                .translationX(100, 0)
                .duration(1000)
                .andAnimate(binding.tvCopyright)
                .alpha(0, 1)
                .duration(1000)
                .andAnimate(binding.tvHotline)
                .alpha(0, 1)
                .duration(1000)
                .start();
        showLoginForm(true);
    }

    private void animateKeyboardShow(int height) {
        // Lift = keyboard height − gap below the button + 10 dp. Example: a 2000 px screen, button
        // bottom at 1700, keyboard 800 and 10 dp = 30 px gives 800 − 300 + 30 = 530, so the form
        // moves up 530. A 250 px keyboard gives −20, which is clamped to 0.
        int keyboardHeight = (int) (height - (UIUtil.getScreenHeightInPx(this) - UIUtil.getViewRect(binding.btnLogin).bottom) + UIUtil.dpToPx(this, 10));
        // Never positive, so the form only moves up.
        float y = -Math.max(keyboardHeight, 0);
        // Skips the animation when the form is already shifted by the lift and a field has focus.
        if (binding.cvContent.getTranslationY() != y || (!binding.edtUsername.hasFocus() && !binding.edtPassword.hasFocus())) {
            // Animates from 0, not from the current offset.
            ViewAnimator.animate(binding.cvContent)
                    .translationY(0, y)
                    .duration(200)
                    .start();
        }
    }

    private void animateKeyboardHide() {
        // Slides the form from its current offset back to 0 only when neither field shows an
        // error.
        if (TextUtils.isEmpty(binding.edtUsername.getError()) && TextUtils.isEmpty(binding.edtPassword.getError())) {
            ViewAnimator.animate(binding.cvContent)
                    .translationY(binding.cvContent.getTranslationY(), 0)
                    .duration(isFinish ? 200 : 1000)
                    .duration(!isFinish ? 1000 : 200)
                    .onStop(() -> isFinish = true)
                    .start();
        }
    }

    /**
     * Shows an update alert with only a confirm button. Confirm opens the store page through the
     * market scheme, falls back to the web page when no app handles that, and then finishes this
     * activity.
     */
    @Override
    public void promptUpdate(int type, DataLogin data) {
        //region Prompt update
        SweetAlertDialog alert = new SweetAlertDialog(this, SweetAlertDialog.AlertType.SUCCESS)
                .setTitleText(String.format(getString(R.string.has_new_version_need_update), getString(R.string.app_name)))
                .showCancelButton(false)
                .showConfirmButton(true)
                .setConfirmClickListener(sweetAlertDialog -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.attendance")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.attendance")));
                    }
                    LoginActivity.this.finish();
                })
                .setCancelClickListener(sweetAlertDialog -> {
                    presenter.startHomeActivity(data);
                });
        alert.show();
        //endregion
    }

    @Override
    public void startHomeActivity() {
        startActivity(new Intent(this, HomeAttendanceActivity.class));
        finish();
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Heights above a quarter of the screen count as an open keyboard. On a 2000 px screen,
        // 600 lifts the form, while 400 or 0 takes the hide path.
        if (height > (UIUtil.getScreenHeightInPx(this) / 4)) {
            animateKeyboardShow(height);
        } else {
            animateKeyboardHide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The observer is cleared while paused and set again in onResume, so height reports only
        // reach this screen while it is in the foreground.
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the height provider started in setupView before the activity is torn down.
        keyboardHeightProvider.close();
        super.onDestroy();
    }

    /**
     * Normally clears both errors, hides the keyboard, starts the hide slide and leaves through
     * the default back handling. When shouldBackTwice is set, it closes the account picker and
     * stays on this screen.
     */
    @Override
    public void onBackPressed() {
        if (!shouldBackTwice) {
            binding.edtUsername.setError(null);
            binding.edtPassword.setError(null);
            UIUtil.hideKeyboard(LoginActivity.this);
            animateKeyboardHide();
            super.onBackPressed();
        } else {
            closeAccountPicker();
        }
    }
}
