/*
 * JSON request body naming a survey and a date, both fixed at construction, with a student id that
 * can be attached afterwards through setStudentId.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostSurveyIdDate {
    @SerializedName("survey_id") private final Integer surveyId;
    @SerializedName("student_id") private Integer studentId;
    @SerializedName("date") private final Long date;

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public PostSurveyIdDate(Integer surveyId, Long date) {
        this.surveyId = surveyId;
        this.date = date;
    }
}
