/*
 * Serves as one data layer over three stores: preference-backed session values and settings, a
 * local database of login data, students, schools and notifications, and remote API calls returned
 * as RxJava Observables. Nearly every method forwards to exactly one injected helper. The
 * exceptions are getCurrentStudent and getCurrentSchool, which read an id from preferences and
 * then look it up in the database, and configAuth and reConfigAppApi, which call static methods on
 * AppApi. No caching, threading or error handling is added, so each result is whatever the backing
 * helper returns.
 */
package vn.renlerio.kidsonline.parent.data;

import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import vn.renlerio.kidsonline.parent.data.db.DbHelper;
import vn.renlerio.kidsonline.parent.data.model.Notification;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComePost;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeave;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeavePost;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.AttendanceResultResponse;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.SchoolAttendanceResponse;
import vn.renlerio.kidsonline.parent.data.model.classList.ClassDetailResponse;
import vn.renlerio.kidsonline.parent.data.model.classList.ParentStudentResponse;
import vn.renlerio.kidsonline.parent.data.model.forgotPassword.GetOTPResponse;
import vn.renlerio.kidsonline.parent.data.model.login.About;
import vn.renlerio.kidsonline.parent.data.model.login.DataLogin;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.User;
import vn.renlerio.kidsonline.parent.data.model.post.PostAcceptAttendance;
import vn.renlerio.kidsonline.parent.data.model.post.PostChangePassword;
import vn.renlerio.kidsonline.parent.data.model.post.PostClassIdDate;
import vn.renlerio.kidsonline.parent.data.model.post.PostDeleteAttendanceImage;
import vn.renlerio.kidsonline.parent.data.model.post.PostLogin;
import vn.renlerio.kidsonline.parent.data.model.post.PostResetPassword;
import vn.renlerio.kidsonline.parent.data.model.post.PostSchoolId;
import vn.renlerio.kidsonline.parent.data.model.post.PostUpdateUserInfo;
import vn.renlerio.kidsonline.parent.data.model.post.PostUserIdDeviceId;
import vn.renlerio.kidsonline.parent.data.model.post.PostUsername;
import vn.renlerio.kidsonline.parent.data.network.ApiHelper;
import vn.renlerio.kidsonline.parent.data.network.ApiList;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.data.prefs.PreferencesHelper;
import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

@Singleton
public class AppDataManager implements DataManager {

    private static final String TAG = "CommentDataManager";

    /**
     * Backs the synchronous getters and setters for session ids, saved login details, language,
     * flags and per-item fetch timestamps.
     */
    private final PreferencesHelper mPreferencesHelper;

    /**
     * Source of every Observable-returning method; request bodies are built by the caller and
     * passed through unchanged.
     */
    private final ApiHelper mApiHelper;

    /**
     * Local store for login data, the user, students, classes, schools, notifications and the
     * about record; its reads return plain values directly.
     */
    private final DbHelper mDbHelper;

    /**
     * No null checks are done; each helper is kept exactly as supplied and used on the first call
     * that needs it.
     */
    @Inject
    public AppDataManager(PreferencesHelper preferencesHelper,
                          ApiHelper apiHelper,
                          DbHelper dbHelper) {
        mDbHelper = dbHelper;
        mPreferencesHelper = preferencesHelper;
        mApiHelper = apiHelper;
    }

    /**
     * getPrefs and getRootPreference further down are separate helper calls, so code that reads a
     * key should use the same one that wrote it.
     */
    @Override
    public SharedPreferences getPrefs() {
        return mPreferencesHelper.getPrefs();
    }

    /**
     * In this class the auth value only goes to preferences; configAuth is the separate path that
     * hands credentials to AppApi.
     */
    @Override
    public void storeAuth(String auth) {
        mPreferencesHelper.storeAuth(auth);
    }

    @Override
    public String getAuth() {
        return mPreferencesHelper.getAuth();
    }

    @Override
    public int getCurrentUserId() {
        return mPreferencesHelper.getCurrentUserId();
    }

    @Override
    public void storeCurrentUserId(int userId) {
        mPreferencesHelper.storeCurrentUserId(userId);
    }

    @Override
    public AppLanguage getAppLanguage() {
        return mPreferencesHelper.getAppLanguage();
    }

    @Override
    public void storeLanguage(AppLanguage appLanguage) {
        mPreferencesHelper.storeLanguage(appLanguage);
    }

    @Override
    public void setFirstLoginLocal() {
        mPreferencesHelper.setFirstLoginLocal();
    }

    @Override
    public boolean isFirstLoginLocal() {
        return mPreferencesHelper.isFirstLoginLocal();
    }

    /**
     * Acts on static state in AppApi rather than on the injected ApiHelper, so its effect is
     * shared by all callers, not scoped to this instance.
     */
    @Override
    public void reConfigAppApi() {
        AppApi.reConfigAppServices();
    }

    /**
     * Persists the full server login result; the database-backed reads below, such as getUser and
     * getStudents, go to the same helper.
     */
    @Override
    public void storeLoginData(DataLogin data) {
        mDbHelper.storeLoginData(data);
    }

    @Override
    public List<Notification> getNotifications() {
        return mDbHelper.getNotifications();
    }

    @Override
    public void storeNotifications(List<Notification> notifications) {
        mDbHelper.storeNotifications(notifications);
    }

    @Override
    public List<Student> getStudents() {
        return mDbHelper.getStudents();
    }

    /**
     * Hands both strings to static AppApi configuration and persists nothing itself.
     */
    @Override
    public void configAuth(String auth, String token) {
        AppApi.configAuth(auth, token);
    }

    @Override
    public String getUsername() {
        return mPreferencesHelper.getUsername();
    }

    @Override
    public String getPassword() {
        return mPreferencesHelper.getPassword();
    }

    @Override
    public boolean isSavePassword() {
        return mPreferencesHelper.isSavePassword();
    }

    @Override
    public boolean isAutoLogin() {
        return mPreferencesHelper.isAutoLogin();
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
        mPreferencesHelper.setAutoLogin(autoLogin);
    }

    /**
     * Saves username, password and the save-password flag in one call; getUsername, getPassword
     * and isSavePassword read them back separately.
     */
    @Override
    public void storeLoginInfo(String userName, String password, boolean isSavePassword) {
        mPreferencesHelper.storeLoginInfo(userName, password, isSavePassword);
    }

    @Override
    public Observable<ApiObject<JsonObject>> getDomainByRegion(String region) {
        return mApiHelper.getDomainByRegion(region);
    }

    /**
     * Like every Observable method here, this returns the helper's stream unchanged, so
     * subscribing, choosing schedulers and handling failures are up to the caller.
     */
    @Override
    public Observable<ApiObject<DataLogin>> getLoginData(PostLogin body) {
        return mApiHelper.getLoginData(body);
    }

    /**
     * Server-side logout request, distinct from the no-argument logout() below, which only reaches
     * the database helper; calling one does not trigger the other.
     */
    @Override
    public Observable<ApiObject<JsonElement>> logout(PostUserIdDeviceId req) {
        return mApiHelper.logout(req);
    }

    /**
     * The token travels as its own argument next to the body, and both are forwarded unchanged.
     */
    @Override
    public Observable<ApiObject<JsonElement>> changePassword(PostChangePassword newPass, String token) {
        return mApiHelper.changePassword(newPass, token);
    }

    @Override
    public long getLastTimeFetchNotification() {
        return mPreferencesHelper.getLastTimeFetchNotification();
    }

    @Override
    public void setLastTimeFetchNotification(long time) {
        mPreferencesHelper.setLastTimeFetchNotification(time);
    }

    @Override
    public int getCurrentStudentId() {
        return mPreferencesHelper.getCurrentStudentId();
    }

    @Override
    public User getUser() {
        return mDbHelper.getUser();
    }

    /**
     * Takes a boxed Integer; when getCurrentStudent passes the int from preferences, it is
     * auto-boxed at this call.
     */
    @Override
    public Student getStudent(Integer studentId) {
        return mDbHelper.getStudent(studentId);
    }

    /**
     * Two-step lookup: the student id stored in preferences, then the database record for that id.
     * storeCurrentStudentId must be called first to switch students, and the result for an id that
     * was never stored is whatever the database helper returns.
     */
    @Override
    public Student getCurrentStudent() {
        return mDbHelper.getStudent(mPreferencesHelper.getCurrentStudentId());
    }

    @Override
    public void storeCurrentStudentId(int studentId) {
        mPreferencesHelper.storeCurrentStudentId(studentId);
    }

    /**
     * updateStudent and storeStudent take one record, while storeStudents ties a whole list to a
     * single class id.
     */
    @Override
    public void updateStudent(Student data) {
        mDbHelper.updateStudent(data);
    }

    @Override
    public void updateUser(User data) {
        mDbHelper.updateUser(data);
    }

    @Override
    public Notification getNotification(int id) {
        return mDbHelper.getNotification(id);
    }

    @Override
    public Observable<ApiObject<User>> updateUserInfo(PostUpdateUserInfo body) {
        return mApiHelper.updateUserInfo(body);
    }

    @Override
    public List<Integer> getHandleNotifications() {
        return mDbHelper.getHandleNotifications();
    }

    /**
     * Forwards the user id to the preferences helper only; the database is not consulted.
     */
    @Override
    public void validate(int userId) {
        mPreferencesHelper.validate(userId);
    }

    @Override
    public About getAbout() {
        return mDbHelper.getAbout();
    }

    /**
     * Album, post and timeline fetch times are kept per id. The setters take the time first and
     * the id second, and the id parameter is named differently from the getter's, but both are
     * forwarded as the key to the same helper pair.
     */
    @Override
    public long getLastTimeFetchAlbum(int timelineId) {
        return mPreferencesHelper.getLastTimeFetchAlbum(timelineId);
    }

    @Override
    public void setLastTimeFetchAlbum(long time, int postId) {
        mPreferencesHelper.setLastTimeFetchAlbum(time, postId);
    }

    @Override
    public long getLastTimeFetchPost(Integer timelineId) {
        return mPreferencesHelper.getLastTimeFetchPost(timelineId);
    }

    @Override
    public void setLastTimeFetchPost(long time, int postId) {
        mPreferencesHelper.setLastTimeFetchPost(time, postId);
    }

    @Override
    public int getCurrentAlbumDisplayMode() {
        return mPreferencesHelper.getCurrentAlbumDisplayMode();
    }

    @Override
    public void setCurrentAlbumDisplayMode(int mode) {
        mPreferencesHelper.setCurrentAlbumDisplayMode(mode);
    }

    /**
     * Only requests a code; the response is kept for later steps just when the caller passes it to
     * storeOTPResponse.
     */
    @Override
    public Observable<ApiObject<GetOTPResponse>> getOTP(PostUsername body) {
        return mApiHelper.getOTP(body);
    }

    @Override
    public Observable<ApiObject<JsonElement>> resetPassword(PostResetPassword body) {
        return mApiHelper.resetPassword(body);
    }

    @Override
    public long getLastTimeFetchTimeline(int timelineId) {
        return mPreferencesHelper.getLastTimeFetchTimeline(timelineId);
    }

    @Override
    public void setLastTimeFetchTimeline(long time, int postId) {
        mPreferencesHelper.setLastTimeFetchTimeline(time, postId);
    }

    @Override
    public void storeStudent(Student student) {
        mDbHelper.storeStudent(student);
    }

    @Override
    public List<Integer> getReadNotifications() {
        return mDbHelper.getReadNotifications();
    }

    @Override
    public void setSkipSurveySuggest(boolean skip) {
        mPreferencesHelper.setSkipSurveySuggest(skip);
    }

    @Override
    public boolean isSkipSurveySuggest() {
        return mPreferencesHelper.isSkipSurveySuggest();
    }

    /**
     * Looks up by explicit id, while getCurrentSchool below first reads the id from preferences.
     */
    @Override
    public School getSchool(int id) {
        return mDbHelper.getSchool(id);
    }

    @Override
    public int getCurrentSchoolId() {
        return mPreferencesHelper.getCurrentSchoolId();
    }

    /**
     * Takes a boxed Integer although getCurrentSchoolId returns a primitive int.
     */
    @Override
    public void storeCurrentSchoolId(Integer schoolId) {
        mPreferencesHelper.storeCurrentSchoolId(schoolId);
    }

    @Override
    public Observable<ApiObject<ClassDetailResponse>> getStudentsInClass(PostSchoolId body) {
        return mApiHelper.getStudentsInClass(body);
    }

    /**
     * The model type is fully qualified because its simple name clashes with java.lang.Class.
     */
    @Override
    public List<vn.renlerio.kidsonline.parent.data.model.login.Class> getClasses() {
        return mDbHelper.getClasses();
    }

    @Override
    public void storeStudents(List<Student> students, Integer classId) {
        mDbHelper.storeStudents(students, classId);
    }

    /**
     * Same two-step pattern as getCurrentStudent: the school id from preferences, then the
     * database record for it.
     */
    @Override
    public School getCurrentSchool() {
        return mDbHelper.getSchool(mPreferencesHelper.getCurrentSchoolId());
    }

    /**
     * Only delegates to the database helper; preference values such as auth and the current ids
     * are not touched by this method.
     */
    @Override
    public void logout() {
        mDbHelper.logout();
    }

    @Override
    public Observable<ApiObject<JsonElement>> acceptAttendanceResult(PostAcceptAttendance body) {
        return mApiHelper.acceptAttendanceResult(body);
    }

    /**
     * Arrival and leave use parallel calls that take the same PostSchoolId body and differ only in
     * which helper method is invoked, as with getAttendanceResult and getAttendanceLeaveResult
     * below.
     */
    @Override
    public Observable<ApiObject<SchoolAttendanceResponse>> getAttendanceBySchool(PostSchoolId body) {
        return mApiHelper.getAttendanceBySchool(body);
    }

    @Override
    public Observable<ApiObject<SchoolAttendanceResponse>> getAttendanceLeaveBySchool(PostSchoolId body) {
        return mApiHelper.getAttendanceLeaveBySchool(body);
    }

    @Override
    public Observable<ApiObject<JsonElement>> deleteAttendanceImage(PostDeleteAttendanceImage body) {
        return mApiHelper.deleteAttendanceImage(body);
    }

    /**
     * From here many requests take a raw JsonObject, so field names and types are not checked at
     * compile time and the caller must build the body the server expects.
     */
    @Override
    public Observable<ApiObject<JsonElement>> registerStudentFaceWithoutImage(JsonObject body) {
        return mApiHelper.registerStudentFaceWithoutImage(body);
    }

    @Override
    public Observable<ApiObject<AttendanceResultResponse>> getAttendanceResult(PostSchoolId body) {
        return mApiHelper.getAttendanceResult(body);
    }

    @Override
    public Observable<ApiObject<AttendanceResultResponse>> getAttendanceLeaveResult(PostSchoolId body) {
        return mApiHelper.getAttendanceLeaveResult(body);
    }

    @Override
    public Observable<ApiObject<AttendanceResultResponse>> updateAttendanceCome(AttendanceComePost body) {
        return mApiHelper.updateAttendanceCome(body);
    }

    @Override
    public GetOTPResponse getOTPResponse() {
        return mPreferencesHelper.getOTPResponse();
    }

    @Override
    public void storeOTPResponse(GetOTPResponse otpResponse) {
        mPreferencesHelper.storeOTPResponse(otpResponse);
    }

    @Override
    public String getPendingForgotPasswordPhone() {
        return mPreferencesHelper.getPendingForgotPasswordPhone();
    }

    @Override
    public void setPendingForgotPasswordPhone(String phone) {
        mPreferencesHelper.setPendingForgotPasswordPhone(phone);
    }

    /**
     * The only response here wrapped in ApiList instead of ApiObject.
     */
    @Override
    public Observable<ApiList<Student>> getSchoolStudentList(JsonObject body) {
        return mApiHelper.getSchoolStudentList(body);
    }

    @Override
    public Observable<ApiObject<JsonElement>> updateStudentAppearance(JsonObject body) {
        return mApiHelper.updateStudentAppearance(body);
    }

    @Override
    public Observable<ApiObject<JsonElement>> updateStudentAttendanceImage(JsonObject body) {
        return mApiHelper.updateStudentAttendanceImage(body);
    }

    @Override
    public Observable<ApiObject<JsonElement>> updateStudentAttendanceFaceImage(JsonObject body) {
        return mApiHelper.updateStudentAttendanceFaceImage(body);
    }

    @Override
    public Observable<ApiObject<vn.renlerio.kidsonline.parent.data.model.login.Class>> getClassInfo(JsonObject body) {
        return mApiHelper.getClassInfo(body);
    }

    @Override
    public Observable<ApiObject<JsonElement>> deleteFaceIdentities(JsonObject body) {
        return mApiHelper.deleteFaceIdentities(body);
    }

    @Override
    public Observable<ApiObject<JsonElement>> setFaceAsAvatar(JsonObject body) {
        return mApiHelper.setFaceAsAvatar(body);
    }

    @Override
    public Observable<ApiObject<AttendanceLeave>> getAttendanceLeave(PostClassIdDate body) {
        return mApiHelper.getAttendanceLeave(body);
    }

    @Override
    public Observable<ApiObject<AttendanceLeave>> updateAttendanceLeave(AttendanceLeavePost body) {
        return mApiHelper.updateAttendanceLeave(body);
    }


    @Override
    public Observable<ApiObject<ParentStudentResponse>> getParentStudent(JsonObject body) {
        return mApiHelper.getParentStudent(body);
    }

    /**
     * Returns a JsonObject payload, unlike the JsonElement of most update calls, and
     * deleteFaceTransporter below does the same.
     */
    @Override
    public Observable<ApiObject<JsonObject>> registerFaceTransporter(JsonObject body) {
        return mApiHelper.registerFaceTransporter(body);
    }

    /**
     * Kept apart from getPrefs; see the note there about reading keys from the same preferences
     * that wrote them.
     */
    @Override
    public SharedPreferences getRootPreference() {
        return mPreferencesHelper.getRootPreference();
    }

    /**
     * Returns a boxed Long as the helper gives it; unboxing it into a long at the caller fails if
     * the helper yields null.
     */
    @Override
    public Long getLastTimeClean() {
        return mPreferencesHelper.getLastTimeClean();
    }

    /**
     * Takes no argument, so the helper chooses the time that gets stored.
     */
    @Override
    public void setLastTimeClean() {
        mPreferencesHelper.setLastTimeClean();
    }

    @Override
    public Observable<ApiObject<JsonObject>> deleteFaceTransporter(JsonObject body) {
        return mApiHelper.deleteFaceTransporter(body);
    }

    /**
     * The temperature calls, like most calls after registerStudentFaceWithoutImage, pass a raw
     * JsonObject straight to the API helper.
     */
    @Override
    public Observable<ApiObject<JsonObject>> getResourcesAttendanceTemperature(JsonObject body) {
        return mApiHelper.getResourcesAttendanceTemperature(body);
    }

    @Override
    public Observable<ApiObject<JsonObject>> attendanceTemperature(JsonObject body) {
        return mApiHelper.attendanceTemperature(body);
    }

}
