/*
 * Mirrors AttendanceLeave's JSON keys and Parcel layout, but stores its students as
 * AttendanceLeaveStudentPost. setAttendanceLeaveStudents builds those by converting
 * AttendanceLeaveStudent objects one by one. Integer flags become true only when equal to 1. Only
 * part of the fields goes through a Parcel: schoolId, classLates and the transport, late pick-up
 * and class flags are lost. Unlike AttendanceLeave, getTimeCanUpdate has no default and can return
 * null.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.leave;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.data.model.attendance.late.ClassLate;

public class AttendanceLeavePost implements Parcelable {
    public static final Creator<AttendanceLeavePost> CREATOR = new Creator<AttendanceLeavePost>() {
        @Override
        public AttendanceLeavePost createFromParcel(Parcel in) {
            return new AttendanceLeavePost(in);
        }

        @Override
        public AttendanceLeavePost[] newArray(int size) {
            return new AttendanceLeavePost[size];
        }
    };
    @SerializedName("module_code")
    private Integer moduleCode;
    @SerializedName("can_update")
    private boolean canUpdate;
    @SerializedName("time_can_update")
    private String timeCanUpdate;
    @SerializedName("title")
    private String title;
    @SerializedName("check_attendance")
    private Integer checkAttendance;
    /**
     * The element type differs from the setter's parameter: the setter takes
     * AttendanceLeaveStudent and stores converted copies. The getter therefore returns a different
     * type than the setter accepts.
     */
    @SerializedName(value = "students")
    private List<AttendanceLeaveStudentPost> attendanceLeaveStudents = null;
    @SerializedName("default_leave_time")
    private String defaultTimeLeave;
    @SerializedName("class_id")
    private Integer classId;
    @SerializedName("date")
    private Long date;
    @SerializedName("school_id")
    private Integer schoolId;
    @SerializedName("class_picks_up_late")
    private List<ClassLate> classLates;
    @SerializedName("is_transport")
    private Integer useTransport;
    @SerializedName("is_pick_up_late")
    private Integer usePickUpLate;
    @SerializedName("check_class")
    private Integer checkClass;

    public AttendanceLeavePost() {
    }

    /**
     * Must read in the same order as writeToParcel. The student list is rebuilt with
     * AttendanceLeaveStudentPost.CREATOR to match the element type written.
     */
    protected AttendanceLeavePost(Parcel in) {
        moduleCode = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        checkAttendance = (Integer) in.readValue(Integer.class.getClassLoader());
        attendanceLeaveStudents = in.createTypedArrayList(AttendanceLeaveStudentPost.CREATOR);
        defaultTimeLeave = in.readString();
        classId = (Integer) in.readValue(Integer.class.getClassLoader());
        date = (Long) in.readValue(Long.class.getClassLoader());
        canUpdate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        timeCanUpdate = in.readString();
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public List<ClassLate> getClassLates() {
        // Returns a fresh empty list when classLates is absent, so changes to that result are not
        // kept.
        return classLates == null ? new ArrayList<>() : classLates;
    }

    public boolean usePickUpLate() {
        return Integer.valueOf(1).equals(usePickUpLate);
    }

    public boolean useTransport() {
        return Integer.valueOf(1).equals(useTransport);
    }

    public String getTimeCanUpdate() {
        // Returns whatever the JSON held, including null. There is no "23:59" fallback here.
        return timeCanUpdate;
    }

    public boolean canUpdate() {
        return canUpdate;
    }

    public boolean isAlreadyAttendance() {
        return Integer.valueOf(1).equals(checkAttendance);
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public List<AttendanceLeaveStudentPost> getAttendanceLeaveStudents() {
        return attendanceLeaveStudents;
    }

    public String getTitle() {
        return title;
    }

    public Integer getModuleCode() {
        return moduleCode;
    }

    public Integer getCheckAttendance() {
        return checkAttendance;
    }

    public void setCheckAttendance(Integer checkAttendance) {
        this.checkAttendance = checkAttendance;
    }

    /**
     * Maps each input student through the AttendanceLeaveStudentPost constructor in the same
     * order. The caller's list itself is not stored, so later edits to it do not reach this
     * object. For example, two AttendanceLeaveStudent entries become two
     * AttendanceLeaveStudentPost entries.
     */
    public void setAttendanceLeaveStudents(List<AttendanceLeaveStudent> attendanceLeaveStudents) {
        this.attendanceLeaveStudents = StreamSupport.stream(attendanceLeaveStudents)
                .map(AttendanceLeaveStudentPost::new)
                .toList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(moduleCode);
        dest.writeString(title);
        dest.writeValue(checkAttendance);
        dest.writeTypedList(attendanceLeaveStudents);
        dest.writeString(defaultTimeLeave);
        dest.writeValue(classId);
        dest.writeValue(date);
        // canUpdate is boxed by writeValue and cast back to Boolean in the Parcel constructor.
        dest.writeValue(canUpdate);
        dest.writeString(timeCanUpdate);
    }

    /**
     * Returns the name of the first ClassLate whose id equals currentClassId. It returns "" for no
     * match or for a null or empty list; with [{3,"A"}], id 3 gives "A" and id 4 gives "".
     */
    public String getCurrentClassNameIfHave(Integer currentClassId) {
        if (classLates == null || classLates.size() == 0) {
            return "";
        }
        for (ClassLate classLate : classLates) {
            if (classLate.getClassId().equals(currentClassId)) {
                return classLate.getClassName();
            }
        }
        return "";
    }

    public boolean isActiveClass() {
        // Active only when check_class is exactly 1.
        return Integer.valueOf(1).equals(checkClass);
    }
}
