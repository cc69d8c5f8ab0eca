/*
 * Holds the pick-up attendance counts the server sends, with plain getters and setters mapped from
 * snake_case JSON keys.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.leave;

import com.google.gson.annotations.SerializedName;

public class AttendanceLeaveSummary {

    /**
     * Every count is a boxed Integer, so a key missing from the JSON leaves null rather than 0. A
     * caller that unboxes a count without checking it will throw a NullPointerException.
     */
    @SerializedName("total")
    private Integer total;
    @SerializedName("on_class")
    private Integer onClass;
    @SerializedName("excused_absences")
    private Integer excusedAbsences;
    @SerializedName("unexcused_absences")
    private Integer unexcusedAbsences;
    @SerializedName("late")
    private Integer late;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getOnClass() {
        return onClass;
    }

    public void setOnClass(Integer onClass) {
        this.onClass = onClass;
    }

    public Integer getUnexcusedAbsences() {
        return unexcusedAbsences;
    }

    public void setUnexcusedAbsences(Integer unexcusedAbsences) {
        this.unexcusedAbsences = unexcusedAbsences;
    }

    public Integer getExcusedAbsences() {
        return excusedAbsences;
    }

    public void setExcusedAbsences(Integer excusedAbsences) {
        this.excusedAbsences = excusedAbsences;
    }

    public Integer getLate() {
        return late;
    }

    public void setLate(Integer late) {
        this.late = late;
    }

}
