/*
 * Declares the storage contract for the login session, the language, per-school fetch timestamps,
 * the display and survey flags, and the password-reset data. AppPreferencesHelper implements it,
 * spreading the keys over root, per-user and language stores.
 */
package vn.renlerio.kidsonline.parent.data.prefs;

import android.content.SharedPreferences;

import vn.renlerio.kidsonline.parent.data.model.forgotPassword.GetOTPResponse;
import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

public interface PreferencesHelper {

    void storeAuth(String authValue);

    String getAuth();

    SharedPreferences getPrefs();

    /**
     * Returns the root store, which holds the session keys; validate does not replace it, unlike
     * the store behind getPrefs.
     */
    SharedPreferences getRootPreference();

    Long getLastTimeClean();

    void setLastTimeClean();

    void storeLoginInfo(String username, String password, boolean isChecked);

    int getCurrentUserId();

    void storeCurrentUserId(int userId);

    AppLanguage getAppLanguage();

    void storeLanguage(AppLanguage lang);

    boolean isFirstLoginLocal();

    void setFirstLoginLocal();

    String getUsername();

    String getPassword();

    boolean isSavePassword();

    boolean isAutoLogin();

    void setAutoLogin(boolean value);

    long getLastTimeFetchNotification();

    void setLastTimeFetchNotification(long val);

    void storeCurrentStudentId(int studentId);

    int getCurrentStudentId();

    void storeCurrentSchoolId(Integer schoolId);

    int getCurrentSchoolId();

    /**
     * AppPreferencesHelper implements this by passing newUserId to
     * SharedPreferenceUtils.invalidate and reloading the store behind getPrefs. Values read
     * through getPrefs before the call come from the previous store.
     */
    void validate(int newUserId);


    long getLastTimeFetchAlbum(int schoolId);

    void setLastTimeFetchAlbum(long value, int schoolId);

    /**
     * The schoolId parameters keep one timestamp per school; this getter takes an Integer, while
     * its setter takes an int.
     */
    long getLastTimeFetchPost(Integer schoolId);

    void setLastTimeFetchPost(long value, int schoolId);

    int getCurrentAlbumDisplayMode();

    void setCurrentAlbumDisplayMode(int value);

    long getLastTimeFetchTimeline(int schoolId);

    void setLastTimeFetchTimeline(long value, int schoolId);

    void setSkipSurveySuggest(boolean skip);

    boolean isSkipSurveySuggest();

    void storeOTPResponse(GetOTPResponse response);

    /**
     * In AppPreferencesHelper this returns null unless a stored, parsable and unexpired response
     * exists.
     */
    GetOTPResponse getOTPResponse();

    String getPendingForgotPasswordPhone();

    void setPendingForgotPasswordPhone(String value);
}
