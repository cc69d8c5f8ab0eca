/*
 * Runs the home screen of the attendance app: it lays out the module list and drawer, shows
 * account info, and routes each module tap to attendance, class, account or logout screens. On
 * creation it attaches the injected presenter, asks it to prepare user info and modules, then
 * syncs the class list, and the module list stays hidden until that sync settles. Choices made on
 * later screens come back through listener objects posted as sticky EventBus events just before
 * those screens start. Schools with a single class skip the class picker, and the listener is
 * called directly. A back press pops the account screen first, then needs a second press within
 * two seconds to exit.
 */
package vn.renlerio.kidsonline.parent.ui.attendance;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jaeger.library.StatusBarUtil;
import com.pr.swalert.SweetAlertDialog;
import com.pr.swalert.toast.ToastUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.enums.Gender;
import vn.renlerio.kidsonline.parent.data.model.login.Class;
import vn.renlerio.kidsonline.parent.data.model.login.Module;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.User;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.databinding.ActivityHomeAttendanceBinding;
import vn.renlerio.kidsonline.parent.ui.about.AboutActivity;
import vn.renlerio.kidsonline.parent.ui.account.AccountFragment;
import vn.renlerio.kidsonline.parent.ui.account.edit.EditAccountInfoActivity;
import vn.renlerio.kidsonline.parent.ui.account.editPassword.ChangePasswordActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces.AttendanceWithFaceActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces.AttendanceNotDetectWithFaceActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.AttendanceResultActivity;
import vn.renlerio.kidsonline.parent.ui.classes.ClassListActivity;
import vn.renlerio.kidsonline.parent.ui.classesAttendance.ClassesAttendanceActivity;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;
import vn.renlerio.kidsonline.parent.ui.setting.SettingActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.StudentListActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.StudentDetailDialog;
import vn.renlerio.kidsonline.parent.ui.studentsAttendance.StudentsAttendanceActivity;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.Constants;
import vn.renlerio.kidsonline.parent.utils.UIUtil;

public class HomeAttendanceActivity extends BaseActivity implements HomeAttendanceView {
    /**
     * Request codes passed to startActivityForResult when opening the class list and the student
     * list.
     */
    public final static int SELECT_CLASS = 101;
    public final static int SELECT_STUDENT = 102;

    ActivityHomeAttendanceBinding binding;
    @Inject
    HomeAttendancePresenter<HomeAttendanceView> presenter;
    private ActionBarDrawerToggle mDrawerToggle;

    TextView tvSchoolName;
    TextView tvAccount;

    /**
     * Set by the first back press and cleared by a delayed task two seconds later; a second press
     * while it is set closes the screen.
     */
    boolean doubleBackToExitPressedOnce = false;

    //get server url from local
    private void handleServerSwitch() {
        // Reads server addresses from the root preferences into Constants, each falling back to
        // the login URL, which itself falls back to a built-in default.
        String baseUrl;
        String mainUrl;
        SharedPreferences sharedPreferences = presenter.getDataManager().getRootPreference();

        // The login URL is read first because it is the fallback for every other address read
        // below.
        Constants.LOGIN_URL = sharedPreferences.getString("server_url", "https://school.example/");
        baseUrl = Constants.BASE_URL;
        mainUrl = sharedPreferences.getString("main_url", Constants.LOGIN_URL);
        Constants.IMAGE_URL = sharedPreferences.getString("image_url", Constants.LOGIN_URL);
        Constants.VIDEO_URL = sharedPreferences.getString("video_url", Constants.LOGIN_URL);
        Constants.FILE_URL = sharedPreferences.getString("file_url", Constants.LOGIN_URL);
        // API services and auth are rebuilt only when the stored main URL differs from the current
        // base URL, so an unchanged server keeps the existing configuration.
        if (!baseUrl.equals(mainUrl)) {
            Constants.BASE_URL = mainUrl;
            AppApi.reConfigAppServices();
            AppApi.configAuth(presenter.getDataManager().getAuth(), presenter.getDataManager().getAppLanguage().getCode());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeAttendanceBinding.inflate(getLayoutInflater());
        // Injection runs before anything touches the presenter field, which stays null until this
        // call.
        getActivityComponent().inject(this);
        setContentView(binding.getRoot());

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);

        setFullScreenToolbar(R.id.toolbar);

        tvAccount = findViewById(R.id.tv_account);
        // The drawer's account line opens the account screen over the whole home screen.
        tvAccount.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AccountFragment()).addToBackStack(null).commit();
        });
        tvSchoolName = findViewById(R.id.tv_school_name);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Log.d("HomeAttendance", "onCreate: " + ConvertUtils.px2dp(dm.widthPixels));
        // Widths of 600dp or more get a two-column grid: 1200 px at density 2.0 is 600 dp and
        // takes the grid, while 1080 px at density 3.0 is 360 dp and keeps one column.
        if (ConvertUtils.px2dp(dm.widthPixels) >= 600) {
            binding.rvModules.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            binding.rvModules.setLayoutManager(new LinearLayoutManager(this));
        }
        // Nested scrolling is off so the list moves with its scrolling parent instead of scrolling
        // on its own.
        binding.rvModules.setNestedScrollingEnabled(false);

        binding.rvNavModules.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNavModules.setNestedScrollingEnabled(false);

        // The modules stay hidden until the class sync reports success, or reports failure while
        // students are already stored locally.
        binding.rvModules.setVisibility(View.GONE);

        // Both animations reverse on each repeat and repeat 3000 times, so the sun swings from 0
        // to 135 degrees and back every 10 seconds, and the cloud drifts between -30 and 30 on the
        // x axis every 12 seconds.
        ViewAnimator.animate(binding.ivSun)
                .rotation(0, 135)
                .duration(5000)
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(1000 * 3)
                .start();

        ViewAnimator.animate(binding.icCloud)
                .translationX(-30, 30)
                .duration(6000)
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(1000 * 3)
                .start();

        setUpActionBar();
        // The presenter is attached before the prepare and sync calls so they run with this view
        // set.
        presenter.onAttach(this);
        presenter.prepareUserInfo();
        presenter.prepareModule();

        // The module list hidden above is only made visible from inside this sync's callbacks.
        syncClass();

        binding.tvVersion.setText(String.format("%s %s", getString(R.string.version), "1.0.0"));
        binding.tvCopyright.setText(String.format(getString(R.string.copyright), new DateTime().getYear(), "ExampleSchool"));
    }

    /**
     * Asks the presenter to sync the class list if it needs to. The failure dialog appears only
     * when no students are stored locally. Otherwise a failure shows the modules from local data.
     */
    private void syncClass() {
        // Each failure with an empty student store shows a new retry dialog whose confirm button
        // calls this method again, so a failing retry brings up another dialog.
        presenter.syncClassListIfNeed(new BasePresenter.OnSyncStudents() {
            @Override
            public void onSuccess() {
                binding.rvModules.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed() {
                if (presenter.studentsStoreEmpty()) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(HomeAttendanceActivity.this, SweetAlertDialog.AlertType.WARNING)
                            .setTitleText(getString(R.string.error_get_data))
                            .setCustomImage(null)
                            .showCancelButton(false)
                            .showConfirmButton(true)
                            .setConfirmText(getString(R.string.try_again))
                            .setConfirmClickListener(sDialog -> {
                                HomeAttendanceActivity.this.syncClass();
                                sDialog.dismiss();
                            });
                    sweetAlertDialog.show();
                    // Outside taps don't dismiss the dialog, and it has no cancel button, leaving
                    // retry as its only button.
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                } else {
                    binding.rvModules.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showAccountInfo(School currentSchool, User user, String username) {
        // A null school leaves the previous school name in place, while the account line is always
        // rewritten as the account label, a colon and the username.
        if (currentSchool != null) {
            tvSchoolName.setText(currentSchool.getSchoolName());
        }
        tvAccount.setText(String.format("%s: %s", getString(R.string.account), username));
    }

    private void setUpActionBar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The anonymous subclass only calls through to super in onDrawerSlide, so it behaves like
        // a plain toggle.
        mDrawerToggle = new ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                binding.toolbar,
                R.string.app_name,
                R.string.app_name) {
            @Override
            public void onDrawerSlide(View view, float v) {
                super.onDrawerSlide(view, v);
            }
        };
        // With the drawer indicator disabled, the custom icon is shown and the listener below
        // handles taps, opening the start drawer when hidden and closing it when visible.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_drawer_toggle);
        mDrawerToggle.setToolbarNavigationClickListener(v -> {
            if (binding.drawerLayout.isDrawerVisible(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        binding.drawerLayout.addDrawerListener(mDrawerToggle);
        // syncState is posted so it runs after the drawer layout has been laid out and its open or
        // closed state is known.
        binding.drawerLayout.post(() -> mDrawerToggle.syncState());
    }

    @Override
    public void showModules(List<Module> modules) {
        // Both adapters receive the presenter and a fixed male gender value.
        binding.rvModules.setAdapter(new ModuleAdapter(modules, presenter, Gender.MALE));
    }

    @Override
    public void showNavModules(List<Module> modules) {
        binding.rvNavModules.setAdapter(new NavModuleAdapter(modules, presenter, Gender.MALE));
    }

    @Subscribe
    public void onEvent(Events.OnClassClicked onClassClicked) {
        // The chosen class's id is set on the student before the detail dialog shows it, because
        // the student-list callback passes only the activity and the student.
        selectStudent(onClassClicked.aClass.getId(), (activity, student) -> {
            StudentDetailDialog studentDetailDialog = new StudentDetailDialog();
            student.setClassId(onClassClicked.aClass.getId());
            studentDetailDialog.setStudent(student);
            studentDetailDialog.show(activity.getSupportFragmentManager(), StudentDetailDialog.TAG);
        });
    }

    @Override
    public void onModuleClicked(Module module) {
        // Closing the drawer is deferred 100 ms, while the switch below acts at once.
        new Handler().postDelayed(() -> binding.drawerLayout.closeDrawers(), 100);

        switch (module.getType()) {
            case CLASS_LIST:
                selectClass();
                break;
            case ATTENDANCE_COME:
                openAttendance(AttendanceType.COME);
                break;
            case ATTENDANCE_LEAVE:
                openAttendance(AttendanceType.LEAVE);
                break;
            case ATTENDANCE_TEMPERATURE:
                openAttendance(AttendanceType.TEMPERATURE);
                break;
            case LOGOUT:
                // Logout starts the login screen, logs out through the presenter, turns off auto
                // login, then finishes this screen.
                startActivity(new Intent(HomeAttendanceActivity.this, LoginActivity.class));
                presenter.logout();
                presenter.getDataManager().setAutoLogin(false);
                finish();
                break;
            case USER_GUIDE:
                presenter.prepareUserGuide();
                break;
            case ACCOUNT_INFO:
                startActivity(new Intent(HomeAttendanceActivity.this, EditAccountInfoActivity.class));
                break;
            case CHANGE_PASSWORD:
                startActivity(new Intent(HomeAttendanceActivity.this, ChangePasswordActivity.class));
                break;
            case SETTING:
                startActivity(new Intent(HomeAttendanceActivity.this, SettingActivity.class));
                break;
            case ABOUT:
                startActivity(new Intent(HomeAttendanceActivity.this, AboutActivity.class));
                break;
            case ATTENDANCE_RESULT:
                // The result screen gets the class id and name; with one class the picker is
                // skipped and the callback receives a null activity, which this lambda never uses.
                selectClassForAttendance(getString(R.string.attendance_result_of_classes), (activity, aClass) -> {
                    final Intent intent = new Intent(HomeAttendanceActivity.this, AttendanceResultActivity.class);
                    intent.putExtra("classId", aClass.getId());
                    intent.putExtra("className", aClass.getName());
                    startActivity(intent);
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onModuleLongClicked(Module module) {
        String username = presenter.getDataManager().getUsername();
        // Long presses act only for three hard-coded usernames; for any other user they do
        // nothing.
        if (!(username.equals("tester_one") || username.equals("tester_two") || username.equals("tester_three"))) {
            return;
        }
        new Handler().postDelayed(() -> {
            binding.drawerLayout.closeDrawers();
        }, 100);

        // Mirrors onModuleClicked, except that attendance-come uses the gallery variant, and
        // SETTING and ABOUT fall to the default branch and do nothing.
        switch (module.getType()) {
            case CLASS_LIST:
                selectClass();
                break;
            case ATTENDANCE_COME:
                openAttendanceLongClick(AttendanceType.COME);
                break;
            case ATTENDANCE_LEAVE:
                openAttendance(AttendanceType.LEAVE);
                break;
            case ATTENDANCE_TEMPERATURE:
                openAttendance(AttendanceType.TEMPERATURE);
                break;
            case LOGOUT:
                startActivity(new Intent(HomeAttendanceActivity.this, LoginActivity.class));
                presenter.logout();
                presenter.getDataManager().setAutoLogin(false);
                finish();
                break;
            case USER_GUIDE:
                presenter.prepareUserGuide();
                break;
            case ACCOUNT_INFO:
                startActivity(new Intent(HomeAttendanceActivity.this, EditAccountInfoActivity.class));
                break;
            case CHANGE_PASSWORD:
                startActivity(new Intent(HomeAttendanceActivity.this, ChangePasswordActivity.class));
                break;
            case ATTENDANCE_RESULT:
                selectClassForAttendance(getString(R.string.attendance_result_of_classes), (activity, aClass) -> {
                    final Intent intent = new Intent(HomeAttendanceActivity.this, AttendanceResultActivity.class);
                    intent.putExtra("classId", aClass.getId());
                    intent.putExtra("className", aClass.getName());
                    startActivity(intent);
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void showUserGuide(String url) {
        CommonUtils.startWebView(HomeAttendanceActivity.this, url);
    }

    private void openAttendance(AttendanceType attendanceType) {
        // Schools using face recognition go straight to the face screen with no student picked;
        // other schools pick a class and a student first.
        if (presenter.getDataManager().getCurrentSchool().isUseFaceRecognition()) {
            final Intent intent = new Intent(HomeAttendanceActivity.this, AttendanceWithFaceActivity.class);
            intent.putExtra("attendanceType", attendanceType);
            startActivity(intent);
        } else {
            selectStudentForAttendance(attendanceType, (activity, student, classId) -> {
                // Arrival opens directly with the picked student and class.
                if (AttendanceType.COME.equals(attendanceType)) {
                    final Intent intent = new Intent(HomeAttendanceActivity.this, AttendanceNotDetectWithFaceActivity.class);
                    intent.putExtra("attendanceType", attendanceType);
                    intent.putExtra("studentId", student.getStudentId());
                    intent.putExtra("classId", classId);
                    startActivity(intent);
                } else {
                    // For leave or temperature the student is looked up again in local storage,
                    // and a student not found there gets a warning instead.
                    final Student studentByStudentId = presenter.getDataManager().getStudent(student.getStudentId());
                    if (studentByStudentId != null) {
                        // When the stored student reports no attendance, a yes/no prompt appears;
                        // yes opens the COME type instead of the requested one, and no does
                        // nothing.
                        if (!studentByStudentId.hasAttendance()) {
                            ToastUtils.alertYesNo(
                                    activity,
                                    String.format(getString(R.string.single_student_not_attendance_come), studentByStudentId.getNameWithAnother()),
                                    yes -> {
                                        if (yes) {
                                            final Intent intent = new Intent(HomeAttendanceActivity.this, AttendanceNotDetectWithFaceActivity.class);
                                            intent.putExtra("attendanceType", AttendanceType.COME);
                                            intent.putExtra("studentId", student.getStudentId());
                                            intent.putExtra("classId", classId);
                                            startActivity(intent);
                                        }
                                    }
                            );
                        } else {
                            final Intent intent = new Intent(HomeAttendanceActivity.this, AttendanceNotDetectWithFaceActivity.class);
                            intent.putExtra("attendanceType", attendanceType);
                            intent.putExtra("studentId", student.getStudentId());
                            intent.putExtra("classId", classId);
                            startActivity(intent);
                        }
                    } else {
                        onWarning(R.string.student_not_belong_school);
                    }
                }
            });
        }
    }

    // With face recognition, the photo is picked from the gallery instead of the camera
    private void openAttendanceLongClick(AttendanceType attendanceType) {
        if (presenter.getDataManager().getCurrentSchool().isUseFaceRecognition()) {
            final Intent intent = new Intent(HomeAttendanceActivity.this, AttendanceWithFaceActivity.class);
            intent.putExtra("attendanceType", attendanceType);
            intent.putExtra("pickFromGallery", true);
            startActivity(intent);
        } else {
            // Without face recognition every type opens directly for the picked student, skipping
            // the stored-student check that openAttendance makes for leave and temperature.
            selectStudentForAttendance(attendanceType, (activity, student, classId) -> {
                final Intent intent = new Intent(HomeAttendanceActivity.this, AttendanceNotDetectWithFaceActivity.class);
                intent.putExtra("attendanceType", attendanceType);
                intent.putExtra("studentId", student.getStudentId());
                intent.putExtra("classId", classId);
                startActivity(intent);
            });
        }
    }

    /**
     * The listener is posted sticky before the student list starts, so the event is kept for
     * subscribers that register later; the class id travels as an extra.
     */
    private void selectStudent(int classId, OnStudentClickedListener onStudentClickedListener) {
        final Intent intent = new Intent(HomeAttendanceActivity.this, StudentListActivity.class);
        EventBus.getDefault().postSticky(new Events.OnStudentClickListener(onStudentClickedListener));
        intent.putExtra("classId", classId);
        startActivityForResult(intent, SELECT_STUDENT);
    }

    private void selectStudentForAttendance(AttendanceType attendanceType, OnStudentAttendanceClickedListener onStudentClickListener) {
        // Two sticky events go out before the students screen starts: the attendance click
        // listener and a bind listener whose callback does nothing.
        selectClassForAttendance(attendanceType, (activity, aClass) -> {
            final Intent intent = new Intent(HomeAttendanceActivity.this, StudentsAttendanceActivity.class);
            EventBus.getDefault().postSticky(new Events.OnStudentAttendanceClickListener(onStudentClickListener));
            EventBus.getDefault().postSticky(new Events.OnBindStudentListener(new OnBindStudentListener() {
                @Override
                public void onBindStudent(StudentListActivity activity, Student student) {
                }
            }));
            intent.putExtra("attendanceType", attendanceType);
            intent.putExtra("classId", aClass.getId());
            intent.putExtra("className", aClass.getName());
            startActivity(intent);
        });
    }

    /**
     * With exactly one class the picker is skipped and the listener is called at once with a null
     * activity, so listeners must not depend on it; zero or several classes open the picker, which
     * receives the attendance type.
     */
    private void selectClassForAttendance(AttendanceType attendanceType, OnClassAttendanceClickedListener onClassAttendanceClickedListener) {
        final List<Class> classes = presenter.getDataManager().getClasses();
        if (classes.size() == 1) {
            onClassAttendanceClickedListener.onClassClicked(null, classes.get(0));
        } else {
            final Intent intent = new Intent(HomeAttendanceActivity.this, ClassesAttendanceActivity.class);
            intent.putExtra("attendanceType", attendanceType);
            EventBus.getDefault().postSticky(new Events.OnClassAttendanceClickedListener(onClassAttendanceClickedListener));
            startActivity(intent);
        }
    }

    /**
     * Same single-class shortcut as the overload above, but the picker receives a title extra
     * instead of an attendance type.
     */
    private void selectClassForAttendance(String title, OnClassAttendanceClickedListener onClassAttendanceClickedListener) {
        final List<Class> classes = presenter.getDataManager().getClasses();
        if (classes.size() == 1) {
            onClassAttendanceClickedListener.onClassClicked(null, classes.get(0));
        } else {
            final Intent intent = new Intent(HomeAttendanceActivity.this, ClassesAttendanceActivity.class);
            intent.putExtra("title", title);
            EventBus.getDefault().postSticky(new Events.OnClassAttendanceClickedListener(onClassAttendanceClickedListener));
            startActivity(intent);
        }
    }

    /**
     * One class goes straight to its student list, where a pick shows the detail dialog with the
     * class id set; zero or several classes open the class list for a SELECT_CLASS result.
     */
    private void selectClass() {
        final List<Class> classes = presenter.getDataManager().getClasses();
        if (classes.size() == 1) {
            selectStudent(classes.get(0).getId(), (activity, student) -> {
                StudentDetailDialog studentDetailDialog = new StudentDetailDialog();
                student.setClassId(classes.get(0).getId());
                studentDetailDialog.setStudent(student);
                studentDetailDialog.show(activity.getSupportFragmentManager(), StudentDetailDialog.TAG);
            });
        } else {
            startActivityForResult(new Intent(HomeAttendanceActivity.this, ClassListActivity.class), SELECT_CLASS);
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before any back handling, including when the account screen is
        // popped.
        UIUtil.hideKeyboard(this);
        // Back leaves the account screen first.
        if (getSupportFragmentManager().popBackStackImmediate()) return;
        // A second press within the two-second window finishes the screen.
        if (doubleBackToExitPressedOnce) {
            new Handler().postDelayed(this::finish, 1000);
            finish();
            return;
        }
        doubleBackToExitPressedOnce = true;
        Toasty.normal(this, getString(R.string.press_back_again)).show();
        // The flag resets after 2000 ms, so a press after that shows the toast again.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

}
