/*
 * Gson-mapped result of registering a student's face. It carries the student id, the face image
 * and full image strings, and the AWS image id, face id and URL returned by the server. Every
 * field is marked @Expose, so the fields stay included when Gson is set to handle only exposed
 * fields. The getters and setters read and write each field directly without validation.
 */
package vn.renlerio.kidsonline.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterFaceResponse {
    /**
     * Boxed, so a response without "student_id" leaves this null rather than 0.
     */
    @SerializedName("student_id")
    @Expose
    private Integer studentId;
    @SerializedName("face_image")
    @Expose
    private String faceImage;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("aws_image_id")
    @Expose
    private String awsImageId;
    @SerializedName("aws_face_id")
    @Expose
    private String awsFaceId;
    @SerializedName("aws_url")
    @Expose
    private String awsUrl;

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public String getAwsUrl() {
        return awsUrl;
    }

    public void setAwsUrl(String awsUrl) {
        this.awsUrl = awsUrl;
    }

    public String getAwsFaceId() {
        return awsFaceId;
    }

    public void setAwsFaceId(String awsFaceId) {
        this.awsFaceId = awsFaceId;
    }

    public String getAwsImageId() {
        return awsImageId;
    }

    public void setAwsImageId(String awsImageId) {
        this.awsImageId = awsImageId;
    }
}
