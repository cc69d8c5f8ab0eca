/*
 * Abstract dialog fragment base that gives dialogs the same view contract as activities, mostly by
 * forwarding calls to the host BaseActivity. The host is captured in onAttach and cleared in
 * onDetach. While there is no BaseActivity host, forwarded calls do nothing and isNetworkConnected
 * returns false. The dialog keeps its own loading dialog, Realm transaction helper and network
 * error checks. It builds a borderless full-width window, calls setUp once the view exists, and
 * releases its Disposable and EventBus registration in onDestroy.
 */
package vn.renlerio.kidsonline.parent.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pr.swalert.toast.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.db.realm.PrRealm;
import vn.renlerio.kidsonline.parent.data.network.StatusCode;
import vn.renlerio.kidsonline.parent.data.network.api.NetworkException;
import vn.renlerio.kidsonline.parent.di.component.ActivityComponent;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.LogUtils;
import vn.renlerio.kidsonline.parent.utils.RealmRunable;
import vn.renlerio.kidsonline.parent.utils.listener.OnPickOtherDateClicked;

/**
 * Base class for dialog fragments in this application.
 */

public abstract class BaseDialog extends DialogFragment implements DialogMvpView {

    /**
     * Set only when the host is a BaseActivity, and cleared again in onDetach.
     */
    private BaseActivity mActivity;
    private AlertDialog mProgressDialog;
    /**
     * Holds a single Disposable. A later setDisposable replaces the earlier one, and only the one
     * held at onDestroy is disposed.
     */
    private Disposable disposable;

    public BaseDialog() {
        super();
    }

    /**
     * contentLayoutId is handed to the Fragment constructor, which inflates that layout as the
     * view that setUp later receives.
     */
    public BaseDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            this.mActivity = activity;
            // Tells the host that a fragment was attached. This is a no-op unless the host
            // activity overrides it.
            activity.onFragmentAttached();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Same rule as the activity: a class without subscriber methods makes register throw,
            // and that is only logged.
            EventBus.getDefault().register(this);
        } catch (RuntimeException e) {
            LogUtils.e(this.getClass().getCanonicalName(), "No onEvent method");
        }
    }

    @Override
    public void runOnRealmTransaction(RealmRunable runable) {
        Context context = getContext();
        if (context == null) LogUtils.e(new NullPointerException("Context bị null"));
        Realm realm = PrRealm.getInstance(context).getDefault();
        // Same rules as the activity version: an open transaction is joined and then committed,
        // and a throwing run cancels it.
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
     * Same reuse rule as in the activity, but there is no finishing check, and the dialog is built
     * on getActivity().
     */
    @Override
    public void showLoading() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        } else {
            hideLoading();
            mProgressDialog = CommonUtils.showLoadingDialog(getActivity());
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.cancel();
            }
        } catch (IllegalArgumentException e) {
            LogUtils.e(e);
        }
        hideKeyboard();
    }

    @Override
    public void onError(String messsage) {
        // Messages from a dialog without a BaseActivity host are dropped silently.
        if (mActivity != null) {
            mActivity.onError(messsage);
        }
    }


    @Override
    public void onSuccess(int resId) {
        if (mActivity != null) {
            mActivity.onSuccess(resId);
        }
    }

    @Override
    public void onSuccess(String messsage) {
        if (mActivity != null) {
            mActivity.onSuccess(messsage);
        }
    }

    @Override
    public void onWarning(int resId) {
        if (mActivity != null) {
            mActivity.onWarning(resId);
        }
    }

    @Override
    public void onWarning(String messsage) {
        if (mActivity != null) {
            mActivity.onWarning(messsage);
        }
    }

    @Override
    public void onError(NetworkException e) {
        // The message is resolved with the fragment's context and then forwarded to the host.
        onError(e.getMessage(getContext()));
    }

    @Override
    public void onError(@StringRes int resId) {
        if (mActivity != null) {
            mActivity.onError(resId);
        }
    }

    @Override
    public void handlerResponseStatus(BaseNetworkModel baseNetworkModel, OnPickOtherDateClicked onPickOtherDateClicked) {
        // Unlike the activity version, token errors and GENERAL_ERROR get no special handling.
        // Every status except UNDEFINED shows the CommonUtils message as a warning toast without a
        // confirm button.
        if (StatusCode.UNDEFINED.equals(baseNetworkModel.getStatus())) return;

        ToastUtils.showToastWarning(getContext(), CommonUtils.getErrorMessage(getContext(), baseNetworkModel));
    }

    @Override
    public void handlerResponseStatus(BaseNetworkModel baseNetworkModel) {
        handlerResponseStatus(baseNetworkModel, null);
    }


    @Override
    public void showMessage(String message) {
        if (mActivity != null) {
            mActivity.showMessage(message);
        }
    }

    @Override
    public void handleApiError(Throwable error) {
        LogUtils.e(error);
        //Kiem tra xem không kết nối mạng do connecting?
        if ((error instanceof SocketTimeoutException) ||
                (error instanceof SSLHandshakeException &&
                        String.valueOf(error.getMessage()).contains("timed out")) ||
                (error instanceof SSLException &&
                        String.valueOf(error.getMessage()).contains("timed out"))) {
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
    public void showMessage(@StringRes int resId) {
        if (mActivity != null) {
            mActivity.showMessage(resId);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // With no host the device is reported as offline.
        if (mActivity != null) {
            return mActivity.isNetworkConnected();
        } else return false;
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void openActivityOnTokenExpire() {
        if (mActivity != null) {
            mActivity.openActivityOnTokenExpire();
        }
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public ActivityComponent getActivityComponent() {
        if (mActivity != null) {
            return mActivity.getActivityComponent();
        } else return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog's content is an empty RelativeLayout. The window gets a transparent
        // background, full width with wrapped height, resizing for the keyboard, and cancels on a
        // touch outside.
        RelativeLayout view = new RelativeLayout(getActivity());
        view.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.setCanceledOnTouchOutside(true);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AboutDialog);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUp runs only after super.onViewCreated, so subclasses get a view that is already
        // attached to the fragment.
        setUp(view);
    }

    /**
     * A fragment already registered under the same tag is removed in the same transaction before
     * this one is shown. Showing tag "x" twice therefore leaves one dialog. addToBackStack lets a
     * back press pop it.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentManager manager = fragmentManager;
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        show(ft, tag);
    }

    @Override
    public void dismissDialog(String tag) {
        // getBaseActivity() is null without a host. The NullPointerException that follows is
        // caught after dismiss has already run, so the dialog still closes.
        try {
            dismiss();
            getBaseActivity().onFragmentDetached(tag);
        } catch (NullPointerException ignored) {
        }
    }

    protected abstract void setUp(View view);

    @Override
    public void onDestroy() {
        // Disposes the held Disposable and hides the loading dialog before unregistering from
        // EventBus and calling super.
        if(disposable != null) disposable.dispose();
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Unlike the activity version, which finishes the activity, this does nothing.
     */
    @Override
    public void stopSelf() {

    }
}
