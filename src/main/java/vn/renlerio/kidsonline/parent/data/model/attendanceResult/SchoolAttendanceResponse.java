/*
 * Holds a school-wide attendance reply: a day-off flag, true only for 1, and the list of classes.
 */
package vn.renlerio.kidsonline.parent.data.model.attendanceResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolAttendanceResponse {
    @SerializedName("is_day_off")
    private Integer isDayOff;

    /**
     * Fully qualified so this project's model Class is used rather than java.lang.Class.
     */
    @SerializedName("classes")
    private List<vn.renlerio.kidsonline.parent.data.model.login.Class> classes;

    public boolean isDayOff() {
        return Integer.valueOf(1).equals(isDayOff);
    }

    public List<vn.renlerio.kidsonline.parent.data.model.login.Class> getClasses() {
        return classes;
    }
}
