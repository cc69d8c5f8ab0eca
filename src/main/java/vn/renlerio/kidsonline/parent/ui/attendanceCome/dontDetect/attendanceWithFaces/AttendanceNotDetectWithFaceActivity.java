/*
 * Takes a photo with the system camera, hands it to the presenter, and reacts to the presenter's
 * results. onCreate injects the presenter and attaches this view. It then copies the attendance
 * type, student id, class id and time from the intent extras and starts capture at once. Capture
 * asks for permissions, creates a temporary JPEG file and launches the camera through the result
 * launcher; on success the file goes to the presenter. Failure callbacks offer a retake, and the
 * welcome dialog recreates the activity when dismissed, which starts a new capture.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.callbacks.PermissionListener;
import com.jaeger.library.StatusBarUtil;
import com.pr.swalert.SweetAlertDialog;
import com.pr.swalert.toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.model.AttendanceStudent;
import vn.renlerio.kidsonline.parent.data.model.ImageEntry;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.dialogAttendanceSuccess.AttendanceSuccessDialog;

public class AttendanceNotDetectWithFaceActivity extends BaseActivity implements AttendanceNotDetectWithFaceView {

    @Inject
    AttendanceNotDetectWithFacePresenter<AttendanceNotDetectWithFaceView> presenter;
    /**
     * Set by createImageFile before each camera launch and read when the camera returns; the
     * result handler ignores results while it is null.
     */
    File captureImageFile;

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires. Only RESULT_OK leads to processing; a cancelled camera leaves the
     * screen as it is.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && captureImageFile != null) {
                    handleCapturedImage();
                }
            }
    );

    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the presenter is used on the following lines, or the field
        // would still be null.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_attendance_not_detect_with_faces);
        imageView = findViewById(R.id.iv_image_picked);
        setStatusBarColor(R.color.colorWhite);
        StatusBarUtil.setLightMode(this);

        presenter.onAttach(this);

        // Without extras, all presenter setters below are skipped.
        if(getIntent().getExtras() != null) {
            AttendanceType attendanceType = (AttendanceType) getIntent().getExtras().getSerializable("attendanceType");
            presenter.setAttendanceType(attendanceType);

            // Bundle.getInt returns 0 when a key is absent, so missing ids reach the presenter as
            // 0.
            int studentId = getIntent().getExtras().getInt("studentId");
            presenter.setStudentId(studentId);

            int classId = getIntent().getExtras().getInt("classId");
            presenter.setClassId(classId);

            long time = getIntent().getExtras().getLong("time");
            // A missing or zero time becomes the current time in seconds, since milliseconds are
            // divided by 1000, so 12,345 ms becomes 12.
            presenter.setTime(time == 0L ? System.currentTimeMillis() / 1000 : time);
        }

        onTakePhotoClicked();

    }

    private File createImageFile() throws IOException {
        // The millisecond prefix keeps names distinct between shots. createTempFile adds its own
        // random part and the .jpg suffix, placing the file in the app's external pictures
        // directory.
        String fileName = String.format("JPEG_%s_", System.currentTimeMillis());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(fileName, ".jpg", storageDir);
        captureImageFile = new File(image.getAbsolutePath());
        return image;
    }

    void onTakePhotoClicked() {
        askPermissionApp().ask(new PermissionListener() {
            @Override
            public void onAccepted(PermissionResult permissionResult, List<String> list) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // When no camera app can handle the intent, nothing is launched and the screen
                // stays open.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    final File photoFile;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException err) {
                        err.printStackTrace();
                        return;
                    }

                    if (photoFile != null) {
                        // The camera writes the full image to this content URI rather than
                        // returning a thumbnail. The authority must match a FileProvider declared
                        // for the app, or getUriForFile throws.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(AttendanceNotDetectWithFaceActivity.this, String.format("%s.fileprovider", "com.kidsonline.attendance"), photoFile));
                        resultLauncher.launch(takePictureIntent);
                    }
                }
            }

            @Override
            public void onDenied(PermissionResult permissionResult, List<String> list, List<String> list1) {
                // Denying the permissions leaves the screen.
                onBackPressed();
            }
        });
    }

    private void handleCapturedImage() {
        // Wraps the saved file path in an ImageEntry stamped with the current time in seconds.
        ImageEntry imageEntry = ImageEntry.Builder.from(captureImageFile.getPath())
                .dateAdded(System.currentTimeMillis() / 1000)
                .build();
        // The target receives a bitmap back from the presenter and shows it in the picked-image
        // view through Glide; onLoadCleared does nothing.
        presenter.detectFaceInImage(this, imageEntry, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Glide.with(imageView)
                        .load(resource)
                        .into(imageView);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }


    @Override
    public void onNoFaceDetected() {
        // Confirming the warning starts a fresh capture; declining leaves the screen open with no
        // camera running.
        ToastUtils.showWarningConfirm(this, getString(R.string.cant_detect_face), confirmed -> {
            if(confirmed)
                onTakePhotoClicked();
        });
    }

    @Override
    public void onNoStudentDetected() {
        ToastUtils.showWarningConfirm(this, getString(R.string.cant_reconigte_student), confirmed -> {
            if(confirmed)
                onTakePhotoClicked();
        });
    }

    @Override
    public void onAttendanceSuccess() {
        SweetAlertDialog successDialog = new SweetAlertDialog(this, SweetAlertDialog.AlertType.SUCCESS)
                .setTitleText(getString(R.string.attendance_success))
                .showCancelButton(false)
                .showConfirmButton(false);
        // The alert's exit timeout and the finish delay are both 1000 ms, so the screen closes as
        // the alert goes away.
        SweetAlertDialog.setExitTimeout(1000);
        successDialog.show();
        new Handler().postDelayed(this::finish, 1000);
    }

    @Override
    public void welcomeStudents(List<AttendanceStudent> students, Bitmap bitmap) {
        AttendanceSuccessDialog attendanceSuccessDialog =
                AttendanceSuccessDialog.get(this, students, bitmap, presenter.getAttendanceType(), null);
        // recreate restarts the activity through onCreate, which reads the same extras and opens
        // the camera again for the next student.
        attendanceSuccessDialog.setOnDismissListener(dialogInterface -> recreate());
        attendanceSuccessDialog.show();
    }
}
