/*
 * Gathers optional school, student, class, load type, time and album-id values for a Gson payload,
 * each set on its own by a setter.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostOffset {

    @SerializedName("school_id")
    private Integer schoolId;

    @SerializedName("student_id")
    private Integer studentId;

    @SerializedName("load_type")
    private Integer loadType;

    /**
     * The setter is setLastTime, but the JSON key is "time".
     */
    @SerializedName("time")
    private Long lastTime;

    @SerializedName("class_id")
    private Integer classId;

    @SerializedName("album_ids")
    private List<Integer> albumIds;

    @SerializedName("get_categories")
    private Integer getCategories;

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public void setLoadType(Integer loadType) {
        this.loadType = loadType;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setAlbumIds(List<Integer> albumIds) {
        this.albumIds = albumIds;
    }

    /**
     * Returns the stored list itself, which is null until setAlbumIds runs.
     */
    public List<Integer> getAlbumIds() {
        return albumIds;
    }

    /**
     * Sets "get_categories" to 1 on every instance, and no setter changes it afterward.
     */
    public PostOffset() {
        this.getCategories = 1;
    }

}
