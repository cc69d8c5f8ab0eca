/*
 * Implements ApiHelper by handing each request to the shared service objects from AppApi and
 * returning their Observable untouched. Two calls do extra work first: getDomainByRegion assembles
 * its JSON body, reading a region flag from preferences, and both it and getLoginData join a base
 * URL constant to a path and pass the full address in. Every other method is a one-line
 * pass-through, so request fields and errors come from callers and the service layer.
 */
package vn.renlerio.kidsonline.parent.data.network;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComePost;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeave;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeavePost;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.AttendanceResultResponse;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.SchoolAttendanceResponse;
import vn.renlerio.kidsonline.parent.data.model.classList.ClassDetailResponse;
import vn.renlerio.kidsonline.parent.data.model.classList.ParentStudentResponse;
import vn.renlerio.kidsonline.parent.data.model.forgotPassword.GetOTPResponse;
import vn.renlerio.kidsonline.parent.data.model.login.DataLogin;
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
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.data.prefs.PreferencesHelper;
import vn.renlerio.kidsonline.parent.di.ApplicationContext;
import vn.renlerio.kidsonline.parent.utils.Constants;

/**
 * Marked Singleton so a scoped component keeps one instance; the class holds only its two injected
 * references and no per-request state.
 */
@Singleton
public class AppApiHelper implements ApiHelper {

    /**
     * Read only by getDomainByRegion, to choose the region sent along with the phone number.
     */
    private final PreferencesHelper mPreferencesHelper;

    private final Context context;

    /**
     * Built by Dagger through AppApiHelper_Factory; both arguments are stored as given.
     */
    @Inject
    public AppApiHelper(@ApplicationContext Context context, PreferencesHelper mPreferencesHelper) {
        this.context = context;
        this.mPreferencesHelper = mPreferencesHelper;
    }

    @Override
    public Observable<ApiObject<JsonObject>> getDomainByRegion(String phone) {
        JsonObject postUsername = new JsonObject();
        // app_type is sent as the same fixed number on every call, and the phone number goes in as
        // the username.
        postUsername.addProperty("app_type", 3);
        postUsername.addProperty("username", phone);
        // The userVN preference defaults to true, so a missing entry sends VN; only an explicit
        // false sends INTERNATIONAL.
        postUsername.addProperty("region", mPreferencesHelper.getRootPreference().getBoolean("userVN", true) ? "VN" : "INTERNATIONAL");
        String url;
        // Joins base and path with exactly one slash either way: a base of core/ or core both
        // yield core/api/get-domain-by-region. A base ending in more than one slash keeps them
        // all.
        if (Constants.CORE_URL.endsWith("/")) url = Constants.CORE_URL + "api/get-domain-by-region";
        else url = Constants.CORE_URL + "/api/get-domain-by-region";
        // Goes through the separate core service rather than getServices, passing the built URL
        // together with the body.
        return AppApi.getServicesCore()
                .getDomainByRegion(url, postUsername);
    }

    @Override
    public Observable<ApiObject<DataLogin>> getLoginData(PostLogin login) {
        String url;
        // Same slash rule as above, with LOGIN_URL as the base and a versioned path: login or
        // login/ both become login/api/v4/attendance/login.
        if (Constants.LOGIN_URL.endsWith("/")) url = Constants.LOGIN_URL + "api/v4/attendance/login";
        else url = Constants.LOGIN_URL + "/api/v4/attendance/login";
        // Uses the general service like the calls below, but still passes the full URL, so the
        // login address is set by LOGIN_URL here.
        return AppApi.getServices()
                .getLoginData(url, login);
    }

    @Override
    public Observable<ApiObject<JsonElement>> logout(PostUserIdDeviceId logout) {
        // From here on each method forwards its argument unchanged to the same-named service
        // method and returns that Observable; nothing is validated, logged or retried in this
        // class.
        return AppApi.getServices()
                .logout(logout);
    }

    @Override
    public Observable<ApiObject<JsonElement>> changePassword(PostChangePassword changePassword, String identities) {
        // The second argument is passed straight through in its position; it is named identities
        // here and accessToken in the interface, but it is the same value.
        return AppApi.getServices()
                .changePassword(changePassword, identities);
    }

    @Override
    public Observable<ApiObject<User>> updateUserInfo(PostUpdateUserInfo updateUserInfo) {
        return AppApi.getServices()
                .updateUserInfo(updateUserInfo);
    }

    @Override
    public Observable<ApiObject<GetOTPResponse>> getOTP(PostUsername postUsername) {
        return AppApi.getServices()
                .getOTP(postUsername);
    }

    @Override
    public Observable<ApiObject<JsonElement>> resetPassword(PostResetPassword postResetPassword) {
        return AppApi.getServices()
                .resetPassword(postResetPassword);
    }

    @Override
    public Observable<ApiObject<ClassDetailResponse>> getStudentsInClass(PostSchoolId postSchoolId) {
        return AppApi.getServices()
                .getStudentsInClass(postSchoolId);
    }

    @Override
    public Observable<ApiObject<JsonElement>> acceptAttendanceResult(PostAcceptAttendance postAcceptAttendance) {
        return AppApi.getServices()
                .acceptAttendanceResult(postAcceptAttendance);
    }

    @Override
    public Observable<ApiObject<AttendanceResultResponse>> getAttendanceResult(PostSchoolId postSchoolId) {
        return AppApi.getServices()
                .getAttendanceResult(postSchoolId);
    }

    @Override
    public Observable<ApiObject<AttendanceResultResponse>> getAttendanceLeaveResult(PostSchoolId postSchoolId) {
        return AppApi.getServices()
                .getAttendanceLeaveResult(postSchoolId);
    }

    @Override
    public Observable<ApiObject<AttendanceResultResponse>> updateAttendanceCome(AttendanceComePost attendanceComePost) {
        return AppApi.getServices()
                .updateAttendanceCome(attendanceComePost);
    }

    @Override
    public Observable<ApiObject<SchoolAttendanceResponse>> getAttendanceBySchool(PostSchoolId postSchoolId) {
        return AppApi.getServices()
                .getAttendanceBySchool(postSchoolId);
    }

    @Override
    public Observable<ApiObject<SchoolAttendanceResponse>> getAttendanceLeaveBySchool(PostSchoolId postSchoolId) {
        return AppApi.getServices()
                .getAttendanceLeaveBySchool(postSchoolId);
    }

    @Override
    public Observable<ApiObject<JsonElement>> deleteAttendanceImage(PostDeleteAttendanceImage deleteAttendanceImage) {
        return AppApi.getServices()
                .deleteAttendanceImage(deleteAttendanceImage);
    }

    /**
     * Raw JsonObject bodies from here on are sent exactly as the caller built them; this class
     * adds no fields.
     */
    @Override
    public Observable<ApiObject<JsonElement>> registerStudentFaceWithoutImage(JsonObject jsonObject) {
        return AppApi.getServices().registerStudentFaceWithoutImage(jsonObject);
    }

    /**
     * Returns the ApiList wrapper as the service gives it, with no mapping to ApiObject.
     */
    @Override
    public Observable<ApiList<Student>> getSchoolStudentList(JsonObject jsonObject) {
        return AppApi.getServices().getSchoolStudentList(jsonObject);
    }

    @Override
    public Observable<ApiObject<JsonElement>> updateStudentAppearance(JsonObject jsonObject) {
        return AppApi.getServices().updateStudentAppearance(jsonObject);
    }

    @Override
    public Observable<ApiObject<JsonElement>> updateStudentAttendanceImage(JsonObject jsonObject) {
        return AppApi.getServices().updateStudentAttendanceImage(jsonObject);
    }

    @Override
    public Observable<ApiObject<JsonElement>> updateStudentAttendanceFaceImage(JsonObject jsonObject) {
        return AppApi.getServices().updateStudentAttendanceFaceImage(jsonObject);
    }

    @Override
    public Observable<ApiObject<vn.renlerio.kidsonline.parent.data.model.login.Class>> getClassInfo(JsonObject jsonObject) {
        return AppApi.getServices().getClassInfo(jsonObject);
    }

    @Override
    public Observable<ApiObject<JsonElement>> deleteFaceIdentities(JsonObject jsonObject) {
        return AppApi.getServices().deleteFaceIdentities(jsonObject);
    }

    @Override
    public Observable<ApiObject<JsonElement>> setFaceAsAvatar(JsonObject jsonObject) {
        return AppApi.getServices().setFaceAsAvatar(jsonObject);
    }

    @Override
    public Observable<ApiObject<AttendanceLeave>> getAttendanceLeave(PostClassIdDate postClassIdDate) {
        return AppApi.getServices().getAttendanceLeave(postClassIdDate);
    }

    @Override
    public Observable<ApiObject<AttendanceLeave>> updateAttendanceLeave(AttendanceLeavePost attendanceLeavePost) {
        return AppApi.getServices().updateAttendanceLeave(attendanceLeavePost);
    }

    @Override
    public Observable<ApiObject<ParentStudentResponse>> getParentStudent(JsonObject jsonObject) {
        return AppApi.getServices().getParentStudent(jsonObject);
    }

    @Override
    public Observable<ApiObject<JsonObject>> registerFaceTransporter(JsonObject jsonObject) {
        return AppApi.getServices().registerFaceTransporter(jsonObject);
    }

    @Override
    public Observable<ApiObject<JsonObject>> deleteFaceTransporter(JsonObject jsonObject) {
        return AppApi.getServices().deleteFaceTransporter(jsonObject);
    }

    /**
     * Request and response are both raw JSON, so the caller reads the result's fields by name.
     */
    @Override
    public Observable<ApiObject<JsonObject>> getResourcesAttendanceTemperature(JsonObject request) {
        return AppApi.getServices().getResourcesAttendanceTemperature(request);
    }

    @Override
    public Observable<ApiObject<JsonObject>> attendanceTemperature(JsonObject request) {
        return AppApi.getServices().attendanceTemperature(request);
    }

}
