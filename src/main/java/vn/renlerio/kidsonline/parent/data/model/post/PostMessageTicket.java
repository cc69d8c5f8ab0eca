/*
 * Holds a dated text entry for a student, class and school, with an optional item id, type and
 * override flag, built only through its nested builder. Fields are final once build() runs, and
 * any setter not called leaves its field null.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

public class PostMessageTicket {

    @SerializedName("student_id")
    private final Integer studentId;

    @SerializedName("date")
    private final Long date;

    @SerializedName("content")
    private final String content;

    @SerializedName("class_id")
    private final Integer classId;

    @SerializedName("override")
    private final Integer override;

    @SerializedName("item_id")
    private final Integer itemId;

    @SerializedName("school_id")
    private final Integer schoolId;

    @SerializedName("type")
    private final Integer type;

    private PostMessageTicket(Builder builder) {
        studentId = builder.studentId;
        date = builder.date;
        content = builder.content;
        classId = builder.classId;
        override = builder.override;
        itemId = builder.itemId;
        schoolId = builder.schoolId;
        type = builder.type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Has no Integer form of override and no default for it, so unless override(boolean) is called
     * the field stays null rather than 0.
     */
    public static final class Builder {
        private Integer studentId;
        private Long date;
        private String content;
        private Integer classId;
        private Integer override;
        private Integer itemId;
        private Integer schoolId;
        private Integer type;

        private Builder() {
        }

        public Builder type(Integer val) {
            type = val;
            return this;
        }

        public Builder studentId(Integer val) {
            studentId = val;
            return this;
        }

        public Builder date(Long val) {
            date = val;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public Builder classId(Integer val) {
            classId = val;
            return this;
        }

        /**
         * Converts the flag to 1 for true and 0 for false, so once this has run the serialized
         * value is one of those two.
         */
        public Builder override(boolean isOverride) {
            override = isOverride ? 1 : 0;
            return this;
        }

        public Builder itemId(Integer val) {
            itemId = val;
            return this;
        }

        public Builder schoolId(Integer val) {
            schoolId = val;
            return this;
        }

        /**
         * Each call creates a new ticket from the builder's current values. One builder can
         * therefore produce several tickets that differ only in what was changed between calls.
         */
        public PostMessageTicket build() {
            return new PostMessageTicket(this);
        }
    }
}
