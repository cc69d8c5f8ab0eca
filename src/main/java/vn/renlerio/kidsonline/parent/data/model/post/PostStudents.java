/*
 * Mutable JSON request body for a query over several students, with load_type defaulting to 0,
 * get_ticket defaulting to 1 and all other keys optional. Student ids accumulate through
 * addStudent instead of a list setter. The other fields are filled through setters before the
 * object is serialized.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostStudents {
    @SerializedName("load_type") private Integer loadType= 0;
    @SerializedName("get_ticket") private Integer getTicket= 1;
    @SerializedName("class_id") private Integer classId;
    @SerializedName("student_ids") private List<Integer> studentIds;
    @SerializedName("date") private Long date;
    @SerializedName("time") private Long time;
    @SerializedName("get_attendance") private Integer getAttendance;
    @SerializedName("deleted_ids") private List<Integer> deleted;
    @SerializedName("from_date") private Long fromDate;
    @SerializedName("to_date") private Long toDate;
    @SerializedName("get_policy") private Integer getPolicy;

    public void setFromDate(Long fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Long toDate) {
        this.toDate = toDate;
    }

    public void setGetTicket(Integer getTicket) {
        this.getTicket = getTicket;
    }

    public void setGetPolicy(Integer getPolicy) {
        this.getPolicy = getPolicy;
    }

    public void setGetAttendance(Integer getAttendance) {
        this.getAttendance = getAttendance;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setDeleted(List<Integer> deleted) {
        this.deleted = deleted;
    }

    public void setLoadType(Integer loadType) {
        this.loadType = loadType;
    }

    /**
     * Creates the list on first use, so student_ids stays null until a student is added, and under
     * Gson's default settings the key is left out until then. Duplicate and null ids are appended
     * as given.
     */
    public void addStudent(Integer studentId) {
        if (null == this.studentIds) {
            this.studentIds = new ArrayList<>();
        }
        this.studentIds.add(studentId);
    }
}
