/*
 * Mutable JSON request body centred on one student, reused for several queries by filling
 * different optional fields through setters after construction. Several flags start at 1 and
 * load_type starts at 0, so those keys are sent unless a caller changes them, and is_read starts
 * as an empty list. Under Gson's default settings, fields that stay null are left out of the JSON,
 * so each call site sends only what it set.
 */
package vn.renlerio.kidsonline.parent.data.model.post;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostStudent {
    @SerializedName("load_type") private Integer loadType =0;
    @SerializedName("get_ticket") private Integer getTicket =1;
    @SerializedName("class_id") private Integer classId;
    @SerializedName("student_id") private Integer studentId;
    @SerializedName("date") private Long date;
    @SerializedName("time") private Long time;
    @SerializedName("get_statistic") private Integer getStatistic =1;
    @SerializedName("get_transporters") private Integer getTransporters =1;
    /**
     * The Java name differs from the JSON key get_tickets, which is separate from get_ticket
     * above. This field has no setter, so it is always sent as 1.
     */
    @SerializedName("get_tickets") private Integer getTransportTickets =1;
    @SerializedName("item_id") private Integer itemId;
    @SerializedName("get_attendance") private Integer getAttendance;
    @SerializedName("deleted_ids") private List<Integer> deleted;
    @SerializedName("from_date") private Long fromDate;
    @SerializedName("to_date") private Long toDate;
    /**
     * setIsRead replaces this list by reference, so passing null drops the default empty list and
     * removes the key.
     */
    @SerializedName("is_read") private List<Integer> isRead =new ArrayList<>();
    @SerializedName("student_ids") private List<Integer> students;
    @SerializedName("term_id") private Integer termId;
    @SerializedName("get_policy") private Integer getPolicy;
    @SerializedName("user_id") private Integer userId;

    /**
     * studentId can be replaced later through setStudentId; the student_ids key is a separate list
     * that is set only through setStudents.
     */
    public PostStudent(Integer studentId) {
        this.studentId = studentId;
    }

    public void setIsRead(List<Integer> isRead) {
        this.isRead = isRead;
    }

    public void setStudents(List<Integer> students) {
        this.students = students;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setTermId(Integer termId) {
        this.termId = termId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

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

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }
}
