/*
 * Drives the forgot-password flow: it checks the entered phone, requests an OTP from the data
 * layer on an IO thread, and handles the result on the main thread. The result either asks the
 * view to pick a school or switches the view to the reset-password step. When a school is picked,
 * that school's token is set as the "OTP-Token" header and the same OTP request is sent again. An
 * accepted response is cached with an absolute expiry, so alreadyHaveCode can resume the reset
 * step for the same phone without a new request. resetPassword sends tokenToReset, set by the last
 * accepted response, as that same header.
 */
package vn.renlerio.kidsonline.parent.ui.forgotPassword;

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
import vn.renlerio.kidsonline.parent.data.model.forgotPassword.GetOTPResponse;
import vn.renlerio.kidsonline.parent.data.model.forgotPassword.SchoolOTP;
import vn.renlerio.kidsonline.parent.data.model.post.PostResetPassword;
import vn.renlerio.kidsonline.parent.data.model.post.PostUsername;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;

public class ForgotPasswordPresenter<V extends ForgotPasswordView>
        extends BasePresenter<V>
        implements IForgotPasswordPresenter<V> {

    /**
     * Phone of the last successful OTP request. Both entry paths set it before handleOTPResponse
     * runs, because that method stores it as the pending phone.
     */
    private String phone;
    /**
     * OTP token from the last accepted response. resetPassword sends it as the OTP-Token header.
     */
    private String tokenToReset = "";

    @Inject
    public ForgotPasswordPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void sendPhoneToGetCode(String phone) {
        // An empty phone stops here with a warning, and no request is made.
        if (TextUtils.isEmpty(phone)){
            getMvpView().onWarning(R.string.must_enter_username);
            return;
        }
        getConfirmCode(phone);
    }

    @Override
    public void alreadyHaveCode(String phone) {
        if (TextUtils.isEmpty(phone)){
            getMvpView().onWarning(R.string.must_enter_username);
            return;
        }
        // A code can only be resumed for the phone that last reached the reset step. Any other
        // phone gets a warning and leaves the presenter state unchanged.
        if (!phone.equals(getDataManager().getPendingForgotPasswordPhone())) {
            getMvpView().onWarning(R.string.dont_have_code_yet);
            return;
        }
        this.phone = phone;
        // A cached response is replayed through handleOTPResponse. If none is stored, nothing
        // further happens and the view gets no callback.
        GetOTPResponse cachedOtpResponse = getDataManager().getOTPResponse();
        if (cachedOtpResponse != null) {
            handleOTPResponse(cachedOtpResponse);
        }
    }

    private void getConfirmCode(String phone) {
        PostUsername postUsername = new PostUsername(phone);
        getDataManager().getOTP(postUsername)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<GetOTPResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable goes to the view before loading is shown, so the view
                        // holds this subscription while the request runs.
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<GetOTPResponse> response) {
                        switch (response.getStatus()) {
                            case SUCCESS:
                                // The phone is recorded only on SUCCESS and before
                                // handleOTPResponse, which reads it to store the pending phone.
                                ForgotPasswordPresenter.this.phone = phone;
                                handleOTPResponse(response.getData());
                                break;
                            default:
                                // Any other status is left to the view to report, and no presenter
                                // state changes.
                                getMvpView().handlerResponseStatus(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().handleApiError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden here on completion. In RxJava, onComplete does not
                        // follow onError.
                        getMvpView().hideLoading();
                    }
                });
    }

    private void handleOTPResponse(GetOTPResponse response) {
        // When the server asks for another call, the view shows the schools. onSchoolPicked then
        // repeats the request with that school's token.
        if (response.mustCallApiAgain()){
            getMvpView().showDialogChooseSchool(response.getSchools());
        } else {
            // all good, if already has OTP
            getDataManager().setPendingForgotPasswordPhone(phone);
            // Turns the relative expiry into absolute epoch seconds. For example, now = 1,000,000
            // ms and expiry = 300 give 1,000 + 300 = 1,300.
            response.setExpiryTime(System.currentTimeMillis() /1000 +response.getExpiry() );
            getDataManager().storeOTPResponse(response);
            // Kept so that a later resetPassword call can send it as the OTP-Token header.
            tokenToReset = response.getOtpToken();
            getMvpView().switchToResetPassword(response.getNoteChangePassword(),response.getExpiry());
        }
    }

    /**
     * Sets the picked school's token as the OTP-Token header, then sends the OTP request again
     * with the same phone. The new response goes through onNext and handleOTPResponse as before.
     */
    @Override
    public void onSchoolPicked(SchoolOTP school, String phone) {
        // add token to next request
        AppApi.addCustomHeader("OTP-Token", school.getOtpToken());
        // again, request otp
        getConfirmCode(phone);
    }

    @Override
    public void resetPassword(String confirmCode,
                              String newPassword, String confirmPassword) {
        // The checks run in order and stop at the first failure, so only one warning shows: empty
        // code, empty new password, empty confirmation, then a mismatch between the two passwords.
        if (TextUtils.isEmpty(confirmCode)) {
            getMvpView().onWarning(R.string.must_enter_confirm_code);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            getMvpView().onWarning(R.string.must_enter_new_password);
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            getMvpView().onWarning(R.string.must_re_enter_password);
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            getMvpView().onWarning(R.string.password_not_match_confirm_password);
            return;
        }
        // Puts the token from the last handled OTP response into the OTP-Token header before the
        // reset request is made.
        AppApi.addCustomHeader("OTP-Token", tokenToReset);

        PostResetPassword postResetPassword = new PostResetPassword.Builder()
                .otp(confirmCode)
                .password(newPassword)
                .confirmPassword(confirmPassword)
                .build();

        getDataManager().resetPassword(postResetPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<JsonElement>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<JsonElement> response) {
                        switch (response.getStatus()) {
                            case SUCCESS:
                                // On success the new password is handed back to the view.
                                getMvpView().onChangePasswordSuccess(newPassword);
                                break;
                            default:
                                getMvpView().handlerResponseStatus(response);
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
