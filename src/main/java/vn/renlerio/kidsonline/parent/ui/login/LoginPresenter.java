/*
 * Drives the login screen: prepareLogin restores saved credentials and may call login, which
 * either reuses a stored JWT that is still valid (opening home at once while loginBackground
 * refreshes the session) or validates the input and posts a login request. A successful reply
 * passes the checks in handleLoginResponse and then reaches startHomeActivity, which writes the
 * user id, token, login data and school id through the DataManager before telling the view.
 * changeRegion looks up a server domain for the username, rewrites the base URLs, then calls
 * login. The response field carries the last reply of the foreground request from onNext to
 * onComplete.
 */
package vn.renlerio.kidsonline.parent.ui.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.FontsOverride;
import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.db.realm.PrRealm;
import vn.renlerio.kidsonline.parent.data.model.login.DataLogin;
import vn.renlerio.kidsonline.parent.data.model.post.PostLogin;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.data.network.StatusCode;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.data.prefs.preference.SharedPreferenceUtils;
import vn.renlerio.kidsonline.parent.utils.Constants;
import vn.renlerio.kidsonline.parent.utils.FirebaseUtils;
import vn.renlerio.kidsonline.parent.utils.LogUtils;
import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

public class LoginPresenter<V extends LoginView> extends BasePresenter<V>
        implements ILoginPresenter<V> {

    /**
     * Set in onNext and read in onComplete of the foreground login; RxJava does not call
     * onComplete after onError, so a failed request never reads it.
     */
    private ApiObject<DataLogin> response;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void login(String username, String password, boolean isSavePassChecked, boolean fastForwardLogin) {

        // Fast path: when true, the stored token is ignored and the code goes straight to input
        // checks and a network login.
        if (!fastForwardLogin) {
            // Stored auth has the form "bearer" plus token (see storeAuth below), so the first
            // "bearer" is stripped before parsing, e.g. "bearerabc.def.ghi" becomes "abc.def.ghi".
            String auth = getDataManager().getAuth().replaceFirst("bearer", "");
            try {
                JWT jwt = new JWT(auth);
                Date exp = jwt.getExpiresAt();
                String subject = jwt.getSubject();
                int userId = 0;
                try {
                    if (subject == null) {
                        // A missing subject becomes "0", so userId stays 0 and the fast path below
                        // is skipped.
                        subject = "0";
                    }
                    userId = Integer.parseInt(subject);
                } catch (Exception e) {
                    LogUtils.e(e);
                }

                // The token must outlive now by more than 6000 ms; e.g. an expiry 5 s away fails
                // this test and falls through to a full network login.
                if (userId != 0 && exp != null && exp.getTime() > System.currentTimeMillis() + 6000) {
                    getDataManager().validate(userId);
                    Log.d("Devuser", "login: " + userId);
                    getDataManager().storeCurrentUserId(userId);
                    // The user id is stored and the Realm data is set up for it before getUser is
                    // read, so the lookup below is for this user.
                    PrRealm.invalidate(userId);
                    //incase db deleted, relogin here
                    if (getDataManager().getUser() != null) {
                        getDataManager().configAuth(auth, getDataManager().getAppLanguage().getCode());
                        getDataManager().setFirstLoginLocal();
                        //get the parameter and reconfig apiService
                        loginBackground(username, password, isSavePassChecked);

                        getMvpView().startHomeActivity();
                        // Returning here keeps the network login below from also running.
                        return;
                    }
                }
            } catch (DecodeException e) {
                LogUtils.e(e);
            }
        }

        // Taken before the request so handleLoginResponse can hold the loading state for at least
        // 1100 ms in total.
        long startMillis = System.currentTimeMillis();

        if (!getMvpView().isNetworkConnected()) {
            getMvpView().onError(R.string.no_network);
            getMvpView().hideLoading();
        } else if (TextUtils.isEmpty(username)) {
            getMvpView().onUsernameError(R.string.must_enter_username);
            getMvpView().hideLoading();
        } else if (username.contains(" ")) { //username không được chứa khoảng trắng
            getMvpView().onUsernameError(R.string.username_must_not_contain_space);
            getMvpView().hideLoading();
        } else if (TextUtils.isEmpty(password) || password.length() < 6) {
            getMvpView().onPasswordError(R.string.error_invalid_password);
            getMvpView().hideLoading();
        } else {

            // Credentials are saved before the request, so they are kept even if the login then
            // fails.
            if (isSavePassChecked) {
                getDataManager().storeLoginInfo(username, password, true);
            }
            getDataManager().reConfigAppApi();
            // Auth is cleared (null token) so the login request goes out without the old token.
            AppApi.configAuth(null, getDataManager().getAppLanguage().getCode());
            FirebaseCrashlytics.getInstance().setUserId(username);
            PostLogin postLogin = new PostLogin();
            postLogin.setUsername(username);
            postLogin.setPassword(password);
            postLogin.setDeviceId(FirebaseUtils.getDeviceId());
            postLogin.setDeviceType(0);
            // The same 7600 value is compared with the version returned in handleLoginResponse.
            postLogin.setVersion(7600);
            postLogin.setLanguage(getDataManager().getAppLanguage().getCode());
            getDataManager()
                    .getLoginData(postLogin)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiObject<DataLogin>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The view keeps the Disposable so it can cancel the request.
                            getMvpView().setDisposable(d);
                            getMvpView().showLoading();
                        }

                        @Override
                        public void onNext(ApiObject<DataLogin> object) {
                            response = object;
                        }

                        @Override
                        public void onError(Throwable e) {
                            getMvpView().handleApiError(e);
                            getMvpView().hideLoading();
                            getMvpView().showLoginForm(true);
                        }

                        @Override
                        public void onComplete() {
                            // Only a SUCCESS status goes on to the school and version checks;
                            // other statuses show the form again and let the view report the
                            // status.
                            if (response.getStatus() == StatusCode.SUCCESS) {
                                handleLoginResponse(response, startMillis);
                            } else {
                                getMvpView().hideLoading();
                                getMvpView().showLoginForm(true);
                                getMvpView().handlerResponseStatus(response);
                            }
                        }
                    });
        }
    }

    private void loginBackground(String username, String password, boolean isSavePassChecked) {
        PostLogin postLogin = new PostLogin();
        postLogin.setUsername(username);
        postLogin.setPassword(password);
        postLogin.setDeviceId(FirebaseUtils.getDeviceId());
        postLogin.setDeviceType(0);
        postLogin.setVersion(7600);
        postLogin.setLanguage(getDataManager().getAppLanguage().getCode());
        // There is no observeOn, so these callbacks run on a computation thread; errors are only
        // printed.
        getDataManager().getLoginData(postLogin)
                .subscribeOn(Schedulers.computation())
                .subscribe(new Observer<ApiObject<DataLogin>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiObject<DataLogin> object) {
                        // On success this writes the same user id, token and login data as
                        // startHomeActivity, but not the school id, then posts UserInfoUpdated;
                        // any other status posts OnBackgroundLoginFailed.
                        if (StatusCode.SUCCESS.equals(object.getStatus())) {
                            DataLogin data = object.getData();

                            getDataManager().storeCurrentUserId(data.getUser().getId());

                            PrRealm.invalidate(data.getUser().getId());

                            getDataManager().storeAuth("bearer" + data.getToken());

                            getDataManager().configAuth( data.getToken(), getDataManager().getAppLanguage().getCode());
                            getDataManager().storeLoginData(data);
                            getDataManager().setFirstLoginLocal();
                            EventBus.getDefault().post(new Events.UserInfoUpdated(object.getData().getUser()));
                        }else {
                            EventBus.getDefault().post(new Events.OnBackgroundLoginFailed());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void handleLoginResponse(ApiObject<DataLogin> object, long startMillis) {
        // Checks run in order: a returned version above 7600 prompts an update, then a missing
        // school or a school without face attendance gives a warning; only if all pass is auto
        // login turned on.
        if (object.getData().getVersion() != null && object.getData().getVersion() > 7600) {
            getMvpView().hideLoading();
            getMvpView().promptUpdate(object.getData().getVersion(), object.getData());
        } else if (object.getData().getSchool() == null) {
            getMvpView().hideLoading();
            getMvpView().onWarning(R.string.dont_have_school);
        } else if (!object.getData().getSchool().isUseFaceAttendance()) {
            getMvpView().hideLoading();
            getMvpView().onWarning(R.string.not_use_face_attendance_module);
        } else {
            getDataManager().setAutoLogin(true);
            long now = System.currentTimeMillis();
            // Pads the wait to 1100 ms from the start of the request, e.g. a 400 ms reply waits
            // 700 ms more and a 1500 ms reply opens home at once.
            long delta = now - startMillis;
            new Handler().postDelayed(() -> startHomeActivity(object.getData()),
                    delta > 1100L
                            ? 0
                            : 1100L - delta);
        }
    }

    @Override
    public void startHomeActivity(DataLogin data) {
        // Writes session state in order: user id, Realm setup, token with the "bearer" prefix
        // (which login's fast path strips again), API auth, login data and school id; the view is
        // told only after all are stored.
        getDataManager().validate(data.getUser().getId());

        getDataManager().storeCurrentUserId(data.getUser().getId());

        PrRealm.invalidate(data.getUser().getId());

        getDataManager().storeAuth("bearer" + data.getToken());

        getDataManager().configAuth(data.getToken(), getDataManager().getAppLanguage().getCode());

        getDataManager().storeLoginData(data);

        getDataManager().setFirstLoginLocal();

        // Needs a non-null school, which handleLoginResponse checks before scheduling this call.
        getDataManager().storeCurrentSchoolId(data.getSchool().getId());

        getMvpView().startHomeActivity();
    }

    @Override
    public void changeRegion(String username, String password, boolean save, boolean autoLogin) {
        // Both service sets are rebuilt before the domain lookup is sent.
        AppApi.reConfigAppServicesCore();
        AppApi.reConfigAppServices();

        getDataManager().getDomainByRegion(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<JsonObject> object) {
                        if (object.getStatus() == StatusCode.SUCCESS) {
                            // The "domain" value is saved under "server_url" and set on both
                            // LOGIN_URL and BASE_URL, and the API is rebuilt before login runs
                            // against it.
                            String domain = object.getData().get("domain").getAsString();
                            getDataManager().getRootPreference().edit().putString("server_url", domain).apply();
                            Constants.LOGIN_URL = domain;
                            Constants.BASE_URL = domain;
                            getDataManager().reConfigAppApi();
                            // Passes autoLogin as fastForwardLogin, so true skips the stored-token
                            // check.
                            login(username, password, save, autoLogin);
                        } else {
                            getMvpView().hideLoading();
                            getMvpView().handlerResponseStatus(object);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().handleApiError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void switchLanguage(BaseActivity context, AppLanguage appLanguage) {
        // Nothing is stored or changed when the chosen language is already the current one.
        if (!getDataManager().getAppLanguage().equals(appLanguage)) {
            getDataManager().storeLanguage(appLanguage);
            context.setLanguage(appLanguage.toLocale());
            FontsOverride.setFonts(context, appLanguage.toLocale());
            // The API is reconfigured with the stored auth and the new language code so later
            // requests carry it.
            AppApi.configAuth(getDataManager().getAuth(), appLanguage.getCode());
        }

    }

    @Override
    public void prepareLogin() {
        // The API is rebuilt before the stored credentials are read and any auto login starts.
        getDataManager().reConfigAppApi();
        String username = getDataManager().getUsername();
        String password = getDataManager().getPassword();

        boolean isSavePassChecked = getDataManager().isSavePassword();

        getMvpView().onRestoreState(username, password, isSavePassChecked);
        if (getDataManager().isAutoLogin()) {     //auto login
            // The form is hidden during auto login and shown again only if a saved username or
            // password is empty.
            getMvpView().showLoginForm(false);
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                getMvpView().showLoginForm(true);
            } else {
                // Passes false for fastForwardLogin, so the stored-token shortcut is tried first.
                login(username, password, isSavePassChecked, false);
            }
        } else {
            getMvpView().showLoginForm(true);
        }

    }

    @Override
    public void restoreOldState(Context context) {
        // Reads a separate preference file; when it holds a username, its values are copied into
        // the DataManager and the file is cleared, so the copy is done once.
        SharedPreferences sp = SharedPreferenceUtils.getPref(context,
                "giaogiao",
                "state.xml");
        if (!TextUtils.isEmpty(sp.getString("username", ""))) {
            String userName = sp.getString("username", "");
            String passWord = sp.getString("password", "");
            // A missing checkbox value counts as checked.
            boolean isChecked = sp.getBoolean("savepass_checked", true);

            getDataManager().storeLoginInfo(userName, passWord, isChecked);
            sp.edit().clear().apply();
        }
    }
}
