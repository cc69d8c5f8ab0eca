/*
 * Gson-bound record with an id, a school id, an attendance type, an image string and an aws_url
 * string, each mapped from the JSON key of the same snake_case name. It is the element type of
 * AttendanceResponse's "cannot_detect_faces" list.
 */
package vn.renlerio.kidsonline.parent.data.model;

import com.google.gson.annotations.SerializedName;

public class CanNotDetectFace {

    @SerializedName("id")
    private Integer id;

    @SerializedName("school_id")
    private Integer schoolId;

    /**
     * Kept as a raw Integer, and nothing here maps it to named values.
     */
    @SerializedName("attendance_type")
    private Integer attendanceType;

    @SerializedName("image")
    private String image;

    @SerializedName("aws_url")
    private String awsUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public Integer getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(Integer attendanceType) {
        this.attendanceType = attendanceType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAwsUrl() {
        return awsUrl;
    }

    public void setAwsUrl(String awsUrl) {
        this.awsUrl = awsUrl;
    }
}
