/*
 * Declares the school server's POST endpoints for Retrofit and, in the nested Services holder,
 * keeps the process-wide services and the values their shared interceptor adds to each request.
 * configAuth or checkAndRestoreAuth must run first for requests to carry a token. getServices and
 * getServicesCore build their service on first use and keep it until reConfigAppServices or
 * reConfigAppServicesCore replaces it, while getUploadService rebuilds its own whenever
 * Constants.BASE_URL has changed. Every service comes from Services.create with the shared gson,
 * and every endpoint returns an RxJava stream of an ApiObject or ApiList wrapper.
 */
package vn.renlerio.kidsonline.parent.data.network.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.RealmList;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import vn.renlerio.kidsonline.parent.data.db.realm.IntegerRealmListConverter;
import vn.renlerio.kidsonline.parent.data.db.realm.RealmInteger;
import vn.renlerio.kidsonline.parent.data.db.realm.RealmString;
import vn.renlerio.kidsonline.parent.data.db.realm.StringRealmListConverter;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComePost;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceImage;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeave;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeavePost;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.AttendanceResultResponse;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.SchoolAttendanceResponse;
import vn.renlerio.kidsonline.parent.data.model.classList.ClassDetailResponse;
import vn.renlerio.kidsonline.parent.data.model.classList.ParentStudentResponse;
import vn.renlerio.kidsonline.parent.data.model.forgotPassword.GetOTPResponse;
import vn.renlerio.kidsonline.parent.data.model.login.Class;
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
import vn.renlerio.kidsonline.parent.data.network.ApiList;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.data.prefs.AppPreferencesHelper;
import vn.renlerio.kidsonline.parent.data.prefs.preference.SharedPreferenceUtils;
import vn.renlerio.kidsonline.parent.utils.Constants;

/**
 * The school server's calls, and the process-wide Retrofit services that make them: one on
 * Constants.BASE_URL, one on Constants.CORE_URL for the domain lookup, and one with long timeouts
 * for uploads. Every request carries the stored authorization, the language and any custom
 * header set through addCustomHeader.
 */
public interface AppApi {

    /**
     * The converters are registered for the exact types RealmList<RealmString> and
     * RealmList<RealmInteger>, so Gson uses them only for fields declared with those types.
     */
    Gson gson = new GsonBuilder()
            .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {
            }.getType(), new StringRealmListConverter())
            .registerTypeAdapter(new TypeToken<RealmList<RealmInteger>>() {
            }.getType(), new IntegerRealmListConverter())
            .create();

    /**
     * This does not look at Constants.BASE_URL, so after the base URL changes, reConfigAppServices
     * must be called or requests keep going to the old host.
     */
    static AppApi getServices() {
        if (Services.services == null) reConfigAppServices();
        return Services.services;
    }

    static AppApi getServicesCore() {
        if (Services.servicesCore == null) reConfigAppServicesCore();
        return Services.servicesCore;
    }

    /**
     * Restores the stored token before building, since an upload can start after a process restart
     * before anything has called configAuth.
     */
    static AppApi getUploadService(Context context) {
        checkAndRestoreAuth(context);
        // Compares with the URL the upload service was built on, so a changed BASE_URL gives a new
        // service without an explicit reconfigure.
        if (Services.uploadService == null || !Constants.BASE_URL.equals(Services.uploadBaseUrl)) {
            Services.uploadBaseUrl = Constants.BASE_URL;
            Services.uploadService = Services.create(Constants.BASE_URL, 120);
        }
        return Services.uploadService;
    }

    /**
     * Rebuilds the main service on the current Constants.BASE_URL.
     */
    static void reConfigAppServices() {
        // Replaces the service even if one exists; callers holding the old instance keep using its
        // old base URL.
        Services.services = Services.create(Constants.BASE_URL, 30);
    }

    static void reConfigAppServicesCore() {
        Services.servicesCore = Services.create(Constants.CORE_URL, 30);
    }

    /**
     * Sets the token sent as "Authorization: Bearer token" (a stored "bearer" prefix is dropped;
     * null or empty sends none) and the language code.
     */
    static void configAuth(String auth, String language) {
        // The prefix match ignores case and range, so "Bearer abc" and "BEARER  abc" both become
        // "abc", and a token shorter than six characters is kept as it is.
        if (auth != null && auth.regionMatches(true, 0, "bearer", 0, 6)) auth = auth.substring(6).trim();
        // A null token makes the interceptor add no Authorization header at all.
        Services.auth = TextUtils.isEmpty(auth) ? null : auth;
        Services.language = language;
        // Set even when the token is null, so checkAndRestoreAuth will not read the preferences
        // again after an explicit logout-style call.
        Services.configured = true;
    }

    /**
     * After the process restarts, takes the authorization and language again from the stored
     * preferences.
     */
    static void checkAndRestoreAuth(Context context) {
        // Does nothing once auth is configured or when there is no context to read preferences
        // from.
        if (Services.configured || context == null) return;
        // A missing "auth" entry yields "", which configAuth turns into no token.
        String auth = SharedPreferenceUtils.getRootPref(context).getString("auth", "");
        // A null language means no Accept-Language header is sent.
        String language = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString(AppPreferencesHelper.KEY_CURRENT_LANGUAGE, null);
        configAuth(auth, language);
    }

    /**
     * ConcurrentHashMap rejects null values, so null removes the header instead of storing it.
     */
    static void addCustomHeader(String name, String value) {
        if (value == null) Services.customHeaders.remove(name);
        else Services.customHeaders.put(name, value);
    }

    @POST
    Observable<ApiObject<JsonObject>> getDomainByRegion(@Url String url, @Body JsonObject body);

    @POST
    Observable<ApiObject<DataLogin>> getLoginData(@Url String url, @Body PostLogin body);

    /**
     * The relative paths below are resolved against the base URL, which create has ended with a
     * slash.
     */
    @POST("api/v4/attendance/logout")
    Observable<ApiObject<JsonElement>> logout(@Body PostUserIdDeviceId body);

    /**
     * The explicit Authorization value is kept, because the interceptor adds the bearer token only
     * when the request has no Authorization header.
     */
    @POST("api/v4/attendance/change-password")
    Observable<ApiObject<JsonElement>> changePassword(@Body PostChangePassword body, @Header("Authorization") String identities);

    @POST("api/v4/attendance/update-user-info")
    Observable<ApiObject<User>> updateUserInfo(@Body PostUpdateUserInfo body);

    @POST("api/v4/attendance/get-otp")
    Observable<ApiObject<GetOTPResponse>> getOTP(@Body PostUsername body);

    @POST("api/v4/attendance/reset-password")
    Observable<ApiObject<JsonElement>> resetPassword(@Body PostResetPassword body);

    @POST("api/v4/attendance/students-in-class")
    Observable<ApiObject<ClassDetailResponse>> getStudentsInClass(@Body PostSchoolId body);

    @POST("api/v4/attendance/accept")
    Observable<ApiObject<JsonElement>> acceptAttendanceResult(@Body PostAcceptAttendance body);

    @POST("api/v4/attendance/result")
    Observable<ApiObject<AttendanceResultResponse>> getAttendanceResult(@Body PostSchoolId body);

    @POST("api/v4/attendance/leave-result")
    Observable<ApiObject<AttendanceResultResponse>> getAttendanceLeaveResult(@Body PostSchoolId body);

    @POST("api/v4/attendance/update-come")
    Observable<ApiObject<AttendanceResultResponse>> updateAttendanceCome(@Body AttendanceComePost body);

    @POST("api/v4/attendance/by-school")
    Observable<ApiObject<SchoolAttendanceResponse>> getAttendanceBySchool(@Body PostSchoolId body);

    @POST("api/v4/attendance/leave-by-school")
    Observable<ApiObject<SchoolAttendanceResponse>> getAttendanceLeaveBySchool(@Body PostSchoolId body);

    @POST("api/v4/attendance/delete-image")
    Observable<ApiObject<JsonElement>> deleteAttendanceImage(@Body PostDeleteAttendanceImage body);

    @POST("api/v4/attendance/register-student-face")
    Observable<ApiObject<JsonElement>> registerStudentFaceWithoutImage(@Body JsonObject body);

    /**
     * Here data is an array of students, so the response is an ApiList rather than an ApiObject.
     */
    @POST("api/v4/attendance/school-students")
    Observable<ApiList<Student>> getSchoolStudentList(@Body JsonObject body);

    @POST("api/v4/attendance/update-student-appearance")
    Observable<ApiObject<JsonElement>> updateStudentAppearance(@Body JsonObject body);

    @POST("api/v4/attendance/update-student-attendance-image")
    Observable<ApiObject<JsonElement>> updateStudentAttendanceImage(@Body JsonObject body);

    @POST("api/v4/attendance/update-student-attendance-face-image")
    Observable<ApiObject<JsonElement>> updateStudentAttendanceFaceImage(@Body JsonObject body);

    @POST("api/v4/attendance/class-info")
    Observable<ApiObject<Class>> getClassInfo(@Body JsonObject body);

    @POST("api/v4/attendance/delete-face-identities")
    Observable<ApiObject<JsonElement>> deleteFaceIdentities(@Body JsonObject body);

    @POST("api/v4/attendance/set-face-as-avatar")
    Observable<ApiObject<JsonElement>> setFaceAsAvatar(@Body JsonObject body);

    @POST("api/v4/attendance/leave")
    Observable<ApiObject<AttendanceLeave>> getAttendanceLeave(@Body PostClassIdDate body);

    @POST("api/v4/attendance/update-leave")
    Observable<ApiObject<AttendanceLeave>> updateAttendanceLeave(@Body AttendanceLeavePost body);

    @POST("api/v4/attendance/parent-student")
    Observable<ApiObject<ParentStudentResponse>> getParentStudent(@Body JsonObject body);

    @POST("api/v4/attendance/register-face-transporter")
    Observable<ApiObject<JsonObject>> registerFaceTransporter(@Body JsonObject body);

    @POST("api/v4/attendance/delete-face-transporter")
    Observable<ApiObject<JsonObject>> deleteFaceTransporter(@Body JsonObject body);

    @POST("api/v4/attendance/resources-temperature")
    Observable<ApiObject<JsonObject>> getResourcesAttendanceTemperature(@Body JsonObject body);

    @POST("api/v4/attendance/temperature")
    Observable<ApiObject<JsonObject>> attendanceTemperature(@Body JsonObject body);

    /**
     * Multipart upload with a Single result; Retrofit sends one student_ids[] part for each id,
     * each converted by the Gson converter.
     */
    @Multipart
    @POST("api/v4/attendance/no-detect")
    Single<ApiObject<AttendanceImage>> attendanceNoDetect(@Part MultipartBody.Part image,
                                                          @Part("school_id") RequestBody schoolId,
                                                          @Part("time") RequestBody time,
                                                          @Part("platform") RequestBody platform,
                                                          @Part("parent_id") RequestBody parentId,
                                                          @Part("class_id") RequestBody classId,
                                                          @Part("student_ids[]") List<Integer> studentIds,
                                                          @Part("type") RequestBody type);

    /**
     * The services and the headers they send, shared by the whole process.
     */
    final class Services {
        /**
         * Volatile so that a service built on one thread is seen by requests started on others.
         */
        static volatile AppApi services;
        static volatile AppApi servicesCore;
        static volatile AppApi uploadService;
        /**
         * The BASE_URL that uploadService was built on, compared by getUploadService.
         */
        static volatile String uploadBaseUrl;
        static volatile String auth;
        static volatile String language;
        /**
         * True after any configAuth call; until then checkAndRestoreAuth reloads auth from
         * preferences.
         */
        static volatile boolean configured;
        /**
         * A concurrent map, because the interceptor iterates it on network threads while
         * addCustomHeader may change it.
         */
        static final Map<String, String> customHeaders = new ConcurrentHashMap<>();

        private Services() {
        }

        static AppApi create(String baseUrl, int timeoutSeconds) {
            // Retrofit needs a base URL ending in a slash; without it, a base ending in .../app
            // would have "app" replaced by the relative path instead of kept.
            if (!baseUrl.endsWith("/")) baseUrl = baseUrl + "/";
            // Each of connect, read and write gets the full timeout: 30 seconds for the normal
            // services, 120 for uploads.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        // The fields are read on every request, so a later configAuth applies to
                        // services already built.
                        if (auth != null && chain.request().header("Authorization") == null) {
                            request.header("Authorization", "Bearer " + auth);
                        }
                        // header() replaces any earlier value with the same name.
                        if (language != null) request.header("Accept-Language", language);
                        // Custom headers are applied last, so one named Authorization or
                        // Accept-Language overrides the values set above.
                        for (Map.Entry<String, String> header : customHeaders.entrySet()) {
                            request.header(header.getKey(), header.getValue());
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            // The RxJava2 adapter created here is synchronous, so each call runs on the thread
            // that subscribes to the returned stream.
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(AppApi.class);
        }
    }
}
