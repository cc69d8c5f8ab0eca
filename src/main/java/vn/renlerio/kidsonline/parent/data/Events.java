package vn.renlerio.kidsonline.parent.data;

import java.util.List;

import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeStudent;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceImage;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.Transporter;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeave;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeaveStudent;
import vn.renlerio.kidsonline.parent.data.model.login.Class;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.data.model.login.User;
import vn.renlerio.kidsonline.parent.ui.attendance.OnStudentAttendanceClickedListener;
import vn.renlerio.kidsonline.parent.ui.attendance.OnStudentClickedListener;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;

/**
 * EventBus message types of the app. The listener events are posted sticky before a picker screen
 * starts, because an Intent cannot carry a callback; the picker takes the listener and removes the
 * sticky event.
 */
public class Events {

    /**
     * The logged-in user's profile changed (edited, or refreshed by a background login).
     */
    public static final class UserInfoUpdated {
        public final User user;

        public UserInfoUpdated(User user) {
            this.user = user;
        }
    }

    public static final class StudentInfoUpdated {
        public final Student student;

        public StudentInfoUpdated(Student student) {
            this.student = student;
        }
    }

    /**
     * The silent re-login with the saved credentials was refused by the server.
     */
    public static final class OnBackgroundLoginFailed {
    }

    public static final class OnClassClicked {
        public final Class aClass;

        public OnClassClicked(Class aClass) {
            this.aClass = aClass;
        }
    }

    public static final class OnStudentClickListener {
        public final OnStudentClickedListener clickedListener;

        public OnStudentClickListener(OnStudentClickedListener clickedListener) {
            this.clickedListener = clickedListener;
        }
    }

    public static final class OnStudentAttendanceClickListener {
        public final OnStudentAttendanceClickedListener clickedListener;

        public OnStudentAttendanceClickListener(OnStudentAttendanceClickedListener clickedListener) {
            this.clickedListener = clickedListener;
        }
    }

    /**
     * The interface has the same simple name as this event, so it is named in full here.
     */
    public static final class OnBindStudentListener {
        public final vn.renlerio.kidsonline.parent.ui.attendance.OnBindStudentListener clickedListener;

        public OnBindStudentListener(vn.renlerio.kidsonline.parent.ui.attendance.OnBindStudentListener clickedListener) {
            this.clickedListener = clickedListener;
        }
    }

    /**
     * The interface has the same simple name as this event, so it is named in full here.
     */
    public static final class OnClassAttendanceClickedListener {
        public final vn.renlerio.kidsonline.parent.ui.attendance.OnClassAttendanceClickedListener clickedListener;

        public OnClassAttendanceClickedListener(vn.renlerio.kidsonline.parent.ui.attendance.OnClassAttendanceClickedListener clickedListener) {
            this.clickedListener = clickedListener;
        }
    }

    /**
     * Receivers copy the student's new data into the instance they hold.
     */
    public static final class OnStudentChanged {
        public final Student student;

        public OnStudentChanged(Student student) {
            this.student = student;
        }
    }

    /**
     * A face was registered for a student. isNew is true when it is the student's first face, so
     * the class's count of students with a face goes up by one.
     */
    public static final class OnFaceRegistered {
        public final Integer classId;
        public final boolean isNew;
        public final Integer studentId;
        public final FaceIdentity faceIdentity;

        public OnFaceRegistered(Integer classId, boolean isNew, Integer studentId, FaceIdentity faceIdentity) {
            this.classId = classId;
            this.isNew = isNew;
            this.studentId = studentId;
            this.faceIdentity = faceIdentity;
        }
    }

    public static final class OnFaceIdDeleted {
        public final int studentId;
        public final List<Integer> facesToDelete;

        public OnFaceIdDeleted(int studentId, List<Integer> facesToDelete) {
            this.studentId = studentId;
            this.facesToDelete = facesToDelete;
        }
    }

    /**
     * Faces of a transporter were deleted; the deleted ones are still flagged selected on
     * transporterStudent's identities.
     */
    public static final class OnFaceTransporterDelete {
        public final TransporterStudent transporterStudent;
        public final List<Integer> faceIds;

        public OnFaceTransporterDelete(TransporterStudent transporterStudent, List<Integer> faceIds) {
            this.transporterStudent = transporterStudent;
            this.faceIds = faceIds;
        }
    }

    public static final class OnTransporterChanged {
        public final TransporterStudent transporterStudent;

        public OnTransporterChanged(TransporterStudent transporterStudent) {
            this.transporterStudent = transporterStudent;
        }
    }

    /**
     * A student's attendance image was uploaded. Receivers showing another attendance type ignore
     * it.
     */
    public static final class OnAttendanceSuccess {
        public final AttendanceType attendanceType;
        public final AttendanceImage image;
        public final int studentId;

        public OnAttendanceSuccess(AttendanceType attendanceType, AttendanceImage image, int studentId) {
            this.attendanceType = attendanceType;
            this.image = image;
            this.studentId = studentId;
        }
    }

    /**
     * The arrival attendance of a class was saved.
     */
    public static final class OnAttendanceUpdated {
    }

    public static final class OnAttendanceLeaveUpdated {
        public final AttendanceLeave data;

        public OnAttendanceLeaveUpdated(AttendanceLeave data) {
            this.data = data;
        }
    }

    public static final class OnAttendanceLateUpdated {
    }

    /**
     * An arrival image was deleted; position is the student's row in the list it was deleted from.
     */
    public static final class OnImageDeleted {
        public final int position;
        public final AttendanceComeStudent student;
        public final int classId;

        public OnImageDeleted(int position, AttendanceComeStudent student, int classId) {
            this.position = position;
            this.student = student;
            this.classId = classId;
        }
    }

    /**
     * A leave image was deleted; position is the student's row in the list it was deleted from.
     */
    public static final class OnImageDeletedLeave {
        public final int position;
        public final AttendanceLeaveStudent student;
        public final int classId;

        public OnImageDeletedLeave(int position, AttendanceLeaveStudent student, int classId) {
            this.position = position;
            this.student = student;
            this.classId = classId;
        }
    }

    /**
     * The transporter picked for a student's leave; a null transporter means none.
     */
    public static final class OnTransporterPicked {
        public final Transporter transporter;
        public final int studentId;

        public OnTransporterPicked(Transporter transporter, int studentId) {
            this.transporter = transporter;
            this.studentId = studentId;
        }
    }

    /**
     * New data of a class; receivers copy it into their class with the same id.
     */
    public static final class OnUpdateClassInfo {
        public final Class data;

        public OnUpdateClassInfo(Class data) {
            this.data = data;
        }
    }

    public static final class OnNotificationDeleted {
        public final Integer id;

        public OnNotificationDeleted(Integer id) {
            this.id = id;
        }
    }
}
