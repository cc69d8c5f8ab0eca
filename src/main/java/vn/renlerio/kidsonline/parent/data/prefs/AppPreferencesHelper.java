/*
 * Stores app settings and session data in three SharedPreferences stores and exposes them through
 * typed getters and setters. rootPrefs holds the login session: the auth value, the credentials,
 * the current user, the selected student and school, and the last clean time. mPrefs holds the
 * fetch timestamps, the album display mode, the survey flag and the password-reset data.
 * languagePrefs, the platform default store, holds the language and the first-login flag. Every
 * setter writes with apply(), so the in-memory value changes at once and the disk write happens in
 * the background. validate replaces mPrefs, so anything read through mPrefs depends on when
 * validate was last called.
 */
package vn.renlerio.kidsonline.parent.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import vn.renlerio.kidsonline.parent.data.model.forgotPassword.GetOTPResponse;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.data.prefs.preference.SharedPreferenceUtils;
import vn.renlerio.kidsonline.parent.di.ApplicationContext;
import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

/**
 * Scoped as a singleton, so every injection point in the component shares one instance and the
 * same mPrefs reference.
 */
@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    public static final String KEY_CURRENT_LANGUAGE = "ls_language";
    public static final String KEY_CURRENT_USER_ID = "currentUserId";
    public static final String KEY_MAIN_URL = "main_url";
    public static final String KEY_FILE_URL = "file_url";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_VIDEO_URL = "video_url";
    private static final String KEY_SAVE_PASS_CHECKED = "isSavePassword";
    private static final String KEY_AUTHORIZATION = "auth";
    private static final String KEY_PENDING_PHONE_RESET_PASSWORD = "pending_phone_reset_password";
    private static final String KEY_LAST_TIME_FETCH_ALBUM = "last_time_fetch_album";
    private static final String KEY_LAST_TIME_FETCH_POST = "last_time_fetch_post";
    private static final String KEY_UNREAD_NOTIFICATION_COUNT = "unread_notification_count";
    private static final String KEY_LAST_TIME_REQUEST_NOTIFICATION = "last_time_noti";
    private static final String KEY_CURRENT_ALBUM_DISPLAY_MODE = "current_album_display_mode";
    private static final String KEY_LAST_TIME_FETCH_TIMELINE = "last_time_fetch_timeline";
    private static final String KEY_SKIP_SURVEY_SUGGEST = "skip_survey_suggest";
    private static final String KEY_OTP_RESPONSE = "otp_response";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_AUTO_LOGIN = "autoLogin";
    private static final String KEY_SELECTED_STUDENT_ID = "selectedStudentId";
    private static final String KEY_SELECTED_SCHOOL_ID = "selectedSchoolId";
    public static final String CAMERA_USE = "camera_use";
    public static final String LAST_TIME_CLEAN = "LAST_TIME_CLEAN";
    /**
     * Kept so that validate can fetch mPrefs again long after construction.
     */
    private final Context context;

    private final SharedPreferences rootPrefs;
    /**
     * Not final because validate reassigns it; a caller that cached the result of getPrefs() keeps
     * the earlier store.
     */
    private SharedPreferences mPrefs;
    /**
     * Read from PreferenceManager's default store rather than from SharedPreferenceUtils, so the
     * language and the first-login flag are not affected when validate swaps mPrefs.
     */
    final SharedPreferences languagePrefs;

    @Inject
    public AppPreferencesHelper(@ApplicationContext Context context) {
        this.context = context;
        this.rootPrefs = SharedPreferenceUtils.getRootPref(context);
        this.mPrefs = SharedPreferenceUtils.getDefaultPref(context);
        this.languagePrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public SharedPreferences getRootPreference() {
        return rootPrefs;
    }

    @Override
    public Long getLastTimeClean() {
        // Returns 0 when no clean has been recorded, so elapsed time measured against it equals
        // the full current time.
        return rootPrefs.getLong(LAST_TIME_CLEAN, 0);
    }

    @Override
    public void setLastTimeClean() {
        // Always stamps the current wall-clock time in milliseconds; callers cannot store any
        // other value.
        rootPrefs.edit()
                 .putLong(LAST_TIME_CLEAN, System.currentTimeMillis())
                 .apply();
    }

    @Override
    public SharedPreferences getPrefs() {
        return mPrefs;
    }

    @Override
    public void storeAuth(String auth) {
        rootPrefs.edit()
                 .putString(KEY_AUTHORIZATION, auth)
                 .apply();
    }

    @Override
    public String getAuth() {
        // Returns an empty string, not null, when no auth value has been stored.
        return rootPrefs.getString(KEY_AUTHORIZATION, "");
    }

    @Override
    public int getCurrentUserId() {
        // Defaults to 0 when unset, as do the selected student and school ids below.
        return rootPrefs.getInt(KEY_CURRENT_USER_ID, 0);

    }

    @Override
    public void storeCurrentUserId(int userId) {
        rootPrefs.edit()
                 .putInt(KEY_CURRENT_USER_ID, userId)
                 .apply();
    }

    @Override
    public AppLanguage getAppLanguage() {
        // When no language has been saved, the default is the system language's code, so a first
        // run follows the device language until storeLanguage is called.
        return AppLanguage.getLanguage(languagePrefs.getString(KEY_CURRENT_LANGUAGE, AppLanguage.getLanguageSystem()
                                                                                                .getCode()));
    }

    @Override
    public void storeLanguage(AppLanguage lang) {
        languagePrefs.edit()
                     .putString(KEY_CURRENT_LANGUAGE, lang.getCode())
                     .apply();
    }

    @Override
    public boolean isFirstLoginLocal() {
        // Defaults to true until setFirstLoginLocal writes false; this class never writes true
        // back.
        return languagePrefs.getBoolean("firstLoginLocal", true);
    }

    @Override
    public void setFirstLoginLocal() {
        languagePrefs.edit()
                     .putBoolean("firstLoginLocal", false)
                     .apply();
    }

    @Override
    public String getUsername() {
        return rootPrefs.getString(KEY_USERNAME, "");
    }

    @Override
    public String getPassword() {
        return rootPrefs.getString(KEY_PASSWORD, "");
    }

    @Override
    public boolean isSavePassword() {
        // Defaults to true before any login info is stored, while isAutoLogin defaults to false.
        return rootPrefs.getBoolean(KEY_SAVE_PASS_CHECKED, true);
    }

    @Override
    public boolean isAutoLogin() {
        return rootPrefs.getBoolean(KEY_AUTO_LOGIN, false);
    }

    @Override
    public void setAutoLogin(boolean value) {
        rootPrefs.edit()
                 .putBoolean(KEY_AUTO_LOGIN, value)
                 .apply();
    }

    @Override
    public void storeLoginInfo(String username, String password, boolean isChecked) {

        // All three values go through one editor, so they are applied together as a single commit.
        rootPrefs.edit()
                 .putString(KEY_USERNAME, username)
                 .putString(KEY_PASSWORD, password)
                 .putBoolean(KEY_SAVE_PASS_CHECKED, isChecked)
                 .apply();
    }

    @Override
    public long getLastTimeFetchNotification() {
        // Read from mPrefs, so the value follows whichever store the last validate call selected.
        return mPrefs.getLong(KEY_LAST_TIME_REQUEST_NOTIFICATION, 0L);
    }

    @Override
    public void setLastTimeFetchNotification(long val) {
        mPrefs.edit()
              .putLong(KEY_LAST_TIME_REQUEST_NOTIFICATION, val)
              .apply();
    }

    @Override
    public void storeCurrentStudentId(int studentId) {
        rootPrefs.edit()
                 .putInt(KEY_SELECTED_STUDENT_ID, studentId)
                 .apply();
    }

    @Override
    public int getCurrentStudentId() {
        return rootPrefs.getInt(KEY_SELECTED_STUDENT_ID, 0);
    }

    @Override
    public int getCurrentSchoolId() {
        return rootPrefs.getInt(KEY_SELECTED_SCHOOL_ID, 0);
    }

    @Override
    public void storeCurrentSchoolId(Integer schoolId) {
        // schoolId is unboxed here, so a null argument throws NullPointerException.
        rootPrefs.edit()
                 .putInt(KEY_SELECTED_SCHOOL_ID, schoolId)
                 .apply();
    }

    @Override
    public void validate(int newUserId) {
        // newUserId is passed to invalidate before getDefaultPref is called again, and mPrefs is
        // replaced with the result. rootPrefs and languagePrefs are not reassigned, so only the
        // keys kept in mPrefs are affected.
        SharedPreferenceUtils.invalidate(newUserId);
        mPrefs = SharedPreferenceUtils.getDefaultPref(context);
    }

    @Override
    public long getLastTimeFetchAlbum(int schoolId) {
        // The key is the school id placed in front of the constant; for example, school 12 reads
        // "12last_time_fetch_album", so each school keeps its own timestamp. The value is 0 when
        // it is unset.
        return mPrefs.getLong(schoolId + KEY_LAST_TIME_FETCH_ALBUM, 0L);
    }

    @Override
    public void setLastTimeFetchAlbum(long value, int schoolId) {
        mPrefs.edit()
              .putLong(schoolId + KEY_LAST_TIME_FETCH_ALBUM, value)
              .apply();
    }

    @Override
    public long getLastTimeFetchPost(Integer schoolId) {
        // Because the parameter is an Integer, string concatenation turns a null id into the key
        // prefix "null" instead of throwing.
        return mPrefs.getLong(schoolId + KEY_LAST_TIME_FETCH_POST, 0L);
    }

    @Override
    public void setLastTimeFetchPost(long value, int schoolId) {
        mPrefs.edit()
              .putLong(schoolId + KEY_LAST_TIME_FETCH_POST, value)
              .apply();
    }

    @Override
    public int getCurrentAlbumDisplayMode() {
        // Defaults to 1 when no mode has been set.
        return mPrefs.getInt(KEY_CURRENT_ALBUM_DISPLAY_MODE, 1);
    }

    @Override
    public void setCurrentAlbumDisplayMode(int value) {
        mPrefs.edit()
              .putInt(KEY_CURRENT_ALBUM_DISPLAY_MODE, value)
              .apply();
    }

    @Override
    public long getLastTimeFetchTimeline(int schoolId) {
        return mPrefs.getLong(schoolId + KEY_LAST_TIME_FETCH_TIMELINE, 0L);
    }

    @Override
    public void setLastTimeFetchTimeline(long value, int schoolId) {
        mPrefs.edit()
              .putLong(schoolId + KEY_LAST_TIME_FETCH_TIMELINE, value)
              .apply();
    }

    @Override
    public void setSkipSurveySuggest(boolean skip) {
        mPrefs.edit()
              .putBoolean(KEY_SKIP_SURVEY_SUGGEST, skip)
              .apply();
    }

    @Override
    public boolean isSkipSurveySuggest() {
        return mPrefs.getBoolean(KEY_SKIP_SURVEY_SUGGEST, false);
    }

    @Override
    public void storeOTPResponse(GetOTPResponse response) {
        // Serialized to JSON with the shared AppApi.gson instance, and getOTPResponse reads it
        // back with the same instance.
        mPrefs.edit()
              .putString(KEY_OTP_RESPONSE, AppApi.gson.toJson(response))
              .apply();
    }

    @Override
    public GetOTPResponse getOTPResponse() {
        // An empty string means nothing is stored, and the method returns null without parsing.
        String json = mPrefs.getString(KEY_OTP_RESPONSE, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                // Any exception during parsing or the expiry check is swallowed and leads to the
                // null return.
                GetOTPResponse getOTPResponse = AppApi.gson.fromJson(json, GetOTPResponse.class);
                // Only return a response that has not expired yet (expiry time is in seconds)
                if (getOTPResponse != null && getOTPResponse.getExpiryTime() > System.currentTimeMillis() / 1000) {
                    // Integer division drops the milliseconds: a clock of 5,000,500 ms gives 5,000
                    // s, so an expiry of 5,001 is returned and an expiry of 5,000 is not.
                    return getOTPResponse;
                }
            } catch (Exception e) {
            }
        }
        // Null covers three cases: nothing stored, JSON that cannot be parsed, or a response that
        // is null or expired. The stored JSON is left in place in each case.
        return null;
    }

    @Override
    public String getPendingForgotPasswordPhone() {
        // Returns an empty string when no reset is pending.
        return mPrefs.getString(KEY_PENDING_PHONE_RESET_PASSWORD, "");
    }

    @Override
    public void setPendingForgotPasswordPhone(String value) {
        mPrefs.edit()
              .putString(KEY_PENDING_PHONE_RESET_PASSWORD, value)
              .apply();
    }
}
