/*
 * Carries one student's height and weight for a date as an immutable Gson payload. Values go in
 * through the builder's chained setters and are fixed into final fields by build().
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostAddHeightWeight {
    @SerializedName("student_id")
    private final Integer studentId;

    @SerializedName("date")
    private final Long date;

    @SerializedName("height")
    private final Float height;

    @SerializedName("weight")
    private final Float weight;

    /**
     * Runs only from build(). Every field here is final and takes the builder's value at that
     * moment, so a builder reused after build() can make further objects without changing earlier
     * ones.
     */
    private PostAddHeightWeight(Builder builder) {
        studentId = builder.studentId;
        date = builder.date;
        height = builder.height;
        weight = builder.weight;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private Integer studentId;
        private Long date;
        private Float height;
        private Float weight;

        private Builder() {
        }

        public Builder studentId(Integer val) {
            studentId = val;
            return this;
        }

        public Builder date(Long val) {
            date = val;
            return this;
        }

        public Builder height(Float val) {
            height = val;
            return this;
        }

        public Builder weight(Float val) {
            weight = val;
            return this;
        }

        public PostAddHeightWeight build() {
            return new PostAddHeightWeight(this);
        }
    }
}
