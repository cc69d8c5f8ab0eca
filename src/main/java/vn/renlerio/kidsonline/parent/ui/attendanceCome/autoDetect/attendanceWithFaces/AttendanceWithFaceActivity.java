/*
 * Runs a face-recognition attendance screen. It opens the Sandrios camera, or a single-image
 * gallery picker, reads the photo and any thermometer readings from the result, and passes the
 * image to the presenter for face detection. The AttendanceWithFaceView methods implemented here
 * then show one of several things: a confirm overlay for one or several matched students, a
 * selection dialog, a retake prompt or a success dialog. Confirmed students go back to the
 * presenter, and most outcomes end in onTakePhotoClicked, so capturing repeats until the user
 * declines or leaves. The presenter's image upload map is shared state: it feeds the camera's
 * status message and the exit prompt, and its pending uploads are disposed in onDestroy.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaeger.library.StatusBarUtil;
import com.pr.swalert.toast.ToastUtils;
import com.sandrios.sandriosCamera.internal.SandriosCamera;
import com.sandrios.sandriosCamera.internal.ui.model.Media;
import com.sandrios.sandriosCamera.internal.utils.CameraHelper;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.AttendanceStudent;
import vn.renlerio.kidsonline.parent.data.model.ImageEntry;
import vn.renlerio.kidsonline.parent.data.model.attendance.StatusImageUpload;
import vn.renlerio.kidsonline.parent.data.model.attendance.Thermograph;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.databinding.ActivityAttendanceWithFacesBinding;
import vn.renlerio.kidsonline.parent.ui.attendance.OnStudentClickedListener;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.selectStudent.SelectStudentDialog;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.dialogAttendanceSuccess.AttendanceSuccessDialog;
import vn.renlerio.kidsonline.parent.ui.classes.ClassListActivity;
import vn.renlerio.kidsonline.parent.ui.faceRegister.HorizontalFaceAdapter;
import vn.renlerio.kidsonline.parent.ui.studentList.StudentListActivity;
import vn.renlerio.kidsonline.parent.utils.MediaPickerHelper;
import vn.renlerio.kidsonline.parent.utils.faceUtils.StudentFound;

/**
 * Acts as the presenter's view and as the face adapter's click listener; the listener callback has
 * no body here.
 */
public class AttendanceWithFaceActivity extends BaseActivity implements AttendanceWithFaceView, HorizontalFaceAdapter.OnImgClick {

    ActivityAttendanceWithFacesBinding binding;

    @Inject
    AttendanceWithFacePresenter<AttendanceWithFaceView> presenter;

    /**
     * Only read on the request code 1338 result path, where a null value makes that path fall
     * through to onBackPressed.
     */
    File captureImageFile;

    /**
     * Taken from the launching intent's extras; true sends every capture through the gallery
     * picker instead of the camera.
     */
    boolean pickFromGallery;
    int currentCamera;
    /**
     * Holds the grid adapter from the last multi-student result; the accept handlers read its
     * student list instead of the raw detection list.
     */
    StudentFaceAdapter hAdapter;
    private String dateFolder;
    /**
     * The success dialog; its dismiss listener reopens capture, and it is dismissed before the
     * camera opens and when the activity is destroyed.
     */
    private AttendanceSuccessDialog dialog;
    /**
     * Starts false and becomes true once a camera result arrives without a temperature; it is then
     * passed to the camera as the auto-connect flag for later captures.
     */
    boolean autoConnect = false;
    /**
     * Copied from the camera result extras and forwarded to every detectFaceInImage call.
     */
    boolean usingTemperature;
    /**
     * Rebuilt on each activity result, filled from the camera extras, attached to single-student
     * acceptances and set to null after any acceptance so a reading is not reused for the next
     * photo.
     */
    private Thermograph thermograph;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // onRestoreInstanceState runs after onCreate, so the saved type replaces the one onCreate
        // read from the intent extras, including a switch to COME made in alertNotAttendanceCome.
        presenter.setAttendanceType((AttendanceType) savedInstanceState.getSerializable("attendanceType"));
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("attendanceType", presenter.getAttendanceType());
        super.onSaveInstanceState(outState);
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. Only the first picked image is used, and an empty pick returns
     * without doing anything.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            List<ImageEntry> images = MediaPickerHelper.getImageEntries(result);
            if (images.isEmpty()) return;
            ImageEntry imageEntry = images.get(0);
            presenter.detectFaceInImage(this, imageEntry, new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    binding.ivImagePicked.setImageBitmap(bitmap);
                    binding.ivImagePicked.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            }, usingTemperature);
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            // Cancelling the picker ends the screen, because no image means there is nothing to
            // mark attendance with; any other result code is ignored.
            onWarning(R.string.you_have_not_pick_image);
            finish();
            //Handle cancel
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAttendanceWithFacesBinding.inflate(getLayoutInflater());
        // Injection must come before the first presenter use in onAttach and setAttendanceType
        // below.
        getActivityComponent().inject(this);
        setContentView(binding.getRoot());
        setStatusBarColor(R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        // Four columns for the multi-student face grid, which stays hidden until a result with
        // more than one student arrives.
        binding.rvFaces.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvFaces.setVisibility(View.GONE);
        presenter.onAttach(this);
        if (getIntent().getExtras() != null) {
            AttendanceType attendanceType = (AttendanceType) getIntent().getExtras().getSerializable("attendanceType");
            presenter.setAttendanceType(attendanceType);
            pickFromGallery = getIntent().getExtras().getBoolean("pickFromGallery");
        }
        // Capture starts only on a fresh launch; after recreation the restored state is kept and
        // the camera or picker is not opened again automatically.
        if (savedInstanceState == null) {
            onTakePhotoClicked();
        }
    }


    /**
     * The shared re-entry point used by retake, cancel, decline and dialog dismissal; it does
     * nothing once the activity is finishing.
     */
    void onTakePhotoClicked() {
        if (isFinishing())
            return;
        if (!pickFromGallery) {
            openCamera();
        } else {
            MediaPickerHelper.openSingleImagePicker(this, resultLauncher);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void openCamera() {
        // Hides the previous photo, overlay and accept bar so the next result starts from a clean
        // screen.
        binding.ivImagePicked.setVisibility(View.GONE);
        binding.faceOverlay.setVisibility(View.GONE);
        binding.layoutAccept.setVisibility(View.GONE);
        if (dialog != null) {
            try {
                // Any exception thrown while dismissing the old dialog is ignored so the camera
                // still opens.
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
        // Everything below runs only after the permission request is accepted.
        askPermissionApp().onAccepted(result -> {
            String pathImage = CameraHelper.getPathImageAttendance(this.presenter.getDataManager().getCurrentSchoolId());
            // The thermometer is always enabled, but a connected thermometer is required only for
            // the TEMPERATURE type.
            boolean mustThermometer = presenter.getAttendanceType() == AttendanceType.TEMPERATURE;
            SandriosCamera
                    .with()
                    .setShowPicker(false)
                    .setEnablePreview(false)
                    .setMediaAction(101)
                    .enableImageCropping(false)
                    .setRootMediaPath(pathImage)
                    .setExtraText(getTitleAttendance())
                    .setRequestTemp(getString(R.string.please_measure_the_temperature))
                    .setUseThermometer(true)
                    .setMustConnectThermometer(mustThermometer)
                    .setAutoConnectThermometer(autoConnect)
                    .setMessageUpload(message())
                    .launchCamera(this);
            // Sent right after launch so the camera receives the current upload count message
            // straight away.
            sendDataToCamera();
        }).ask();
    }

    /**
     * Broadcasts the upload message under the camera library's update action through
     * LocalBroadcastManager; it is called again whenever an image sync succeeds.
     */
    private void sendDataToCamera() {
        Intent updateIntent = new Intent();
        updateIntent.putExtra("com.sandrios.sandriosCamera.count_image_upload", message());
        updateIntent.setAction("com.sandrios.sandriosCamera.update_status_loading");
        LocalBroadcastManager.getInstance(this).sendBroadcast(updateIntent);
    }

    private int getCountUploading() {
        // Counts entries in the presenter's upload map; the map itself is never changed here.
        return presenter.getImageUploadMap().values().size();
    }

    private String message() {
        int nImage = getCountUploading();
        // For example, with 3 uploads pending it returns sync_image_attendance formatted with 3;
        // with none it returns an empty string.
        return nImage < 1 ? "" : String.format(getString(R.string.sync_image_attendance), nImage);
    }

    private String getTitleAttendance() {
        // Any attendance type other than COME, LEAVE and TEMPERATURE gets an empty title.
        switch (presenter.getAttendanceType()) {
            case COME:
                return getString(R.string.attendance_come);
            case LEAVE:
                return getString(R.string.attendance_leave);
            case TEMPERATURE:
                return getString(R.string.attendance_temperature);
            default:
                return "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset on every result, including failed or cancelled ones, so readings from an earlier
        // capture never carry over.
        thermograph = new Thermograph();
        // An OK result for request 1338 with a known capture file is handled and returns early;
        // request 956 carries the camera's extras; any other case ends in onBackPressed below.
        if (resultCode == RESULT_OK && requestCode == 1338 && captureImageFile != null) {
            handleCapturedImage();
            return;
        } else if (resultCode == RESULT_OK && requestCode == 956 && data != null) {
            // Each extra is read only when present, so a missing one leaves the matching
            // thermograph field unset.
            if (data.getExtras() != null && data.hasExtra("using_temperature")) {
                usingTemperature = data.getExtras().getBoolean("using_temperature");
            }

            if (data.getExtras() != null && data.hasExtra("environment_temperature")) {
                float environmentTemperature = data.getExtras().getFloat("environment_temperature");
                this.thermograph.setEnvironmentTemperature(environmentTemperature);
            }

            if (data.getExtras() != null && data.hasExtra("device_id")) {
                String deviceID = data.getExtras().getString("device_id");
                this.thermograph.setId(deviceID);
            }

            if (data.getExtras() != null && data.hasExtra("device_name")) {
                String deviceName = data.getExtras().getString("device_name");
                this.thermograph.setName(deviceName);
            }

            if (data.getExtras() != null && data.hasExtra("temperature")) {
                float bodyTemperature = data.getExtras().getFloat("temperature");
                this.thermograph.setBodyTemperature(bodyTemperature);
                Float temp = this.thermograph.getBodyTemperature();
                int colorInt;
                // Readings of 37.5 or below use decorOrange and higher ones use the notification
                // color; for example, 37.5 gives orange and 37.6 gives the notification color.
                if (temp < 37.5 || temp == 37.5) {
                    colorInt = ContextCompat.getColor(this, R.color.decorOrange);
                } else {
                    colorInt = ContextCompat.getColor(this, R.color.notification);
                }
                binding.temperature.setTextColor(colorInt);
                binding.temperature.setVisibility(View.VISIBLE);
                binding.temperature.setText(String.format("%s °C", temp));

                // The presenter receives the thermograph only when a body temperature was
                // returned.
                presenter.setThermograph(thermograph);
            } else {
                // A result without a temperature turns on auto-connect for the next camera launch
                // and hides any earlier reading.
                autoConnect = true;
                binding.temperature.setVisibility(View.GONE);
            }
            // A media result is processed after a 100 ms delay and returns here; a 956 result
            // without media falls through to onBackPressed.
            if (data.getSerializableExtra("media") instanceof Media) {
                Media media = (Media) data.getSerializableExtra("media");
                if (media != null) {
                    /**
                     * handle media here
                     */
                    new Handler().postDelayed(() -> {
                        showLoading();
                        handleImageTook(media.getPath());
                    }, 100);
                }
                return;
            }
        }
        onBackPressed();
    }

    private void handleImageTook(String filePath) {
        showLoading();
        // dateAdded is in seconds: for example, 12345 ms divided by 1000 gives 12.
        ImageEntry imageEntry = ImageEntry.Builder.from(filePath).dateAdded(System.currentTimeMillis() / 1000).build();
        // The target shows the loaded bitmap in ivImagePicked; the confirm and select methods
        // below hide it again once they show the face overlay.
        presenter.detectFaceInImage(this, imageEntry, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                binding.ivImagePicked.setImageBitmap(bitmap);
                binding.ivImagePicked.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        }, usingTemperature);
    }

    private void handleCapturedImage() {
        // Same 100 ms delay as the media path before loading starts.
        new Handler().postDelayed(() -> {
            showLoading();
            handleImageTook(captureImageFile.getPath());
        }, 100);
    }

    @Override
    public void onNoFaceDetected(Bitmap bitmap) {
        // Any open success dialog is closed first so the prompt below is not shown over it.
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
        // With no bitmap only a toast appears and nothing reopens capture; with a bitmap the user
        // chooses to retake (yes) or leave (no).
        if (bitmap == null) {
            ToastUtils.showToastText(this, getString(R.string.cant_detect_face));
        } else {
            runOnUiThread(() -> ToastUtils.alertYesNo(this, getString(R.string.cant_detect_face), param -> {
                if (param) {
                    onTakePhotoClicked();
                } else finish();
            }));
        }
    }

    @Override
    public void onNoStudentDetected() {
        // Yes retakes the photo and no closes the screen.
        ToastUtils.alertYesNo(this, getString(R.string.cant_reconigte_student), param -> {
            if (param) {
                onTakePhotoClicked();
            } else finish();
        });
    }

    @Override
    public void moreFaceDetected() {
        // Same retake-or-finish choice, using the warning confirm style for photos that show more
        // than one face.
        ToastUtils.showWarningConfirm(this, getString(R.string.must_one_face), param -> {
            if (param) {
                onTakePhotoClicked();
            } else {
                finish();
            }
        });
    }

    /**
     * Shows the detection result and sets up accept and cancel. When withTransporter is false,
     * accepting first asks for confirmation that attendance should be taken without a pickup
     * person.
     */
    private void showConfirmStudentsCustom(List<StudentFound> students, Bitmap bitmap, boolean withTransporter) {
        if (isFinishing()) {
            return;
        }
        // Guards against a binding that no longer has the image view before any view is touched.
        if (binding.ivImagePicked == null) {
            return;
        }
        // Accept is turned back on for each new result, because the previous click disabled it.
        binding.ivAccept.setClickable(true);
        binding.ivAccept.setEnabled(true);
        binding.ivImagePicked.setVisibility(View.GONE);
        binding.faceOverlay.setVisibility(View.VISIBLE);
        binding.faceOverlay.showDataWithStudents(students, bitmap);
        // A single student gets a text prompt; several get the face grid, and hAdapter is replaced
        // with an adapter built from this list.
        if (students.size() == 1) {
            Student student = students.get(0).getStudent();
            String message;
            if (withTransporter) {
                message = String.format(getString(R.string.you_attendance_with), student.getName(), AttendanceStudent.of(student).getTransporterName());
            } else {
                // A missing student leaves the prompt empty but still shows the accept bar.
                message = student != null ? String.format(getString(R.string.ask_sure_student), student.getName(), student.getClassName()) : "";
            }
            binding.layoutAccept.setVisibility(View.VISIBLE);
            binding.tvAcceptTitle.setText(message);
            binding.layoutAccept.setVisibility(View.VISIBLE);
            binding.rvFaces.setVisibility(View.GONE);
        } else {
            binding.layoutAccept.setVisibility(View.VISIBLE);
            binding.rvFaces.setVisibility(View.VISIBLE);
            hAdapter = new StudentFaceAdapter(students, bitmap, presenter);
            binding.rvFaces.setAdapter(hAdapter);
            binding.tvAcceptTitle.setText(R.string.acknowledge_student);
        }

        binding.ivAccept.setOnClickListener(v -> {
            // Accept is disabled until showConfirmStudents, showConfirmStudentsCustom,
            // welcomeStudents or alertNotAttendanceCome turns it back on.
            binding.ivAccept.setClickable(false);//hạn chế người dùng ko cho click nhiều quá :)))
            binding.ivAccept.setEnabled(false);
            // When the user declines the confirmation, the photo is retaken and the accept button
            // stays disabled until the next result turns it back on.
            if (!withTransporter) {
                ToastUtils.alertYesNo(AttendanceWithFaceActivity.this, "Không tìm thấy người đón bé. Bạn có chắc chắn muốn điểm danh về cho bé không ? ", confirm -> {
                    if (confirm) {
                        // For one student, or when no adapter exists, the thermograph is copied
                        // onto each detected student; the grid path sends the adapter's students
                        // without it.
                        if (students.size() == 1 || hAdapter == null) {
                            StreamSupport.stream(students).forEach(studentFound -> studentFound.setThermograph(thermograph));
                            presenter.acceptAttendanceWithTransporter(this, students, false);
                        } else {
                            presenter.acceptAttendanceWithTransporter(this, hAdapter.getStudents(), false);
                        }
                        // Cleared after handing off so the next capture cannot reuse this reading.
                        thermograph = null;
                    } else {
                        onTakePhotoClicked();
                    }
                });
            } else {
                if (students.size() == 1 || hAdapter == null) {
                    StreamSupport.stream(students).forEach(studentFound -> studentFound.setThermograph(thermograph));
                    presenter.acceptAttendanceWithTransporter(this, students, false);
                } else {
                    presenter.acceptAttendanceWithTransporter(this, hAdapter.getStudents(), false);
                }
                thermograph = null;
            }
        });

        // Cancel discards this result and opens capture again.
        binding.ivCancel.setOnClickListener(v -> {
            onTakePhotoClicked();
        });
    }

    @Override
    public void showConfirmStudents(List<StudentFound> students, Bitmap bitmap) {
        if (isFinishing()) {
            return;
        }
        if (binding.ivImagePicked == null) {
            return;
        }
        binding.ivAccept.setClickable(true);
        binding.ivAccept.setEnabled(true);
        binding.ivImagePicked.setVisibility(View.GONE);
        binding.faceOverlay.setVisibility(View.VISIBLE);
        binding.faceOverlay.showDataWithStudents(students, bitmap);

        if (students.size() == 1) {
            Student student = students.get(0).getStudent();
            // A single null student leaves the accept bar and prompt as they were, but the accept
            // handler below is still installed.
            if (student != null) {
                String message = String.format(getString(R.string.ask_sure_student), student.getName(), student.getClassName());
                binding.layoutAccept.setVisibility(View.VISIBLE);
                binding.tvAcceptTitle.setText(message);
                binding.layoutAccept.setVisibility(View.VISIBLE);
                binding.rvFaces.setVisibility(View.GONE);
            }
        } else {
            binding.layoutAccept.setVisibility(View.VISIBLE);
            binding.rvFaces.setVisibility(View.VISIBLE);
            hAdapter = new StudentFaceAdapter(students, bitmap, presenter);
            binding.rvFaces.setAdapter(hAdapter);
            binding.tvAcceptTitle.setText(R.string.acknowledge_student);
        }

        binding.ivAccept.setOnClickListener(v -> {
            binding.ivAccept.setClickable(false);//hạn chế người dùng ko cho click nhiều quá :)))
            binding.ivAccept.setEnabled(false);
            // The thermograph is attached only in the single-student or no-adapter path; grid
            // selections go through without it.
            if ((students.size() == 1) || hAdapter == null) {
                StreamSupport.stream(students).forEach(studentFound -> studentFound.setThermograph(thermograph));
                presenter.acceptAttendanceResult(this, students, true);
            } else {
                presenter.acceptAttendanceResult(this, hAdapter.getStudents(), true);
            }
            thermograph = null;
        });
        binding.ivCancel.setOnClickListener(v -> {
            onTakePhotoClicked();
        });
    }

    @Override
    public void selectStudent(Bitmap originBitmap) {
        // The listener is posted as a sticky event, so subscribers that register after the post
        // still receive it.
        OnStudentClickedListener listener = (activity, student) -> {
        };

        List<vn.renlerio.kidsonline.parent.data.model.login.Class> classes = presenter.getDataManager().getClasses();
        // With exactly one class the student list opens directly for that class; otherwise the
        // class list opens first; both open in select mode.
        if (classes.size() == 1) {
            Intent intent = new Intent(this, StudentListActivity.class);
            intent.putExtra("classId", classes.get(0).getId());
            intent.putExtra("isSelectMode", true);
            EventBus.getDefault().postSticky(new Events.OnStudentClickListener(listener));
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ClassListActivity.class);
            EventBus.getDefault().postSticky(new Events.OnStudentClickListener(listener));
            intent.putExtra("isSelectMode", true);
            startActivity(intent);
        }
    }


    @Override
    public void welcomeStudents(AttendanceType type, List<StudentFound> foundStudents, Bitmap bitmap) {
        // Any earlier success dialog is closed before a new one is created, and accept is turned
        // back on.
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
        if (binding.ivAccept != null) {
            binding.ivAccept.setClickable(true);
            binding.ivAccept.setEnabled(true);
        }
        // Prepares a Looper only when the calling thread has none; the dialog itself is built on
        // the UI thread.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        runOnUiThread(() -> {
            // Each found student is converted to an AttendanceStudent, and the current thermograph
            // is passed along with the photo and type.
            dialog = AttendanceSuccessDialog.get(this,
                    StreamSupport.stream(foundStudents)
                            .map(item -> AttendanceStudent.of(item.getStudent())).collect(Collectors.toList()), bitmap,
                    type, thermograph);
            // Closing the success dialog starts the next capture.
            dialog.setOnDismissListener(x -> onTakePhotoClicked());
            dialog.show();
        });

    }


    @Override
    protected void onDestroy() {
        // Only a dialog that is still showing is dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Collection<StatusImageUpload> disposableList = presenter.getImageUploadMap().values();//list chứa fiel ảnh đang sync lên server
        /**
         * kiể tra danh sách các file đang sync lên, nếu ko bị ngắt thì thực hiện hủy
         */
        for (StatusImageUpload item : disposableList) {
            // Uploads already disposed, or without a disposable, are skipped; all of this runs
            // before super.onDestroy.
            Disposable disposable = item.getDisposable();
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();//hủy bỏ sync lên server
            }
        }
        super.onDestroy();
    }

    @Override
    public void onClick(int position, Bitmap bitmap) {

    }

    @Override
    public void showSelectStudent(Map<Bitmap, List<StudentFound>> data, Bitmap bitmap, boolean withTransporter) {
        // Drops entries whose student list is null or empty, so the dialog only sees faces with at
        // least one candidate.
        Map<Bitmap, List<StudentFound>> dataFilter = StreamSupport.stream(data.entrySet()).filter(item -> CollectionUtils.isNotEmpty(item.getValue())).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        runOnUiThread(() -> {
            // This dialog is always created with withTransporter false, whatever the parameter
            // says.
            SelectStudentDialog sslDialog = SelectStudentDialog.get(this, dataFilter, bitmap, false);
            sslDialog.setOnStudentAccepted((students, isRetake) -> {
                if (withTransporter && !isRetake) {
                    // When withTransporter is set, the user must confirm before anything is sent;
                    // a dialog closed without a pick retakes the photo, as below.
                    ToastUtils.alertYesNo(AttendanceWithFaceActivity.this, "Không tìm thấy người đón bé. Bạn có chắc chắn muốn điểm danh về cho bé không?", confirm -> {
                        if (confirm) {
                            // The thermograph goes only to a single chosen student; when several
                            // are chosen, none gets it.
                            if (students.size() == 1) {
                                StreamSupport.stream(students).forEach(studentFound -> studentFound.setThermograph(thermograph));
                            }
                            presenter.acceptAttendanceResult(this, students, true);
                            thermograph = null;
                        } else {
                            onTakePhotoClicked();
                        }
                    });
                } else {
                    // Retake reopens capture without sending anything to the presenter.
                    if (isRetake) {
                        onTakePhotoClicked();
                    } else {
                        if (students.size() == 1) {
                            StreamSupport.stream(students).forEach(studentFound -> studentFound.setThermograph(thermograph));
                        }
                        presenter.acceptAttendanceResult(this, students, true);
                        thermograph = null;
                    }
                }
            });
            if (!isFinishing()) {
                sslDialog.show();
            }
        });
    }

    @Override
    public void alertNotAttendanceCome(List<StudentFound> studentFound) {
        // One student is named with getNameWithAnother; several are joined with sort names, for
        // example A, B and C give "A, B, C".
        if (studentFound.size() == 1) {
            StudentFound active = studentFound.get(0);
            ToastUtils.alertYesNo(this, String.format(getString(R.string.single_student_not_attendance_come), active.getStudent().getNameWithAnother()), confirm -> {
                if (confirm) {
                    // Switches the screen to COME and stores it in the intent extras too, so the
                    // choice survives recreation and the next capture uses it.
                    presenter.setAttendanceType(AttendanceType.COME);
                    binding.ivAccept.setClickable(true);
                    binding.ivAccept.setEnabled(true);
                    getIntent().putExtra("attendanceType", presenter.getAttendanceType());
                    onTakePhotoClicked();
                } else {
                    // Declining keeps the current type and still retakes the photo, with accept
                    // turned back on.
                    binding.ivAccept.setClickable(true);
                    binding.ivAccept.setEnabled(true);
                    onTakePhotoClicked();
                }
            });
        } else {
            StringBuilder studentName = new StringBuilder();
            for (StudentFound item : studentFound) {
                studentName.append(item.getStudent().getSortName());
                // The separator is skipped after the last item, so no trailing comma is added.
                if (studentFound.indexOf(item) != studentFound.size() - 1) {
                    studentName.append(", ");
                }
            }

            ToastUtils.alertYesNo(this, String.format(getString(R.string.multi_student_not_attendance_come), studentName.toString()), confirm -> {
                if (confirm) {
                    presenter.setAttendanceType(AttendanceType.COME);
                    binding.ivAccept.setClickable(true);
                    binding.ivAccept.setEnabled(true);
                    getIntent().putExtra("attendanceType", presenter.getAttendanceType());
                    onTakePhotoClicked();
                } else {
                    binding.ivAccept.setClickable(true);
                    binding.ivAccept.setEnabled(true);
                    onTakePhotoClicked();
                }
            });
        }
    }

    @Override
    public void attendanceWithNoTransporter(List<StudentFound> students, Bitmap originBitmap) {
        // Routes to the custom confirm with withTransporter false, so accepting asks for the
        // no-pickup-person confirmation.
        showConfirmStudentsCustom(students, originBitmap, false);
    }

    @Override
    public void showSelectStudentWithTransporter(Map<Bitmap, List<StudentFound>> data, Bitmap bitmap, boolean withTransporter) {
        // Same empty-candidate filter as showSelectStudent, but the flag is passed to the dialog
        // and acceptance goes through acceptAttendanceWithTransporter with true.
        Map<Bitmap, List<StudentFound>> dataFilter = StreamSupport.stream(data.entrySet()).filter(item -> CollectionUtils.isNotEmpty(item.getValue())).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        runOnUiThread(() -> {
            SelectStudentDialog sslDialog = SelectStudentDialog.get(this, dataFilter, bitmap, withTransporter);
            sslDialog.setOnStudentAccepted((students, isRetake) -> {
                if (isRetake) {
                    onTakePhotoClicked();
                } else {
                    // The thermograph is attached only when exactly one student was chosen, and it
                    // is cleared after the call in every case.
                    if (students.size() == 1) {
                        StreamSupport.stream(students).forEach(studentFound -> studentFound.setThermograph(thermograph));
                    }
                    presenter.acceptAttendanceWithTransporter(this, students, true);
                    thermograph = null;
                }
            });
            if (!isFinishing()) {
                sslDialog.show();
            }
        });
    }

    @Override
    public void attendanceTemperatureSuccess() {
        hideLoading();
        ToastUtils.showToastSuccess(this, R.string.attendance_success);
        // Waits 1700 ms after the success toast and then reopens the camera on the UI thread.
        ThreadUtils.runOnUiThreadDelayed(this::openCamera, 1700);
    }

    @Override
    public void syncImageAttendanceSuccess() {
        // Sends the updated upload count to the camera after each finished sync.
        sendDataToCamera();
    }

    @Override
    public void onBackPressed() {
        int nImageUploading = getCountUploading();
        // While uploads are pending, leaving needs confirmation; declining reopens the camera
        // instead of staying on this screen. The fallback paths in onActivityResult also go
        // through this check.
        if (nImageUploading > 0) {
            ToastUtils.alertYesNo(AttendanceWithFaceActivity.this, "Ảnh điểm danh đang được đồng bộ, bạn có muốn thoát?", confirm -> {
                if (confirm) {
                    super.onBackPressed();
                } else {
                    openCamera();
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
