/*
 * Immutable JSON request for loading a student's post list, built through the nested Builder. The
 * builder collects values with chained setters, and build passes the builder to the private
 * constructor. The constructor copies each field and throws from Preconditions.checkNotNull if the
 * load type, time, school or class was never set. fromPrototype copies an existing request into a
 * builder, so a follow-up request can differ in one field such as time.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import androidx.core.util.Preconditions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostShowListPost {
    @SerializedName("student_id") private final int student_id;
    @SerializedName("load_type") private final Integer loadType;
    @SerializedName("time") private final Long time;
    @SerializedName("school_id") private final Integer schoolId;
    @SerializedName("class_id") private final Integer classId;
    /**
     * This is the only builder value that is not null-checked: if it is left unset it stays null,
     * and under Gson's default settings the synchronize_posts key is omitted.
     */
    @SerializedName("synchronize_posts") private final List<SynchonizeAlbum> synchonizeAlbums;
    /**
     * Neither the builder nor the constructor touches these two fields, and the class never
     * changes them, so every request sends 0 and 1.
     */
    @SerializedName("device_type") private Integer deviceType = 0;
    @SerializedName("get_categories") private Integer getCategories = 1;

    private PostShowListPost(Builder builder) {
        // student_id is a primitive int, so if it is never set it defaults to 0 instead of failing
        // the check.
        this.student_id = Preconditions.checkNotNull(Integer.valueOf(builder.student_id)).intValue();
        this.loadType = Preconditions.checkNotNull(builder.loadType);
        this.time = Preconditions.checkNotNull(builder.time);
        this.schoolId = Preconditions.checkNotNull(builder.schoolId);
        this.classId = Preconditions.checkNotNull(builder.classId);
        this.synchonizeAlbums = builder.synchonizeAlbums;
    }

    public int getStudent_id() {
        return student_id;
    }

    public Integer getLoadType() {
        return loadType;
    }

    public Long getTime() {
        return time;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public Integer getClassId() {
        return classId;
    }

    public List<SynchonizeAlbum> getSynchonizeAlbums() {
        return synchonizeAlbums;
    }

    public static class Builder {
        private int student_id;
        private Integer loadType;
        private Long time;
        private Integer schoolId;
        private Integer classId;
        private List<SynchonizeAlbum> synchonizeAlbums;

        public Builder() {}

        public Builder student_id(int student_id) {
            this.student_id = student_id;
            return this;
        }

        public Builder loadType(Integer loadType) {
            this.loadType = loadType;
            return this;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public Builder schoolId(Integer schoolId) {
            this.schoolId = schoolId;
            return this;
        }

        public Builder classId(Integer classId) {
            this.classId = classId;
            return this;
        }

        public Builder synchonizePosts(List<SynchonizeAlbum> synchonizeAlbums) {
            this.synchonizeAlbums = synchonizeAlbums;
            return this;
        }

        /**
         * The list reference is shared, not copied, so both requests see any later change to that
         * list.
         */
        public Builder fromPrototype(PostShowListPost prototype) {
            this.student_id = prototype.student_id;
            this.loadType = prototype.loadType;
            this.time = prototype.time;
            this.schoolId = prototype.schoolId;
            this.classId = prototype.classId;
            this.synchonizeAlbums = prototype.synchonizeAlbums;
            return this;
        }

        public PostShowListPost build() {
            return new PostShowListPost(this);
        }
    }
}
