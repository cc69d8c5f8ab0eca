package vn.renlerio.kidsonline.parent.data.model.attendance.come;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The photo taken at a student's arrival or leave, as the server returns it.
 */
public class AttendanceImage implements Serializable {
    @SerializedName("id")
    private Integer id;

    @SerializedName("image_path")
    private String imagePath;

    /**
     * Epoch seconds.
     */
    @SerializedName("created_at")
    private Long createdAt;

    public Integer getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Long getCreatedAt() {
        return createdAt;
    }
}
