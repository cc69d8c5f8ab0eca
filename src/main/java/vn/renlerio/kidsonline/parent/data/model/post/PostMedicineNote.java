/*
 * Describes a medicine note for one student: a date range, symptom text, class, override flag,
 * item id, a list of medicine entries and an image flag. All fields are final and filled from the
 * builder. Callers get the builder with newBuilder(), chain setters on it in any order, then
 * finish with build(). Only hasImage has a default; every other value left unset is null.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.renlerio.kidsonline.parent.data.model.base.Medicine;

public class PostMedicineNote {

    @SerializedName("student_id")
    private final Integer studentId;

    @SerializedName("from_date")
    private final Long fromDate;

    @SerializedName("to_date")
    private final Long toDate;

    @SerializedName("symptom")
    private final String symptom;

    @SerializedName("class_id")
    private final Integer classId;

    @SerializedName("override")
    private final Integer override;

    @SerializedName("item_id")
    private final Integer itemId;

    @SerializedName(value = "medicines")
    private final List<Medicine> medicines;

    @SerializedName(value = "has_image")
    private final Integer hasImage;

    private PostMedicineNote(Builder builder) {
        studentId = builder.studentId;
        fromDate = builder.fromDate;
        toDate = builder.toDate;
        symptom = builder.symptom;
        classId = builder.classId;
        override = builder.override;
        itemId = builder.itemId;
        medicines = builder.medicines;
        hasImage = builder.hasImage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private Integer studentId;
        private Long fromDate;
        private Long toDate;
        private String symptom;
        private Integer classId;
        private Integer override;
        private Integer itemId;
        private List<Medicine> medicines;
        private Integer hasImage;

        /**
         * Presets hasImage to 0, so a note built without calling hasImage() carries 0 rather than
         * null.
         */
        private Builder() {
            this.hasImage = 0;
        }

        public Builder hasImage(Integer val) {
            hasImage = val;
            return this;
        }

        public Builder studentId(Integer val) {
            studentId = val;
            return this;
        }

        public Builder itemId(Integer val){
            itemId = val;
            return this;
        }

        /**
         * The list is kept by reference, so later edits to it show up in the built note.
         */
        public Builder medicines(List<Medicine> val){
            medicines = val;
            return this;
        }

        public Builder fromDate(Long val) {
            fromDate = val;
            return this;
        }

        public Builder toDate(Long val) {
            toDate = val;
            return this;
        }

        public Builder symptom(String val) {
            symptom = val;
            return this;
        }

        public Builder classId(Integer val) {
            classId = val;
            return this;
        }

        /**
         * Takes the raw Integer, so any value, null included, passes through unchanged, unlike the
         * boolean overload below.
         */
        public Builder override(Integer val) {
            override = val;
            return this;
        }

        /**
         * Maps the flag to 1 or 0: override(true) stores 1 and override(false) stores 0. Whichever
         * overload runs last wins.
         */
        public Builder override(boolean isOverride) {
            override = isOverride ? 1 : 0;
            return this;
        }

        public PostMedicineNote build() {
            return new PostMedicineNote(this);
        }
    }
}
