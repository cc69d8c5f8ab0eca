/*
 * Abstract base activity that gives every screen the same view behaviour: a loading dialog, toast
 * messages, mapping network failures to messages, Realm transactions, runtime permission prompts
 * and toolbar and status bar setup. onCreate builds the Dagger activity component, shows a popup
 * when the launching intent carries notification extras, and registers with EventBus. onDestroy
 * undoes this by cancelling the loading dialog, disposing every collected Disposable and
 * unregistering. Error paths end in onError(String), which also hides the loading dialog and the
 * keyboard. Token errors send the user to LoginActivity and close this screen.
 */
package vn.renlerio.kidsonline.parent.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;

import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.RuntimePermission;
import com.jaeger.library.StatusBarUtil;
import com.pr.swalert.SweetAlertDialog;
import com.pr.swalert.toast.ToastUtils;

import es.dmoral.toasty.Toasty;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import java8.util.stream.StreamSupport;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.Application;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.db.realm.PrRealm;
import vn.renlerio.kidsonline.parent.data.network.StatusCode;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.data.network.api.NetworkException;
import vn.renlerio.kidsonline.parent.data.prefs.AppPreferencesHelper;
import vn.renlerio.kidsonline.parent.di.component.ActivityComponent;
import vn.renlerio.kidsonline.parent.di.component.DaggerActivityComponent;
import vn.renlerio.kidsonline.parent.di.module.ActivityModule;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.FontUtils;
import vn.renlerio.kidsonline.parent.utils.LogUtils;
import vn.renlerio.kidsonline.parent.utils.RealmRunable;
import vn.renlerio.kidsonline.parent.utils.UIUtil;
import vn.renlerio.kidsonline.parent.utils.listener.OnPickOtherDateClicked;

public abstract class BaseActivity extends AppCompatActivity implements MvpView, BaseFragment.Callback {

    /**
     * The one loading dialog that showLoading reuses. It is created on first use through
     * CommonUtils and cancelled in onDestroy.
     */
    private AlertDialog mProgressDialog;

    /**
     * Built in onCreate, so getActivityComponent returns null until onCreate has run.
     */
    private ActivityComponent mActivityComponent;

    /**
     * Every Disposable passed to setDisposable is added here and none is removed. All of them are
     * disposed together in onDestroy.
     */
    final List<Disposable> disposables = new ArrayList<>();
    private boolean showBottomNavigation = false;

    /**
     * Sets the locale for the whole application through AppCompatDelegate, not only for this
     * activity.
     */
    public void setLanguage(Locale language){
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(language));
    }

    @Override
    public void stopSelf() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * color is a color resource id, resolved with ContextCompat, not an ARGB value.
     */
    protected void setStatusBarColor(int color) {
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, color));
    }

    @CallSuper
    @Override
    public void setTitle(CharSequence title) {
        // Layouts with a tv_toolbar_title view get the title there in semi-bold. Without one, for
        // example before setContentView, the platform title is set instead.
        TextView textView = findViewById(R.id.tv_toolbar_title);
        if (textView != null) {
            textView.setText(title);
            FontUtils.setSemiBold(textView);
        } else super.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        TextView textView = findViewById(R.id.tv_toolbar_title);
        if (textView != null) {
            textView.setText(titleId);
            FontUtils.setSemiBold(textView);
        } else super.setTitle(titleId);
    }

    /**
     * Joins a transaction that is already open instead of nesting, and commits whatever is open
     * after run, including one opened by an outer caller. If run throws, the transaction is
     * cancelled and the exception passed on.
     */
    @Override
    public void runOnRealmTransaction(RealmRunable runable) {
        // Both branches below test isInTransaction again because run may itself commit or cancel
        // the transaction.
        Realm realm = PrRealm.getInstance(this).getDefault();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        try {
            runable.run(realm);
        } catch (RuntimeException e) {
            if (realm.isInTransaction()) realm.cancelTransaction();
            throw e;
        }
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    /**
     * Lays the layout under the status bar. The header (rl_header inside rootView, or rootView
     * itself) gets a top margin of the status bar height. An id of 0 or a view that is not found
     * makes this a no-op.
     */
    protected void setFullScreenToolbar(@IdRes int rootView) {
        if (rootView == 0) return;
        View root = findViewById(rootView);
        if (root == null) return;
        View header = root.findViewById(R.id.rl_header);
        if (header == null) header = root;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        LogUtils.e("Mode", "" + params.softInputMode);
        // The test compares the whole softInputMode value, so only a mode of exactly ADJUST_RESIZE
        // skips the margin. ADJUST_RESIZE combined with a state flag still adds it.
        if (params.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE &&
                header.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) header.getLayoutParams();
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, UIUtil.getStatusbarHeight(this),
                    marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            header.requestLayout();
        }

        // Lets content draw beneath the status bar. No view is passed for the library to offset,
        // so the margin set above is what keeps the header clear of the bar.
        StatusBarUtil.setTranslucentForImageViewInFragment(this,
                0, null);

        // An iv_back view, when the layout has one, acts as the back button.
        View backBtn = root.findViewById(R.id.iv_back);

        if (backBtn != null)
            backBtn.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void setDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the component is built.
        AppApi.checkAndRestoreAuth(this);
        super.onCreate(savedInstanceState);
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((Application) getApplication()).getComponent())
                .build();
        // An intent carrying a non-empty notificationTitle extra shows a popup.
        if (getIntent().getExtras() != null) {
            handleNotificationIfNeed(getIntent().getExtras());
        }

        // EventBus throws when the class has no subscriber methods. Catching that lets activities
        // without subscribers start normally.
        try {
            EventBus.getDefault().register(this);
        } catch (RuntimeException e) {
            LogUtils.e(this.getClass().getCanonicalName(), "No onEvent method");
        }
    }

    /**
     * Intents delivered to an instance that already exists get the same notification popup.
     * getIntent() is not replaced here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent.getExtras() != null) {
            handleNotificationIfNeed(intent.getExtras());
        }
        super.onNewIntent(intent);
    }

    /**
     * Only the title decides whether the popup shows. A missing content extra gives a popup with a
     * title only, and the single confirm button dismisses it.
     */
    private void handleNotificationIfNeed(Bundle extras) {
        String notificationTitle = extras.getString("notificationTitle");
        String content = extras.getString("notificationPopupContent");
        if (!TextUtils.isEmpty(notificationTitle)) {
            new SweetAlertDialog(this, SweetAlertDialog.AlertType.NORMAL)
                    .setTitleText(notificationTitle)
                    .setContentText(content)
                    .showCancelButton(false)
                    .showConfirmButton(true)
                    .setConfirmText(R.string.button_yes)
                    .setConfirmClickListener(Dialog::dismiss)
                    .show();
        }
    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    /**
     * The list depends on the API level. On 28 it is read storage, write storage and camera; on 30
     * it is read storage and camera; on 33 and above it is notifications, media images and camera.
     * The request object is returned with its denial handlers attached, so the caller can add more
     * and start it.
     */
    public RuntimePermission askPermissionApp() {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // Neu Android 13 tro len thi khong can nhieu permission cu
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        }
        permissions.add(Manifest.permission.CAMERA);

        return RuntimePermission.askPermission(this, permissions.toArray(new String[0]))
                .onDenied(this::onDeniedPermissions)
                .onForeverDenied(this::onForeverDeniedPermissions);
    }

    /**
     * On a plain denial the user is shown the list of denied permissions; answering yes asks
     * again.
     */
    private void onDeniedPermissions(PermissionResult result) {
        StringBuilder builder = getPermissionsString(result, result.getDenied());

        ToastUtils.alertYesNo(this,
                String.format(getString(R.string.ask_perrmission), builder.toString()),
                isYes -> {
                    if (isYes) result.askAgain();
                });
    }

    /**
     * On a permanent denial the system will not prompt again, so answering yes opens the app's
     * settings page instead.
     */
    private void onForeverDeniedPermissions(PermissionResult result) {
        StringBuilder builder = getPermissionsString(result, result.getForeverDenied());

        ToastUtils.alertYesNo(this,
                String.format(getString(R.string.ask_perrmission), builder.toString()),
                isYes -> {
                    if (isYes) result.goToSettings();
                });
    }

    /**
     * Builds one "- label" line per permission, using the system label, with newlines between
     * lines but not after the last. For two denied permissions the result is "- <label1>\n-
     * <label2>". A name the package manager does not know is logged.
     */
    @NonNull
    private StringBuilder getPermissionsString(PermissionResult result, List<String> denied) {
        StringBuilder builder = new StringBuilder();
        for (String item : denied) {
            try {
                builder.append("- ");
                PermissionInfo permissionInfo = getPackageManager().getPermissionInfo(item, 0);
                builder.append(permissionInfo.loadLabel(getPackageManager()));
                if (denied.indexOf(item) != denied.size() - 1) {
                    builder.append("\n");
                }
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.e(e);
            }
        }
        return builder;
    }


    /**
     * Does nothing once the activity is finishing. A dialog that exists but is hidden is shown
     * again. Otherwise any showing dialog is cancelled and a fresh one created, so two quick calls
     * leave one visible dialog.
     */
    @Override
    public void showLoading() {
        if (isFinishing()) return;
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        } else {
            hideLoading();
            mProgressDialog = CommonUtils.showLoadingDialog(this);
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // cancel can throw IllegalArgumentException when the dialog's window is no longer
        // attached. That is logged rather than passed on.
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.cancel();
            }
        } catch (IllegalArgumentException e) {
            LogUtils.e(e);
        }
        // Hiding the loading dialog also hides the soft keyboard.
        hideKeyboard();
    }

    @Override
    public void handlerResponseStatus(BaseNetworkModel baseNetworkModel, OnPickOtherDateClicked onPickOtherDateClicked) {
        // UNDEFINED statuses are ignored. Token errors go to the login screen. GENERAL_ERROR shows
        // the response's JSON element as text. Any other status shows the message from
        // CommonUtils.getErrorMessage in a confirm toast.
        if (StatusCode.UNDEFINED.equals(baseNetworkModel.getStatus())) return;

        if (StatusCode.isTokenError(baseNetworkModel.getStatus())) {
            openActivityOnTokenExpire();
        } else if (StatusCode.GENERAL_ERROR.equals(baseNetworkModel.getStatus())) {
            ToastUtils.showToastWarningConfirm(this, baseNetworkModel.getJsonElement().getAsString());
        } else {
            ToastUtils.showToastWarningConfirm(this, CommonUtils.getErrorMessage(this, baseNetworkModel));
        }
    }

    @Override
    public void handlerResponseStatus(BaseNetworkModel baseNetworkModel) {
        handlerResponseStatus(baseNetworkModel, null);
    }

    @Override
    public void onError(String messsage) {
        try {
            // Toasty needs a Looper on the calling thread. One is prepared for threads that have
            // none, so the call does not throw there.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            Toasty.error(this, messsage).show();
        } catch (Exception e) {
        }
        // Every error message also hides the loading dialog and keyboard; the success, warning and
        // plain messages below leave them untouched.
        hideLoading();
    }


    @Override
    public void onError(@StringRes int resId) {
        onError(getString(resId));
    }

    @Override
    public void onSuccess(String messsage) {
        try {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            Toasty.success(this, messsage).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccess(int resId) {
        onSuccess(getString(resId));
    }

    @Override
    public void onWarning(String messsage) {
        try {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            Toasty.warning(this, messsage).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onWarning(int resId) {
        onWarning(getString(resId));
    }

    @Override
    public void showMessage(String message) {
        try {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            Toasty.normal(this, message).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public boolean isNetworkConnected() {
        return CommonUtils.isNetworkConnected(getApplicationContext());
    }

    /**
     * The text checks run over the exception message. Timeouts are tested before connection
     * resets. Any other error reads as no_internet when the host is unknown or the device is
     * offline, and as connect_error otherwise.
     */
    @Override
    public void handleApiError(Throwable error) {
        LogUtils.e(error);
        //Kiem tra xem không kết nối mạng do connecting?
        if ((error instanceof SocketTimeoutException) ||
                (error instanceof SSLHandshakeException &&
                        String.valueOf(error.getMessage()).contains("timed out")) ||
                (error instanceof SSLException &&
                        String.valueOf(error.getMessage()).contains("timed out"))) {
            // For example, an SSLException whose message holds "Read timed out" lands here, while
            // one holding "Connection reset by peer" falls to internet_switched.
            onError(R.string.internet_slow);
        } else if ((error instanceof SSLException &&
                String.valueOf(error.getMessage()).contains("Connection reset by peer"))) {
            onError(R.string.internet_switched);
        } else if (error instanceof UnknownHostException || !isNetworkConnected()) {
            onError(R.string.no_internet);
        } else {
            onError(R.string.connect_error);
        }
    }

    /**
     * Uses the same checks as handleApiError but does not log. An error that matches neither text
     * check, with a known host and a connected device, shows nothing; the same error while offline
     * shows no_internet.
     */
    @Override
    public void handleNetworkError(Throwable error) {
        if ((error instanceof SocketTimeoutException) ||
                (error instanceof SSLHandshakeException &&
                        String.valueOf(error.getMessage()).contains("timed out")) ||
                (error instanceof SSLException &&
                        String.valueOf(error.getMessage()).contains("timed out"))) {
            onError(R.string.internet_slow);
        } else if ((error instanceof SSLException &&
                String.valueOf(error.getMessage()).contains("Connection reset by peer"))) {
            onError(R.string.internet_switched);
        } else if (!(error instanceof UnknownHostException) && isNetworkConnected()) {
            // Van co mang: khong bao loi
        } else {
            onError(R.string.no_internet);
        }
    }

    @Override
    public void hideKeyboard() {
        // Does nothing when no view has focus, because the keyboard is hidden through the focused
        // view's window token.
        View view = this.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Starts LoginActivity, overwrites the stored auth with an empty string, then finishes only
     * this activity.
     */
    @Override
    public void openActivityOnTokenExpire() {
        LogUtils.e("Token expired", getClass().getSimpleName());
        startActivity(new Intent(this, LoginActivity.class));
        AppPreferencesHelper appPreferencesHelper = new AppPreferencesHelper(this);
        appPreferencesHelper.storeAuth("");
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is cancelled before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }

        StreamSupport.stream(disposables).forEach(Disposable::dispose);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Override
    public void onError(NetworkException e) {
        // The message is resolved with the application context.
        onError(e.getMessage(getApplicationContext()));
    }

    /**
     * Empty hooks for subclasses. BaseDialog calls onFragmentAttached from onAttach and
     * onFragmentDetached from dismissDialog.
     */
    @Override
    public void onFragmentAttached() {

    }

    @Override
    public void onFragmentDetached(String tag) {

    }
}
