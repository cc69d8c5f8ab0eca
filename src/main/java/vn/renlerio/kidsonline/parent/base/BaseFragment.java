/*
 * Base class for the app's fragments: it links each fragment to its host BaseActivity at attach
 * time and passes message, error, keyboard and token-expiry calls on to that host, doing nothing
 * while there is no host. In onCreate it restores API auth and registers with EventBus, in
 * onViewCreated it hands the view to the subclass's init, and in onDestroy it cancels the loading
 * dialog, disposes the stored subscription and unregisters. Network exceptions and non-success
 * response statuses are turned into user messages here, and Realm work runs inside a transaction
 * that is committed or cancelled here.
 */
package vn.renlerio.kidsonline.parent.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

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
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.data.network.api.NetworkException;
import vn.renlerio.kidsonline.parent.di.component.ActivityComponent;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.LogUtils;
import vn.renlerio.kidsonline.parent.utils.RealmRunable;
import vn.renlerio.kidsonline.parent.utils.listener.OnPickOtherDateClicked;

/**
 * Abstract Fragment that every other Fragment in this application must implement. It provide the following functions
 * • Showing & hiding the progress loading dialog
 * • Showing messages through the host activity
 * • Hiding keyboard
 * Child classes set up their views in init(View), which is called from onViewCreated().
 */
public abstract class BaseFragment extends Fragment implements MvpView {

	/**
	 * Only the latest subscription passed to setDisposable is kept; onDestroy disposes it, and a
	 * later call replaces an earlier one without disposing the earlier one.
	 */
	Disposable disposable;
	private String fragmentTitle = "";
	/**
	 * Set in onAttach only when the host is a BaseActivity, and cleared in onDetach; while it is
	 * null, every forwarding method below does nothing, isNetworkConnected returns false and
	 * getActivityComponent returns null.
	 */
	private BaseActivity mActivity;
	/**
	 * Created on the first showLoading and reused after that; onDestroy cancels it.
	 */
	private AlertDialog mProgressDialog;

	public String getFragmentTitle() {
		return fragmentTitle;
	}

	public void setFragmentTitle(String fragmentTitle) {
		this.fragmentTitle = fragmentTitle;
	}

	@Override
	public void setDisposable(Disposable disposable) {
		this.disposable = disposable;
	}

	@Override
	@CallSuper
	public void onResume() {
		super.onResume();
	}

	@Override
	public void runOnRealmTransaction(RealmRunable runable) {
		Context fmContext = getContext();
		if (fmContext == null) {
			LogUtils.e(new NullPointerException("Context bị null"));
		}
		Realm realm = PrRealm.getInstance(fmContext).getDefault();
		// An already open transaction is joined rather than begun again, and the commit below then
		// commits it too, including work the caller did before this call.
		if (!realm.isInTransaction())
			realm.beginTransaction();
		// If the callback commits or cancels the transaction itself, the commit below is skipped.
		// If it throws, the transaction is cancelled.
		try {
			runable.run(realm);
		} catch (RuntimeException e) {
			if (realm.isInTransaction()) realm.cancelTransaction();
			throw e;
		}
		if (realm.isInTransaction())
			realm.commitTransaction();
	}

	@Override
	@CallSuper
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Runs before super.onCreate, so auth is restored ahead of any setup a subclass does in
		// its own onCreate.
		AppApi.checkAndRestoreAuth(getContext());
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(false);
		// EventBus throws when the fragment has no subscriber methods; the error is logged, the
		// fragment works without events, and onDestroy only unregisters if registration succeeded.
		try {
			EventBus.getDefault().register(this);
		} catch (RuntimeException e) {
			LogUtils.e(getClass().getCanonicalName(), "No onEvent method");
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Called every time the view is created, including when it is recreated after the
		// fragment's view was destroyed.
		init(view);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		if (context instanceof BaseActivity) {
			BaseActivity activity = (BaseActivity) context;
			mActivity = activity;
			activity.onFragmentAttached();
		}

	}

	@Override
	public void showLoading() {
		// Skipped when the fragment is detached or the activity is finishing, so no dialog is
		// shown on a closing window.
		if (getActivity() != null && !getActivity().isFinishing()) {
			if (mProgressDialog == null) {
				hideLoading();
				mProgressDialog = CommonUtils.showLoadingDialog(getContext());
			}
			mProgressDialog.show();
		}
	}

	@Override
	public void hideLoading() {
		if (getActivity() != null && !getActivity().isFinishing()) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		}

	}

	@Override
	public void handlerResponseStatus(BaseNetworkModel response, final OnPickOtherDateClicked onPickOtherDateClicked) {
		//handler status code
		if (StatusCode.UNDEFINED.equals(response.getStatus()))
			return;
		// Token errors leave the screen through openActivityOnTokenExpire and show no toast.
		if (StatusCode.isTokenError(response.getStatus())) {
			openActivityOnTokenExpire();
			return;
		}

		if (Integer.valueOf(StatusCode.GENERAL_ERROR.getStatus()).equals(response.getStatus())) {
			ToastUtils.showToastWarningConfirm(getContext(), response.getJsonElement().getAsString());
			return;
		}
		// Other statuses get a warning toast with text from CommonUtils.getErrorMessage; only this
		// path hides the loading dialog, and the early returns above leave it as it is.
		ToastUtils.showToastWarningConfirm(getContext(), CommonUtils.getErrorMessage(getContext(), response));
		hideLoading();
	}


	@Override
	public void handlerResponseStatus(BaseNetworkModel response) {
		// Same handling, with no date-picker listener.
		handlerResponseStatus(response, null);
	}

	@Override
	public void onError(String message) {
		if (mActivity != null) {
			mActivity.onError(message);
		}
	}

	@Override
	public void onError(@StringRes int resId) {
		if (mActivity != null) {
			mActivity.onError(resId);
		}
	}

	@Override
	public void onSuccess(int intMessage) {
		if (mActivity != null) {
			mActivity.onSuccess(intMessage);
		}
	}

	@Override
	public void onSuccess(String message) {
		if (mActivity != null) {
			mActivity.onSuccess(message);
		}
	}

	@Override
	public void onWarning(int intMessage) {
		if (mActivity != null) {
			mActivity.onWarning(intMessage);
		}
	}

	@Override
	public void onWarning(String message) {
		if (mActivity != null) {
			mActivity.onWarning(message);
		}
	}

	@Override
	public void onError(NetworkException e) {
		// Turns the exception into text using the fragment's context and reports it like any other
		// error string.
		onError(e.getMessage(getContext()));
	}

	@Override
	public void showMessage(String message) {
		if (mActivity != null) {
			mActivity.showMessage(message);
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
		if (mActivity != null) {
			return mActivity.isNetworkConnected();
		}

		return false;
	}

	@Override
	public void onDetach() {
		mActivity = null;
		super.onDetach();
	}

	@Override
	public void handleApiError(Throwable error) {
		// Every failure is logged first. Because && binds tighter than ||, each SSL check needs
		// both the type and the message to match. For example, an SSLException with "Read timed
		// out" gives internet_slow, an UnknownHostException always gives no_internet, and any
		// other exception while connected gives connect_error. String.valueOf turns a null message
		// into "null", so the contains checks never throw.
		LogUtils.e(error);
		// SSL timeouts are found by searching the exception message for "timed out". A connection
		// reset maps to the network-switched message. An unknown host, or no connectivity, reports
		// no internet.
		if (error instanceof SocketTimeoutException
				|| error instanceof SSLHandshakeException && String.valueOf(error.getMessage()).contains("timed out")
				|| error instanceof SSLException && String.valueOf(error.getMessage()).contains("timed out")) {
			onError(R.string.internet_slow);
		} else if (error instanceof SSLException && String.valueOf(error.getMessage()).contains("Connection reset by peer")) {
			onError(R.string.internet_switched);
		} else if (!(error instanceof UnknownHostException) && isNetworkConnected()) {
			onError(R.string.connect_error);
		} else {
			onError(R.string.no_internet);
		}
		// The loading dialog is hidden whichever message was shown.
		hideLoading();
	}

	@Override
	public void handleNetworkError(Throwable error) {

		// Same classification as handleApiError, but with no logging and no hiding of the loading
		// dialog; a failure that is not a DNS failure while still connected shows nothing.
		if (error instanceof SocketTimeoutException
				|| error instanceof SSLHandshakeException && String.valueOf(error.getMessage()).contains("timed out")
				|| error instanceof SSLException && String.valueOf(error.getMessage()).contains("timed out")) {
			onError(R.string.internet_slow);
		} else if (error instanceof SSLException && String.valueOf(error.getMessage()).contains("Connection reset by peer")) {
			onError(R.string.internet_switched);
		} else if (!(error instanceof UnknownHostException) && isNetworkConnected()) {
			// still connected: nothing is reported
		} else {
			onError(R.string.no_internet);
		}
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

	public ActivityComponent getActivityComponent() {
		if (mActivity != null) {
			return mActivity.getActivityComponent();
		}
		return null;
	}

	/**
	 * Null before onAttach, after onDetach, or when the host is not a BaseActivity.
	 */
	public BaseActivity getBaseActivity() {
		return mActivity;
	}

	@Override
	public void stopSelf() {

	}

	@Override
	public void onDestroy() {
		// Cancelling the dialog and disposing the subscription before super.onDestroy stops a
		// pending request from calling back into a destroyed fragment.
		if (mProgressDialog != null) mProgressDialog.cancel();
		if (disposable != null) disposable.dispose();
		if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Receives the created view from onViewCreated; each subclass finds and sets up its widgets
	 * here.
	 */
	protected abstract void init(View view);

	/**
	 * Returns zero unless a subclass overrides it; update below likewise does nothing here.
	 */
	public int getTabIndicatorCount() {
		return 0;
	}

	public void update() {

	}

	/**
	 * Host-side hooks: onAttach calls onFragmentAttached on a BaseActivity host, and
	 * onFragmentDetached takes the tag of the fragment being detached.
	 */
	public interface Callback {

		void onFragmentAttached();

		void onFragmentDetached(String tag);

	}

}
