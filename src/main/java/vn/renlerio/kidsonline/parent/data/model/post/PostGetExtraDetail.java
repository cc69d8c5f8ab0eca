/*
 * Pairs a student id with an id sent as "extracurricular_id". Both are final and fixed by the one
 * constructor.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostGetExtraDetail {

    @SerializedName("student_id")
    private final Integer studentId;

    @SerializedName("extracurricular_id")
    private final Integer extraId;

    public PostGetExtraDetail(Integer studentId, Integer extraId) {
        this.studentId = studentId;
        this.extraId = extraId;
    }
}
