/*
 * Declares the network calls the app makes, each returning an RxJava Observable of a response
 * wrapper: ApiObject for single results and ApiList for the one list result. Request bodies are
 * either typed request objects or raw Gson JsonObjects put together by the caller. AppApiHelper
 * supplies the implementation, which hands each body to the service layer.
 */
package vn.renlerio.kidsonline.parent.data.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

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

public interface ApiHelper {

    /**
     * Takes only the phone number; the implementation builds the whole request body itself, so
     * callers supply no other fields.
     */
    Observable<ApiObject<JsonObject>> getDomainByRegion(String phoneNumber);

    /**
     * The only call whose response carries DataLogin; its body is a typed login request.
     */
    Observable<ApiObject<DataLogin>> getLoginData(PostLogin login);

    Observable<ApiObject<JsonElement>> logout(PostUserIdDeviceId logout);

    /**
     * The only method with two arguments: the token travels as its own parameter rather than
     * inside the body object.
     */
    Observable<ApiObject<JsonElement>> changePassword(PostChangePassword changePassword, String accessToken);

    Observable<ApiObject<User>> updateUserInfo(PostUpdateUserInfo updateUserInfo);

    /**
     * Returns the OTP response; resetPassword takes a separate request object, so the two calls
     * share no state through this interface.
     */
    Observable<ApiObject<GetOTPResponse>> getOTP(PostUsername postUsername);

    Observable<ApiObject<JsonElement>> resetPassword(PostResetPassword postResetPassword);

    Observable<ApiObject<ClassDetailResponse>> getStudentsInClass(PostSchoolId postSchoolId);

    Observable<ApiObject<JsonElement>> acceptAttendanceResult(PostAcceptAttendance postAcceptAttendance);

    /**
     * Shares its request and response types with getAttendanceLeaveResult; only the service call
     * behind each differs.
     */
    Observable<ApiObject<AttendanceResultResponse>> getAttendanceResult(PostSchoolId postSchoolId);

    Observable<ApiObject<AttendanceResultResponse>> getAttendanceLeaveResult(PostSchoolId postSchoolId);

    Observable<ApiObject<AttendanceResultResponse>> updateAttendanceCome(AttendanceComePost attendanceComePost);

    Observable<ApiObject<SchoolAttendanceResponse>> getAttendanceBySchool(PostSchoolId postSchoolId);

    Observable<ApiObject<SchoolAttendanceResponse>> getAttendanceLeaveBySchool(PostSchoolId postSchoolId);

    Observable<ApiObject<JsonElement>> deleteAttendanceImage(PostDeleteAttendanceImage deleteAttendanceImage);

    /**
     * From here most calls take a loose JsonObject, so the field names the server expects are set
     * by the caller, not by a typed class.
     */
    Observable<ApiObject<JsonElement>> registerStudentFaceWithoutImage(JsonObject jsonObject);

    /**
     * The single list-returning call, wrapped in ApiList instead of ApiObject.
     */
    Observable<ApiList<Student>> getSchoolStudentList(JsonObject jsonObject);

    Observable<ApiObject<JsonElement>> updateStudentAppearance(JsonObject jsonObject);

    Observable<ApiObject<JsonElement>> updateStudentAttendanceImage(JsonObject jsonObject);

    Observable<ApiObject<JsonElement>> updateStudentAttendanceFaceImage(JsonObject jsonObject);

    /**
     * The fully qualified Class type keeps it apart from java.lang.Class, which the simple name
     * would otherwise refer to.
     */
    Observable<ApiObject<vn.renlerio.kidsonline.parent.data.model.login.Class>> getClassInfo(JsonObject jsonObject);

    Observable<ApiObject<JsonElement>> deleteFaceIdentities(JsonObject jsonObject);

    Observable<ApiObject<JsonElement>> setFaceAsAvatar(JsonObject jsonObject);

    /**
     * Typed request objects again; this read and updateAttendanceLeave both return
     * AttendanceLeave, so a read and its update yield the same shape.
     */
    Observable<ApiObject<AttendanceLeave>> getAttendanceLeave(PostClassIdDate postClassIdDate);

    Observable<ApiObject<AttendanceLeave>> updateAttendanceLeave(AttendanceLeavePost attendanceLeavePost);

    Observable<ApiObject<ParentStudentResponse>> getParentStudent(JsonObject jsonObject);

    /**
     * This and the next three calls return raw JsonObject data, leaving all parsing to the caller.
     */
    Observable<ApiObject<JsonObject>> registerFaceTransporter(JsonObject jsonObject);

    Observable<ApiObject<JsonObject>> deleteFaceTransporter(JsonObject jsonObject);

    Observable<ApiObject<JsonObject>> getResourcesAttendanceTemperature(JsonObject jsonObject);

    Observable<ApiObject<JsonObject>> attendanceTemperature(JsonObject jsonObject);
}
