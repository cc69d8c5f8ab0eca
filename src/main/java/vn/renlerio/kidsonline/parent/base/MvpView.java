/*
 * Contract between presenters and screens: loading display, messages by string or resource id,
 * network and response-status error handling, keyboard and token-expiry navigation, and Realm work
 * in a transaction. BaseFragment implements all of it, mostly by passing calls to its host
 * activity.
 */
package vn.renlerio.kidsonline.parent.base;

import androidx.annotation.StringRes;

import io.reactivex.disposables.Disposable;

import vn.renlerio.kidsonline.parent.data.network.api.NetworkException;
import vn.renlerio.kidsonline.parent.utils.RealmRunable;
import vn.renlerio.kidsonline.parent.utils.listener.OnPickOtherDateClicked;

public interface MvpView {
    void stopSelf();

    /**
     * Presenters hand over each subscription here so the view can dispose it when it ends.
     */
    void setDisposable(Disposable disposable);

    void showLoading();

    void hideLoading();

    void onSuccess(@StringRes int intMessage);

    void onSuccess(String message);

    void onWarning(@StringRes int intMessage);

    void onWarning(String message);

    void onError(@StringRes int resId);

    void onError(String message);

    void onError(NetworkException e);

    void showMessage(String message);

    void showMessage(@StringRes int resId);

    boolean isNetworkConnected();

    void hideKeyboard();

    void openActivityOnTokenExpire();

    void handleApiError(Throwable e);

    void handleNetworkError(Throwable e);

    void handlerResponseStatus(BaseNetworkModel model);

    void handlerResponseStatus(BaseNetworkModel model, final OnPickOtherDateClicked onPickOtherDateClicked);

    void runOnRealmTransaction(RealmRunable realmRunable);
}
