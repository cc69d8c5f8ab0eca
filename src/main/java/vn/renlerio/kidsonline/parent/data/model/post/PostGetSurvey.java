/*
 * Carries a student id plus two optional id lists. The lists stay null unless their setters run.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostGetSurvey {
    /**
     * This is a primitive int, so it is never null and always holds the constructor's value or the
     * last value given to setStudent_id.
     */
    @SerializedName("student_id")
    private int student_id;

    @SerializedName("extracurricular_class_ids")
    private List<Integer> extraClassIds;

    @SerializedName("extracurricular_ids")
    private List<Integer> extraIds;

    public void setExtraClassIds(List<Integer> extraClassIds) {
        this.extraClassIds = extraClassIds;
    }

    public void setExtraIds(List<Integer> extraIds) {
        this.extraIds = extraIds;
    }

    public PostGetSurvey(int studentId) {
        this.student_id = studentId;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }
}
