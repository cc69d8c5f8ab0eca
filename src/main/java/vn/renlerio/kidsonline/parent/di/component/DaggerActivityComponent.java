/*
 * Builds the activity-level injector that fills the presenter, data-manager and context fields of
 * screens, fragments, dialogs and a messaging service, using the Dagger preconditions helpers. A
 * caller gets a Builder from builder(), must hand it an ApplicationComponent, and build() returns
 * an ActivityComponentImpl that keeps only that component. Each public inject(...) forwards to a
 * private injectX helper, which asks a presenter factory method for a new presenter built on
 * applicationComponent.getDataManager() and passes it to the target's MembersInjector. Nothing is
 * cached between calls, so injecting the same screen twice gives it two different presenters,
 * while the data manager and context come from the application component on every call.
 */
package vn.renlerio.kidsonline.parent.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import vn.renlerio.kidsonline.parent.di.module.ActivityModule;
import vn.renlerio.kidsonline.parent.fcm.MyFirebaseMessagingService;
import vn.renlerio.kidsonline.parent.fcm.MyFirebaseMessagingService_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.about.AboutActivity;
import vn.renlerio.kidsonline.parent.ui.about.AboutActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.about.AboutPresenter;
import vn.renlerio.kidsonline.parent.ui.about.AboutView;
import vn.renlerio.kidsonline.parent.ui.account.AccountFragment;
import vn.renlerio.kidsonline.parent.ui.account.AccountFragment_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.account.AccountPresenter;
import vn.renlerio.kidsonline.parent.ui.account.AccountView;
import vn.renlerio.kidsonline.parent.ui.account.edit.EditAccountInfoActivity;
import vn.renlerio.kidsonline.parent.ui.account.edit.EditAccountInfoActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.account.edit.EditAccountInfoPresenter;
import vn.renlerio.kidsonline.parent.ui.account.edit.EditAccountInfoView;
import vn.renlerio.kidsonline.parent.ui.account.editPassword.ChangePasswordActivity;
import vn.renlerio.kidsonline.parent.ui.account.editPassword.ChangePasswordActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.account.editPassword.ChangePasswordPresenter;
import vn.renlerio.kidsonline.parent.ui.account.editPassword.ChangePasswordView;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendancePresenter;
import vn.renlerio.kidsonline.parent.ui.attendance.HomeAttendanceView;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces.AttendanceWithFaceActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces.AttendanceWithFaceActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces.AttendanceWithFacePresenter;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces.AttendanceWithFaceView;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces.AttendanceNotDetectWithFaceActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces.AttendanceNotDetectWithFaceActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces.AttendanceNotDetectWithFacePresenter;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces.AttendanceNotDetectWithFaceView;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.AttendanceResultActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.AttendanceResultActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.AttendanceResultPresenter;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.AttendanceResultView;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.come.AttendanceComeFragment;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.come.AttendanceComeFragment_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.come.AttendanceComePresenter;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.come.AttendanceComeView;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.AttendanceLeaveFragment;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.AttendanceLeaveFragment_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.AttendanceLeavePresenter;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.AttendanceLeaveView;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter.TransporterActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter.TransporterActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter.TransporterPresenter;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter.TransporterView;
import vn.renlerio.kidsonline.parent.ui.classes.ClassListActivity;
import vn.renlerio.kidsonline.parent.ui.classes.ClassListActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.classes.ClassesPresenter;
import vn.renlerio.kidsonline.parent.ui.classes.ClassesView;
import vn.renlerio.kidsonline.parent.ui.classesAttendance.ClassesAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.classesAttendance.ClassesAttendanceActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.classesAttendance.ClassesAttendanceView;
import vn.renlerio.kidsonline.parent.ui.datePickerFragment.DatePickerFragment;
import vn.renlerio.kidsonline.parent.ui.datePickerFragment.DatePickerFragment_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.datePickerFragment.DatePickerPresenter;
import vn.renlerio.kidsonline.parent.ui.datePickerFragment.DatePickerView;
import vn.renlerio.kidsonline.parent.ui.datePickerFragment.spinner.MonthYearPickerDialog;
import vn.renlerio.kidsonline.parent.ui.forgotPassword.ForgotPasswordActivity;
import vn.renlerio.kidsonline.parent.ui.forgotPassword.ForgotPasswordActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.forgotPassword.ForgotPasswordPresenter;
import vn.renlerio.kidsonline.parent.ui.forgotPassword.ForgotPasswordView;
import vn.renlerio.kidsonline.parent.ui.introduction.IntroductionActivity;
import vn.renlerio.kidsonline.parent.ui.introduction.IntroductionActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.introduction.IntroductionPresenter;
import vn.renlerio.kidsonline.parent.ui.introduction.IntroductionView;
import vn.renlerio.kidsonline.parent.ui.introduction.fragment.IntroFragment;
import vn.renlerio.kidsonline.parent.ui.introduction.fragment.IntroFragmentPresenter;
import vn.renlerio.kidsonline.parent.ui.introduction.fragment.IntroFragmentView;
import vn.renlerio.kidsonline.parent.ui.introduction.fragment.IntroFragment_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.login.LoginPresenter;
import vn.renlerio.kidsonline.parent.ui.login.LoginView;
import vn.renlerio.kidsonline.parent.ui.setting.SettingActivity;
import vn.renlerio.kidsonline.parent.ui.setting.SettingActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.studentList.StudentListActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.StudentListActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.studentList.StudentListPresenter;
import vn.renlerio.kidsonline.parent.ui.studentList.StudentListView;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.StudentDetailDialog;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.StudentDetailDialog_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.StudentDetailPresenter;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.StudentDetailView;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager.FaceManagerActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager.FaceManagerActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager.FaceManagerPresenter_Factory;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto.FaceTrainingActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto.FaceTrainingActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto.FaceTrainingPresenter;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto.FaceTrainingView;
import vn.renlerio.kidsonline.parent.ui.studentsAttendance.ClassListPresenter;
import vn.renlerio.kidsonline.parent.ui.studentsAttendance.ClassListView;
import vn.renlerio.kidsonline.parent.ui.studentsAttendance.StudentsAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.studentsAttendance.StudentsAttendanceActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.transporterList.TransporterListActivity;
import vn.renlerio.kidsonline.parent.ui.transporterList.TransporterListActivity_MembersInjector;
import vn.renlerio.kidsonline.parent.ui.transporterList.TransporterListPresenter;
import vn.renlerio.kidsonline.parent.ui.transporterList.TransporterListView;
import vn.renlerio.kidsonline.parent.ui.transporterList.detail.TransporterDetailDialog;

/**
 * Holds nothing itself: it only groups the Builder and the component implementation, and builder()
 * is the only way in from outside.
 */
public final class DaggerActivityComponent {
  /**
   * Private so the type cannot be created; a caller writes
   * DaggerActivityComponent.builder().applicationComponent(app).build().
   */
  private DaggerActivityComponent() {
  }

  /**
   * Returns a new Builder on every call, so two callers never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component; setter calls may come in any order, but
   * applicationComponent(...) must come before build().
   */
  public static final class Builder {
    /**
     * Stays null until applicationComponent(...) is called; build() checks it and does not fall
     * back to a default.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when the application component was
     * never set, for example builder().build() fails, while
     * builder().applicationComponent(app).build() gives a component backed by app. Calling build()
     * again on the same builder makes a second, independent component that wraps the same
     * application component.
     */
    public ActivityComponent build() {
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ActivityComponentImpl(applicationComponent);
    }

    /**
     * Only rejects null, which throws NullPointerException, and then drops the module, so passing
     * one changes no binding in this component; it returns this so calls can still be chained.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      checkNotNull(activityModule);
      return this;
    }

    /**
     * checkNotNull throws NullPointerException on null, so the field is either unset or holds a
     * real component; a second call replaces the first value, and build() uses the last one.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Implements every inject method of ActivityComponent; the application component is its only
   * state, so it holds no per-screen objects and may be reused for any number of targets.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * The only source of dependencies here: getDataManager() feeds every presenter and the two
     * data-manager fields, and context() feeds AccountFragment.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Stores the component without its own null check; Builder.build() has already rejected a
     * missing one, and this constructor is reachable only from there.
     */
    private ActivityComponentImpl(ApplicationComponent applicationComponent) {

      this.applicationComponent = applicationComponent;
    }


    /**
     * Does nothing: no field of the dialog is filled from this component, so the call is harmless
     * but the dialog keeps whatever fields it already had.
     */
    @Override
    public void inject(MonthYearPickerDialog dialog) {
    }

    /**
     * Also a no-op, like the month-year dialog above; nothing from the application component
     * reaches this dialog.
     */
    @Override
    public void inject(TransporterDetailDialog dialog) {
    }

    /**
     * Each call builds a new presenter typed for its view interface; checkNotNullFromComponent
     * throws NullPointerException if the application component returns a null data manager, so no
     * presenter is ever built around null.
     */
    private ForgotPasswordPresenter<ForgotPasswordView> forgotPasswordPresenterOfForgotPasswordView(
        ) {
      return new ForgotPasswordPresenter<ForgotPasswordView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    /**
     * Forwards to injectForgotPasswordActivity near the end of the class, which sets the presenter
     * made by the factory method above.
     */
    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    /**
     * Same pattern as the other presenter factories: a new presenter per call, wrapping the data
     * manager, which must not be null.
     */
    private LoginPresenter<LoginView> loginPresenterOfLoginView() {
      return new LoginPresenter<LoginView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    /**
     * Forwards to injectLoginActivity, defined near the end of the class, so the activity gets a
     * new LoginPresenter each time this runs.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Forwards to injectMyFirebaseMessagingService, which gives the service the data manager
     * directly instead of a presenter.
     */
    @Override
    public void inject(MyFirebaseMessagingService service) {
      injectMyFirebaseMessagingService(service);
    }

    /**
     * Unlike most screens here, the settings activity receives the data manager itself and no
     * presenter; a null from getDataManager() throws before the field is set.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingActivity_MembersInjector.injectDataManager(instance, checkNotNullFromComponent(applicationComponent.getDataManager()));
      return instance;
    }

    /**
     * Public entry point for the settings screen; the helper's return value is not used.
     */
    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    /**
     * New AccountPresenter per call, built on the non-null data manager from the application
     * component.
     */
    private AccountPresenter<AccountView> accountPresenterOfAccountView() {
      return new AccountPresenter<AccountView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    /**
     * Sets two fields in order, presenter first and context second; if context() returns null,
     * checkNotNullFromComponent throws after the presenter has already been set, leaving the
     * fragment partly injected.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      AccountFragment_MembersInjector.injectPresenter(instance, accountPresenterOfAccountView());
      AccountFragment_MembersInjector.injectContext(instance, checkNotNullFromComponent(applicationComponent.context()));
      return instance;
    }

    /**
     * Entry point for the account fragment; it is the only target in this component that also
     * receives a context.
     */
    @Override
    public void inject(AccountFragment accountFragment) {
      injectAccountFragment(accountFragment);
    }

    /**
     * Builds the password-change presenter on the shared data manager; a new instance each time,
     * so state held in a previous presenter is not carried over.
     */
    private ChangePasswordPresenter<ChangePasswordView> changePasswordPresenterOfChangePasswordView(
        ) {
      return new ChangePasswordPresenter<ChangePasswordView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    /**
     * Sets only the presenter field; the instance passed in is returned unchanged otherwise.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      ChangePasswordActivity_MembersInjector.injectPresenter(instance, changePasswordPresenterOfChangePasswordView());
      return instance;
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }

    /**
     * Presenter for editing account details, created the same way as the others from the data
     * manager.
     */
    private EditAccountInfoPresenter<EditAccountInfoView> editAccountInfoPresenterOfEditAccountInfoView(
        ) {
      return new EditAccountInfoPresenter<EditAccountInfoView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private EditAccountInfoActivity injectEditAccountInfoActivity(EditAccountInfoActivity instance) {
      EditAccountInfoActivity_MembersInjector.injectPresenter(instance, editAccountInfoPresenterOfEditAccountInfoView());
      return instance;
    }

    @Override
    public void inject(EditAccountInfoActivity activity) {
      injectEditAccountInfoActivity(activity);
    }

    /**
     * The date picker fragment gets its own presenter with the data manager, just as a full
     * activity does.
     */
    private DatePickerPresenter<DatePickerView> datePickerPresenterOfDatePickerView() {
      return new DatePickerPresenter<DatePickerView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    /**
     * Injects only the presenter; the fragment's other fields are left for the fragment itself to
     * set.
     */
    private DatePickerFragment injectDatePickerFragment(DatePickerFragment instance) {
      DatePickerFragment_MembersInjector.injectPresenter(instance, datePickerPresenterOfDatePickerView());
      return instance;
    }

    @Override
    public void inject(DatePickerFragment dateBirthDay) {
      injectDatePickerFragment(dateBirthDay);
    }

    /**
     * Presenter for the about screen, again a new instance around the data manager.
     */
    private AboutPresenter<AboutView> aboutPresenterOfAboutView() {
      return new AboutPresenter<AboutView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      AboutActivity_MembersInjector.injectPresenter(instance, aboutPresenterOfAboutView());
      return instance;
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    /**
     * Presenter for the introduction activity; the intro fragments inside it get a separate
     * presenter type from introFragmentPresenterOfIntroFragmentView.
     */
    private IntroductionPresenter<IntroductionView> introductionPresenterOfIntroductionView(
        ) {
      return new IntroductionPresenter<IntroductionView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private IntroductionActivity injectIntroductionActivity(IntroductionActivity instance) {
      IntroductionActivity_MembersInjector.injectPresenter(instance, introductionPresenterOfIntroductionView());
      return instance;
    }

    @Override
    public void inject(IntroductionActivity activity) {
      injectIntroductionActivity(activity);
    }

    /**
     * Each IntroFragment injected gets its own presenter, so several fragments on screen at once
     * do not share one.
     */
    private IntroFragmentPresenter<IntroFragmentView> introFragmentPresenterOfIntroFragmentView(
        ) {
      return new IntroFragmentPresenter<IntroFragmentView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private IntroFragment injectIntroFragment(IntroFragment instance) {
      IntroFragment_MembersInjector.injectPresenter(instance, introFragmentPresenterOfIntroFragmentView());
      return instance;
    }

    @Override
    public void inject(IntroFragment introFragment) {
      injectIntroFragment(introFragment);
    }

    /**
     * Presenter for the home attendance screen, built on the data manager like the others.
     */
    private HomeAttendancePresenter<HomeAttendanceView> homeAttendancePresenterOfHomeAttendanceView(
        ) {
      return new HomeAttendancePresenter<HomeAttendanceView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private HomeAttendanceActivity injectHomeAttendanceActivity(HomeAttendanceActivity instance) {
      HomeAttendanceActivity_MembersInjector.injectPresenter(instance, homeAttendancePresenterOfHomeAttendanceView());
      return instance;
    }

    @Override
    public void inject(HomeAttendanceActivity activity) {
      injectHomeAttendanceActivity(activity);
    }

    /**
     * New StudentListPresenter per injection, wrapping the data manager.
     */
    private StudentListPresenter<StudentListView> studentListPresenterOfStudentListView() {
      return new StudentListPresenter<StudentListView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private StudentListActivity injectStudentListActivity(StudentListActivity instance) {
      StudentListActivity_MembersInjector.injectPresenter(instance, studentListPresenterOfStudentListView());
      return instance;
    }

    @Override
    public void inject(StudentListActivity activity) {
      injectStudentListActivity(activity);
    }

    /**
     * Uses ClassesPresenter from the ui.classes package; the class-attendance screen uses a
     * different ClassesPresenter, written with its full package name further down.
     */
    private ClassesPresenter<ClassesView> classesPresenterOfClassesView() {
      return new ClassesPresenter<ClassesView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private ClassListActivity injectClassListActivity(ClassListActivity instance) {
      ClassListActivity_MembersInjector.injectPresenter(instance, classesPresenterOfClassesView());
      return instance;
    }

    @Override
    public void inject(ClassListActivity activity) {
      injectClassListActivity(activity);
    }

    /**
     * Presenter for the attendance screen in the autoDetect package; the dontDetect screen below
     * uses a separate presenter class.
     */
    private AttendanceWithFacePresenter<AttendanceWithFaceView> attendanceWithFacePresenterOfAttendanceWithFaceView(
        ) {
      return new AttendanceWithFacePresenter<AttendanceWithFaceView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private AttendanceWithFaceActivity injectAttendanceWithFaceActivity(
        AttendanceWithFaceActivity instance) {
      AttendanceWithFaceActivity_MembersInjector.injectPresenter(instance, attendanceWithFacePresenterOfAttendanceWithFaceView());
      return instance;
    }

    @Override
    public void inject(AttendanceWithFaceActivity activity) {
      injectAttendanceWithFaceActivity(activity);
    }

    /**
     * The student detail dialog is injected like an activity, with its own new presenter.
     */
    private StudentDetailPresenter<StudentDetailView> studentDetailPresenterOfStudentDetailView(
        ) {
      return new StudentDetailPresenter<StudentDetailView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private StudentDetailDialog injectStudentDetailDialog(StudentDetailDialog instance) {
      StudentDetailDialog_MembersInjector.injectPresenter(instance, studentDetailPresenterOfStudentDetailView());
      return instance;
    }

    @Override
    public void inject(StudentDetailDialog detailDialog) {
      injectStudentDetailDialog(detailDialog);
    }

    /**
     * Presenter for the dontDetect attendance screen, separate from the autoDetect one above,
     * though both take only the data manager.
     */
    private AttendanceNotDetectWithFacePresenter<AttendanceNotDetectWithFaceView> attendanceNotDetectWithFacePresenterOfAttendanceNotDetectWithFaceView(
        ) {
      return new AttendanceNotDetectWithFacePresenter<AttendanceNotDetectWithFaceView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private AttendanceNotDetectWithFaceActivity injectAttendanceNotDetectWithFaceActivity(
        AttendanceNotDetectWithFaceActivity instance) {
      AttendanceNotDetectWithFaceActivity_MembersInjector.injectPresenter(instance, attendanceNotDetectWithFacePresenterOfAttendanceNotDetectWithFaceView());
      return instance;
    }

    @Override
    public void inject(AttendanceNotDetectWithFaceActivity activity) {
      injectAttendanceNotDetectWithFaceActivity(activity);
    }

    /**
     * Presenter for the attendance result activity; its come and leave fragments receive their own
     * presenters from the factories further down.
     */
    private AttendanceResultPresenter<AttendanceResultView> attendanceResultPresenterOfAttendanceResultView(
        ) {
      return new AttendanceResultPresenter<AttendanceResultView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private AttendanceResultActivity injectAttendanceResultActivity(
        AttendanceResultActivity instance) {
      AttendanceResultActivity_MembersInjector.injectPresenter(instance, attendanceResultPresenterOfAttendanceResultView());
      return instance;
    }

    @Override
    public void inject(AttendanceResultActivity activity) {
      injectAttendanceResultActivity(activity);
    }

    /**
     * StudentsAttendanceActivity is given a ClassListPresenter from the studentsAttendance
     * package, not a presenter named after the activity.
     */
    private ClassListPresenter<ClassListView> classListPresenterOfClassListView() {
      return new ClassListPresenter<ClassListView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private StudentsAttendanceActivity injectStudentsAttendanceActivity(
        StudentsAttendanceActivity instance) {
      StudentsAttendanceActivity_MembersInjector.injectPresenter(instance, classListPresenterOfClassListView());
      return instance;
    }

    @Override
    public void inject(StudentsAttendanceActivity activity) {
      injectStudentsAttendanceActivity(activity);
    }

    /**
     * Written with its full package name because ui.classes.ClassesPresenter is already imported
     * under the short name; both take the same data manager but are distinct types.
     */
    private vn.renlerio.kidsonline.parent.ui.classesAttendance.ClassesPresenter<ClassesAttendanceView> classesPresenterOfClassesAttendanceView(
        ) {
      return new vn.renlerio.kidsonline.parent.ui.classesAttendance.ClassesPresenter<ClassesAttendanceView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    /**
     * Hands the class-attendance screen the classesAttendance ClassesPresenter built just above.
     */
    private ClassesAttendanceActivity injectClassesAttendanceActivity(
        ClassesAttendanceActivity instance) {
      ClassesAttendanceActivity_MembersInjector.injectPresenter(instance, classesPresenterOfClassesAttendanceView());
      return instance;
    }

    @Override
    public void inject(ClassesAttendanceActivity activity) {
      injectClassesAttendanceActivity(activity);
    }

    /**
     * Presenter for the arrival tab, separate from the departure tab's AttendanceLeavePresenter.
     */
    private AttendanceComePresenter<AttendanceComeView> attendanceComePresenterOfAttendanceComeView(
        ) {
      return new AttendanceComePresenter<AttendanceComeView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private AttendanceComeFragment injectAttendanceComeFragment(AttendanceComeFragment instance) {
      AttendanceComeFragment_MembersInjector.injectPresenter(instance, attendanceComePresenterOfAttendanceComeView());
      return instance;
    }

    @Override
    public void inject(AttendanceComeFragment comeFragment) {
      injectAttendanceComeFragment(comeFragment);
    }

    /**
     * Presenter for the face training screen, created around the data manager.
     */
    private FaceTrainingPresenter<FaceTrainingView> faceTrainingPresenterOfFaceTrainingView(
        ) {
      return new FaceTrainingPresenter<FaceTrainingView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private FaceTrainingActivity injectFaceTrainingActivity(FaceTrainingActivity instance) {
      FaceTrainingActivity_MembersInjector.injectPresenter(instance, faceTrainingPresenterOfFaceTrainingView());
      return instance;
    }

    @Override
    public void inject(FaceTrainingActivity faceTrainingActivity) {
      injectFaceTrainingActivity(faceTrainingActivity);
    }

    /**
     * Built through FaceManagerPresenter_Factory.newInstance instead of a constructor call and
     * declared as Object, so this method fixes no concrete presenter type; like the others it
     * still fails with NullPointerException if the data manager is null.
     */
    private Object faceManagerPresenterOfFaceManagerView() {
      return FaceManagerPresenter_Factory.newInstance(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    /**
     * Passes the Object result straight to the activity's presenter injector; a new presenter per
     * call, as with the other screens.
     */
    private FaceManagerActivity injectFaceManagerActivity(FaceManagerActivity instance) {
      FaceManagerActivity_MembersInjector.injectPresenter(instance, faceManagerPresenterOfFaceManagerView());
      return instance;
    }

    @Override
    public void inject(FaceManagerActivity faceManagerActivity) {
      injectFaceManagerActivity(faceManagerActivity);
    }

    /**
     * Presenter for the departure tab; each injection gets a new one built on the data manager.
     */
    private AttendanceLeavePresenter<AttendanceLeaveView> attendanceLeavePresenterOfAttendanceLeaveView(
        ) {
      return new AttendanceLeavePresenter<AttendanceLeaveView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private AttendanceLeaveFragment injectAttendanceLeaveFragment(AttendanceLeaveFragment instance) {
      AttendanceLeaveFragment_MembersInjector.injectPresenter(instance, attendanceLeavePresenterOfAttendanceLeaveView());
      return instance;
    }

    @Override
    public void inject(AttendanceLeaveFragment leaveFragment) {
      injectAttendanceLeaveFragment(leaveFragment);
    }

    /**
     * Presenter for the transporter screen opened from the departure flow, separate from the
     * transporter list presenter below.
     */
    private TransporterPresenter<TransporterView> transporterPresenterOfTransporterView() {
      return new TransporterPresenter<TransporterView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private TransporterActivity injectTransporterActivity(TransporterActivity instance) {
      TransporterActivity_MembersInjector.injectPresenter(instance, transporterPresenterOfTransporterView());
      return instance;
    }

    @Override
    public void inject(TransporterActivity transporterActivity) {
      injectTransporterActivity(transporterActivity);
    }

    /**
     * Presenter for the transporter list screen, built like the others.
     */
    private TransporterListPresenter<TransporterListView> transporterListPresenterOfTransporterListView(
        ) {
      return new TransporterListPresenter<TransporterListView>(checkNotNullFromComponent(applicationComponent.getDataManager()));
    }

    private TransporterListActivity injectTransporterListActivity(TransporterListActivity instance) {
      TransporterListActivity_MembersInjector.injectPresenter(instance, transporterListPresenterOfTransporterListView());
      return instance;
    }

    @Override
    public void inject(TransporterListActivity transporterListActivity) {
      injectTransporterListActivity(transporterListActivity);
    }

    /**
     * Helper for the forgot-password screen, kept after the public methods; it sets the presenter
     * and returns the same instance it received.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectPresenter(instance, forgotPasswordPresenterOfForgotPasswordView());
      return instance;
    }

    /**
     * Login helper: sets one presenter field from loginPresenterOfLoginView and returns the same
     * activity.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenterOfLoginView());
      return instance;
    }

    /**
     * The messaging service, like the settings activity, receives the data manager directly; a
     * null from the application component throws before the field is written.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectDataManager(instance, checkNotNullFromComponent(applicationComponent.getDataManager()));
      return instance;
    }
  }
}
