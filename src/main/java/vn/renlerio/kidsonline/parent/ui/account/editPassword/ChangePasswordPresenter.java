/*
 * Checks a password change locally, then posts it to the server and reports back to
 * ChangePasswordView. The checks run in a fixed order, and the first failure shows a message and
 * stops. Only when all pass is the request made, on an io thread, with results observed on the
 * main thread. On success the stored password and auth token are cleared before the view is told.
 */
package vn.renlerio.kidsonline.parent.ui.account.editPassword;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.post.PostChangePassword;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;

public class ChangePasswordPresenter<V extends ChangePasswordView> extends BasePresenter<V>
implements  IChangePasswordPresenter<V> {

    @Inject
    public ChangePasswordPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void updatePassword(String token, int userId, String oldPassword, String newPassword, String reNewPassword) {
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(reNewPassword)) {
            getMvpView().onError(R.string.you_must_enter_full_info);
            return;
        }

        // The typed old password is compared with the one DataManager has stored, so a mismatch is
        // caught without a server call.
        if (!getDataManager().getPassword().equals(oldPassword)) {
            getMvpView().onError(R.string.wrong_old_password);
            return;
        }

        if (!newPassword.equals(reNewPassword)) {
            getMvpView().onError(R.string.missmatch_re_new_password);
            return;
        }

        // By this point new equals repeat, so for example old 'abc' with new 'abc' gets a warning
        // rather than an error.
        if (oldPassword.equals(newPassword)) {
            getMvpView().onWarning(R.string.new_password_cant_equal_old_password);
            return;
        }

        // userId is used only here: when it is 0, a stored user must exist or the request is not
        // sent.
        if (userId == 0)
            if (getDataManager().getUser() == null) {
                getMvpView().onError(R.string.unexpected_error);
                return;
            }

        // An empty or null token, as when the activity got no extras, falls back to the stored
        // auth value.
        if (TextUtils.isEmpty(token)) {
            token = getDataManager().getAuth();
        }

        getDataManager().changePassword(new PostChangePassword(oldPassword, newPassword, reNewPassword), token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<JsonElement>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The view keeps the disposable, and loading is shown before the response
                        // arrives.
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<JsonElement> response) {
                        switch (response.getStatus()) {
                            case SUCCESS:
                                String username = getDataManager().getUsername();
                                // Keeps the username but stores an empty password and clears the
                                // auth token, so the user must sign in again.
                                getDataManager().storeLoginInfo(username, "", true);
                                getDataManager().storeAuth("");
                                getMvpView().onChangePasswordSuccessed();
                                break;
                            default:
                                // Any status other than success goes to the view's shared status
                                // handler.
                                getMvpView().handlerResponseStatus(response);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().handleApiError(e);
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }
                });
    }
}
