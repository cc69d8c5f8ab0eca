package vn.renlerio.kidsonline.parent.data.network;

import android.util.SparseArray;

import vn.renlerio.kidsonline.parent.R;

/**
 * Maps the numeric status returned by the server to a constant and the string resource used to
 * show it to the user.
 */
public enum StatusCode {
    NOT_VALID_ENCRYPTED_VALUE(24381, R.string.not_valid_encrypted_value),            //"không hợp lệ giá trị encrypted"
    /**
     * valueOf(Integer) also returns this constant for any status that has no entry.
     */
    UNEXPECTED_ERROR(-1, R.string.unexpected_error),                    // "Error unexpected"
    UNDEFINED(0, R.string.undefined),
    SUCCESS(1, R.string.successed),                         // "Thao tác dữ liệu thành công"
    MISSING_PARAMETERS(2, R.string.missing_parameters),                    // "Thiếu tham số"
    UNAUTHORIZED(3, R.string.unauthorized),
    UNSUCCESSFULLY(4, R.string.unsuccessfully),                   // unsuccessfully
    /**
     * Shares its string with UNEXPECTED_ERROR, so both show the same text.
     */
    GENERAL_ERROR(5, R.string.unexpected_error),                      // General error
    ACTION_UNSUCCESSFULLY(6, R.string.action_unsuccessfully),             // ACTION_UNSUCCESSFULLY
    NOT_BELONG_TO_SCHOOL(7, R.string.not_belong_to_school),               // not belong to school
    NOT_USE_FACE_ATTENDANCE_MODULE(8, R.string.not_use_face_attendance_module),      // Không sử dụng chức năng điểm danh bằng nhận diện khuôn mặt

    //Face detection
    DETECT_FACE_ERROR(10, R.string.detect_face_error),                     // 10 - Detect face error
    CANNOT_DETECT_FACE(11, R.string.cannot_detect_face),                    // 11 - Cannot Detect Face !
    NO_FACE_IN_IMAGE(12, R.string.no_face_in_image),                       //12 - No face found in image
    NO_SCHOOL_FACE_COLLECTION(13, R.string.no_school_face_collection),                 //13 - No face collection found
    NO_STUDENT_DETECT_IN_IMAGE(14, R.string.no_student_detect_in_image),                 //14 - No student detect in image

    // Token errors
    NOT_FOUND_USER_FROM_TOKEN(101, R.string.not_found_user_from_token),         // "Not found user from token"
    TOKEN_EXPIRED(102, R.string.token_expired),                          // "Token expired"
    INVALID_TOKEN(103, R.string.invalid_token),                          // "Invalid token"
    TOKEN_EXCEPTION(104, R.string.token_exception),                        // "Token exception"
    TOKEN_ABSENT(105, R.string.token_absent),                           // "Token absent"

    LOCKED_USER(301, R.string.locked_user),                              // locked user
    NOT_HAVE_ATTENDANCE_ROLE(302, R.string.not_have_attendance_role),                 // không có quyền xem điểm danh
    INVALID_PASSWORD(303, R.string.invalid_password),                          // "Password is incorrect"
    NOT_EXISTS_USER(304, R.string.not_exists_user),
    NOT_FOUND_STAFF_SCHOOL(305, R.string.not_found_staff_school),
    NOT_FOUND_USERNAME(306, R.string.not_found_username),

    NOT_FOUND_SCHOOL(401, R.string.not_found_school),                          // school not found
    NOT_FOUND_STUDENT(402, R.string.not_found_student),                         // student not found
    STUDENT_NOT_BELONG_SCHOOL(403, R.string.student_not_belong_school),                 // student not belong to school
    NOT_FOUND_CLASS(404, R.string.not_found_class),                           // class not found

    EXIST_STUDENT_FACE_IDENTITY(501, R.string.exist_student_face_identity),                 // Exist student face identities

    //Face Index error
    UPLOAD_S3_ERROR(601, R.string.upload_s3_error),                         //601 - Lỗi upload ảnh list file ảnh lên S3
    INDEX_COLLECTION_ERROR(602, R.string.index_collection_error),                      //602 - Lỗi index ảnh vào collection

    //Update student attendance images
    NOT_FOUND_DETECTED_FACES(701, R.string.not_found_detected_faces),                    //701 - Not found faces in detected_faces list
    DATE_IN_PAST(702, R.string.date_in_past),                               //702 - không được update điểm danh trong quá khứ
    STUDENT_NOT_ATTENDANCE_COME_YET(707, R.string.student_not_attendance_come_yet),                 //707 - student not attendance come yet

    // Nguoi dua don
    STUDENT_NOT_BEEN_ASSIGNED_PARENT(801, R.string.student_not_assigned_parent),               //801 - Học sinh chưa được chỉ định phụ huynh
    CARRIER_NOT_STUDENT(802, R.string.carrier_not_student),                             //802 - Người đưa đón không phải là học sinh
    SHUTTLE_COULD_NOT_FOUND(803, R.string.shuttle_could_not_found),                          // "Cannot found shuttle."

    OTP_NOT_FOUND(1120, R.string.otp_not_found),                          // "Otp not found"
    OTP_WAS_USED(1121, R.string.otp_was_used),                           // "Otp was used"
    OTP_WAS_EXPIRED(1122, R.string.otp_was_expired),                        // "Otp was expired"
    CREATING_OTP_WAS_LIMITED(1123, R.string.creating_otp_was_limited),              // "Creating otp was limited"
    NOT_FOUND_ACCOUNT_BY_PHONE(1124, R.string.not_found_account_by_phone),           // "Not found account by phone"
    NOT_FOUND_ACCOUNT_BY_USERNAME(1125, R.string.not_found_account_by_username),        // "Not found account by username"
    ACCOUNT_NOT_HAS_PHONE_NUMBER(1126, R.string.account_not_has_phone_number),        // "Account has not phone number"


    /**
     * The semicolon ends the constant list. New constants go above it.
     */
    ;

    private int status;
    private int stringRes;

    StatusCode(int status, int stringRes) {
        this.status = status;
        this.stringRes = stringRes;
    }

    /**
     * Keyed by status. Status values must stay unique: with a duplicate, the constant declared
     * later in values() order overwrites the earlier one.
     */
    private static final SparseArray<StatusCode> map;

    static {
        map = new SparseArray<>();
        for (StatusCode type : StatusCode.values()) {
            map.put(type.status, type);
        }
    }

    /**
     * A null argument counts as a token error, along with the five token-related codes. valueOf
     * never returns null, so null only arrives when a caller passes it directly.
     */
    public static boolean isTokenError(StatusCode statusCode) {
        return statusCode == null
                || statusCode == TOKEN_EXCEPTION
                || statusCode == TOKEN_ABSENT
                || statusCode == TOKEN_EXPIRED
                || statusCode == INVALID_TOKEN
                || statusCode == NOT_FOUND_USER_FROM_TOKEN;
    }

    public int getStringRes() {
        return stringRes;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Overloads the built-in valueOf(String), which matches constant names. This one matches
     * numeric status. typeId must not be null, because it is unboxed to int for the lookup. Any
     * unknown number yields UNEXPECTED_ERROR; for example, 9999 gives UNEXPECTED_ERROR, while 102
     * gives TOKEN_EXPIRED.
     */
    public static StatusCode valueOf(Integer typeId) {
        StatusCode t = map.get(typeId);
        if (t == null) {
            t = UNEXPECTED_ERROR;
        }
        return t;
    }

}
