/*
 * Declares the Dagger component that fills the @Inject members of the app's activities, fragments,
 * dialogs and messaging service, each through its own inject overload. It builds on an
 * ApplicationComponent dependency. From that dependency it can draw only what ApplicationComponent
 * exposes through its provision methods: the application-qualified Context, the Application and
 * the DataManager. It also draws on whatever ActivityModule supplies. Injected fields keep their
 * Java default of null until inject has been called on the target, so a caller must inject before
 * reading them.
 */
package vn.renlerio.kidsonline.parent.di.component;

import dagger.Component;

import vn.renlerio.kidsonline.parent.di.PerActivity;
import vn.renlerio.kidsonline.parent.di.module.ActivityModule;
import vn.renlerio.kidsonline.parent.fcm.MyFirebaseMessagingService;
import vn.renlerio.kidsonline.parent.ui.about.AboutActivity;
import vn.renlerio.kidsonline.parent.ui.account.AccountFragment;
import vn.renlerio.kidsonline.parent.ui.account.edit.EditAccountInfoActivity;
import vn.renlerio.kidsonline.parent.ui.account.editPassword.ChangePasswordActivity;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces.AttendanceWithFaceActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces.AttendanceNotDetectWithFaceActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.AttendanceResultActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.come.AttendanceComeFragment;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.AttendanceLeaveFragment;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter.TransporterActivity;
import vn.renlerio.kidsonline.parent.ui.classes.ClassListActivity;
import vn.renlerio.kidsonline.parent.ui.classesAttendance.ClassesAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.datePickerFragment.DatePickerFragment;
import vn.renlerio.kidsonline.parent.ui.datePickerFragment.spinner.MonthYearPickerDialog;
import vn.renlerio.kidsonline.parent.ui.forgotPassword.ForgotPasswordActivity;
import vn.renlerio.kidsonline.parent.ui.introduction.IntroductionActivity;
import vn.renlerio.kidsonline.parent.ui.introduction.fragment.IntroFragment;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;
import vn.renlerio.kidsonline.parent.ui.setting.SettingActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.StudentListActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.StudentDetailDialog;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager.FaceManagerActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto.FaceTrainingActivity;
import vn.renlerio.kidsonline.parent.ui.studentsAttendance.StudentsAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.transporterList.TransporterListActivity;
import vn.renlerio.kidsonline.parent.ui.transporterList.detail.TransporterDetailDialog;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(LoginActivity activity);

    void inject(ForgotPasswordActivity activity);

    void inject(ClassListActivity activity);

    void inject(ClassesAttendanceActivity activity);

    void inject(StudentListActivity activity);

    void inject(StudentsAttendanceActivity activity);

    void inject(StudentDetailDialog dialog);

    void inject(HomeAttendanceActivity activity);

    void inject(AccountFragment accountFragment);

    void inject(EditAccountInfoActivity activity);

    void inject(ChangePasswordActivity activity);

    void inject(DatePickerFragment fragment);

    void inject(MonthYearPickerDialog dialog);

    void inject(AttendanceResultActivity activity);

    /**
     * A service rather than a screen is injected here, so filling it this way requires building an
     * ActivityComponent instance too; ServiceComponent gives a separate path that injects only
     * SyncService.
     */
    void inject(MyFirebaseMessagingService myFirebaseMessagingService);

    void inject(AttendanceComeFragment fragment);

    void inject(AttendanceLeaveFragment fragment);

    void inject(FaceTrainingActivity activity);

    void inject(FaceManagerActivity activity);

    void inject(AttendanceWithFaceActivity activity);

    void inject(AttendanceNotDetectWithFaceActivity activity);

    void inject(TransporterActivity activity);

    void inject(TransporterListActivity activity);

    void inject(TransporterDetailDialog dialog);

    void inject(AboutActivity activity);

    void inject(IntroductionActivity activity);

    void inject(IntroFragment fragment);

    void inject(SettingActivity activity);
}
