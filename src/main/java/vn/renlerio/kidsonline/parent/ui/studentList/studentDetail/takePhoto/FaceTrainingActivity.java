/*
 * Shows a live camera preview with a face detector attached. Frames containing exactly one face go
 * to the presenter, to be registered for the student or transporter named in the launch intent.
 * Capturing is gated by the started flag. In manual mode a shutter press lets one frame through;
 * in auto mode every qualifying frame after the capture press is sent. The presenter reports back
 * through the FaceTrainingView callbacks, which post or run their UI work on the main thread.
 * Camera facing and capture mode are saved and restored, and the camera source is rebuilt whenever
 * the facing changes.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.samples.vision.face.facetracker.detector.BitmapFaceDetector;
import com.google.android.gms.samples.vision.face.facetracker.detector.OnFaceBitmapCaptured;
import com.google.android.gms.samples.vision.face.facetracker.tracker.GraphicFaceTracker;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.LargestFaceFocusingProcessor;
import com.pr.swalert.SweetAlertDialog;
import com.sandrios.sandriosCamera.internal.utils.CameraHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.databinding.ActivityRegisterFaceTrackingBinding;
import vn.renlerio.kidsonline.parent.utils.CameraUtils;

/**
 * Activity that captures face photos from the camera and registers them for a student or a
 * transporter, either manually or automatically.
 */
public final class FaceTrainingActivity extends BaseActivity implements FaceTrainingView {
    /**
     * Filled by the activity component in onCreate, before onAttach and before any presenter call.
     */
    @Inject
    FaceTrainingPresenter<FaceTrainingView> presenter;

    ActivityRegisterFaceTrackingBinding binding;

    private static final String TAG = "FaceTracker";

    /**
     * Stays null until camera permission is accepted and createCameraSource runs. It is set back
     * to null when starting the preview fails.
     */
    private CameraSource mCameraSource = null;

    /**
     * Request code passed to the Play services error dialog in startCameraSource.
     */
    private static final int RC_HANDLE_GMS = 9001;

    /**
     * Holds a CameraSource facing constant. It is compared against those constants and passed to
     * setFacing when a source is built.
     */
    int currentCamera = 0;

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Both save overloads write the same two keys, so facing and mode are kept whichever save
        // path the system uses.
        outState.putInt("currentCamera", currentCamera);
        outState.putBoolean("isAutoCapture", isAutoCapture);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentCamera", currentCamera);
        outState.putBoolean("isAutoCapture", isAutoCapture);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Only delegates; the saved keys are read in the single-Bundle overload.
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int camera = savedInstanceState.getInt("currentCamera");
        // Applies the saved facing only if it differs from the current one. The icon then shows
        // the other camera, and the old source is released before a new one is built and started.
        if (currentCamera != camera) {
            currentCamera = camera;
            if (currentCamera == CameraSource.CAMERA_FACING_BACK) {
                binding.toggleCamera.setImageResource(R.drawable.ic_camera_front_vector);
            } else {
                binding.toggleCamera.setImageResource(R.drawable.ic_camera_rear_vector);
            }
            binding.preview.stop();
            if (mCameraSource != null) {
                mCameraSource.release();
            }
            createCameraSource();
            startCameraSource();
        }

        boolean autoCapture = savedInstanceState.getBoolean("isAutoCapture");
        // Same control mapping as onCreate: manual mode shows the shutter and captureManual and
        // hides capture; auto mode does the reverse.
        if (autoCapture != this.isAutoCapture) {
            isAutoCapture = autoCapture;
            if (!isAutoCapture) {
                binding.shutter.setVisibility(View.VISIBLE);
                binding.captureManual.setVisibility(View.VISIBLE);
                binding.capture.setVisibility(View.GONE);
            } else {
                binding.shutter.setVisibility(View.GONE);
                binding.captureManual.setVisibility(View.GONE);
                binding.capture.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True while the torch is on. It is reset to false whenever the camera is switched.
     */
    boolean flashmode = false;
    boolean isAutoCapture = false;

    void flashOnButton() {
        // With no source, or a camera not yet open, this returns null and the tap does nothing.
        Camera camera = CameraUtils.getCamera(mCameraSource);
        if (camera != null) {
            try {
                Camera.Parameters param = camera.getParameters();
                // Picks the opposite of the current state: off when the torch is on, torch when it
                // is off.
                String flashMode = flashmode ? Camera.Parameters.FLASH_MODE_OFF
                        : Camera.Parameters.FLASH_MODE_TORCH;

                param.setFlashMode(flashMode);
                camera.setParameters(param);
                // The flag and icon flip only after setParameters succeeds. If it throws, the
                // exception is printed and both stay as they were.
                flashmode = !flashmode;
                if (flashmode)
                    binding.toggleFlash.setImageResource(R.drawable.ic_flash_on);
                else
                    binding.toggleFlash.setImageResource(R.drawable.ic_flash_off);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void onSettingClicked() {
        // Builds a one-item popup whose label names the opposite mode; tapping the item swaps the
        // visible controls and flips isAutoCapture.
        PopupMenu menu = new PopupMenu(binding.settings.getContext(), binding.settings);
        if (isAutoCapture) {
            menu.getMenu().add(R.string.turn_off_auto_register);
        } else {
            menu.getMenu().add(R.string.turn_on_auto_register);
        }
        menu.setOnMenuItemClickListener(item -> {
            if (isAutoCapture) {
                binding.shutter.setVisibility(View.VISIBLE);
                binding.captureManual.setVisibility(View.VISIBLE);
                binding.capture.setVisibility(View.GONE);
            } else {
                binding.shutter.setVisibility(View.GONE);
                binding.captureManual.setVisibility(View.GONE);
                binding.capture.setVisibility(View.VISIBLE);
            }
            isAutoCapture = !isAutoCapture;
            return true;
        });

        // The helper is given the popup's menu cast to MenuBuilder so it can force icons to show.
        MenuPopupHelper helper = new MenuPopupHelper(binding.settings.getContext(), (MenuBuilder)menu.getMenu(), binding.settings);
        helper.setForceShowIcon(true);
        helper.show();
    }

    void onShutterClicked() {
        // Only opens the gate; the detector callback does the actual capture on its next frame.
        started = true;
    }

    void onToggleCameraClicked() {
        if (currentCamera == CameraSource.CAMERA_FACING_BACK) {
            currentCamera = CameraSource.CAMERA_FACING_FRONT;
            binding.toggleCamera.setImageResource(R.drawable.ic_camera_rear_vector);
        } else {
            currentCamera = CameraSource.CAMERA_FACING_BACK;
            binding.toggleCamera.setImageResource(R.drawable.ic_camera_front_vector);
        }
        binding.preview.stop();
        if (mCameraSource != null) {
            mCameraSource.release();
        }
        // A newly built camera starts with the torch off, so the flag and icon are reset to match.
        flashmode = false;
        binding.toggleFlash.setImageResource(R.drawable.ic_flash_off);
        createCameraSource();
        startCameraSource();
    }

    /**
     * Gate read by the detector callback. Shutter and capture set it; manual mode clears it after
     * one frame.
     */
    boolean started;

    void onCaptureClicked() {
        started = true;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        binding = ActivityRegisterFaceTrackingBinding.inflate(getLayoutInflater());
        // Injection has to happen before presenter.onAttach and the presenter calls below.
        getActivityComponent().inject(this);
        setContentView(binding.getRoot());
        binding.toggleFlash.setOnClickListener(v -> flashOnButton());
        binding.settings.setOnClickListener(v -> onSettingClicked());
        binding.shutter.setOnClickListener(v -> onShutterClicked());
        binding.toggleCamera.setOnClickListener(v -> onToggleCameraClicked());
        binding.capture.setOnClickListener(v -> onCaptureClicked());

        presenter.onAttach(this);
        if (getIntent().getExtras() != null) {
            // A missing id gives -1, and any id of zero or less falls to the transporter branch.
            // With no extras at all, neither is set.
            int studentId = getIntent().getExtras().getInt("studentId", -1);
            if (studentId > 0) {
                Student student = presenter.getDataManager().getStudent(studentId);
                presenter.setStudent(student);
            } else {
                TransporterStudent transporterStudent = getIntent().getExtras().getParcelable("transporter");
                presenter.setTransporter(transporterStudent);
            }
        }

        // In a new instance isAutoCapture is still false here, so manual controls show; a restored
        // state may switch them later.
        if (!isAutoCapture) {
            binding.shutter.setVisibility(View.VISIBLE);
            binding.captureManual.setVisibility(View.VISIBLE);
            binding.capture.setVisibility(View.GONE);
        } else {
            binding.shutter.setVisibility(View.GONE);
            binding.captureManual.setVisibility(View.GONE);
            binding.capture.setVisibility(View.VISIBLE);
        }
        String template = getString(R.string.has_take_photo);
        // The format string gets two values, the presenter's current face count and its maximum.
        String msg = String.format(template, presenter.getFaceCount(), presenter.getMaxFaceCount());
        binding.tvProgressManual.setText(msg);

        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        askPermissionApp()
                .onAccepted(result -> createCameraSource())
                .ask();
    }

    /**
     * Creates the camera source with a face detector that hands captured face bitmaps to the
     * presenter while capturing is started.
     */
    private void createCameraSource() {
        // The application context is used to build both the detector and the camera source.
        Context context = getApplicationContext();

        // ALL_CLASSIFICATIONS asks the detector to compute face classifications as well as
        // positions.
        FaceDetector detector = new FaceDetector.Builder(context)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .build();

        BitmapFaceDetector faceDetector = new BitmapFaceDetector(this, detector);
        faceDetector.setOnFaceBitmapCaptured(new OnFaceBitmapCaptured() {
            @Override
            public void onFaceCaptured(Bitmap originBitmap, Bitmap faceBitmap, List<Bitmap> faceList) {
                // Frames arriving while the gate is closed are dropped without reaching the
                // presenter.
                if (!started) return;
                // Only frames with exactly one face are registered; a frame with two faces, for
                // example, is skipped.
                if (faceList.size() == 1) {
                    presenter.registerFaceUsingAWS(FaceTrainingActivity.this, originBitmap, faceBitmap);
                }

                // In manual mode a press uses up one frame whether or not it had exactly one face,
                // so a skipped frame needs another press. In auto mode the gate stays open.
                if (!isAutoCapture) started = false;
            }
        });

        // The processor follows the largest face and draws its tracking graphic on the face
        // overlay.
        faceDetector.setProcessor(
                new LargestFaceFocusingProcessor(detector, new GraphicFaceTracker(binding.faceOverlay)));

        if (!faceDetector.isOperational()) {
            // Note: The first time that an app using face API is installed on a device, GMS will
            // download a native library to the device in order to do detection.  Usually this
            // completes before the app is run for the first time.  But if that download has not yet
            // completed, then the above call will not detect any faces.
            //
            // isOperational() can be used to check if the required native library is currently
            // available.  The detector will automatically become operational once the library
            // download completes on device.
            Log.w(TAG, "Face detector dependencies are not yet available.");
        }

        // Asks for a 2048x1536 preview at 30 fps on the current facing, with autofocus on; these
        // are requested values for the camera.
        mCameraSource = new CameraSource.Builder(context, faceDetector)
                .setRequestedPreviewSize(2048, 1536)
                .setFacing(currentCamera)
                .setRequestedFps(30.0f)
                .setAutoFocusEnabled(true)
                .build();
    }

    @Override
    public void callSaveFile(Integer customerId, Bitmap bm1, Bitmap bm2, String fileName) {


        // The target folder is per customer id. If it is missing and cannot be created, the call
        // logs and writes nothing.
        String path = CameraHelper.getFolderFaceSchool(customerId);
        File directory = new File(path);
        if (!directory.exists() && !directory.mkdirs()) {
            Log.d(TAG, "Failed to create directory.");
            return;
        }

        // Writes two PNGs in the background from one base name; for example, fileName "a" gives
        // a_origin.png and a_face.png.
        new FileFromBitmapAsync(bm1, getApplicationContext())
                .execute(path + File.separator + fileName + "_origin" + ".png");

        new FileFromBitmapAsync(bm2, getApplicationContext())
                .execute(path + File.separator + fileName + "_face" + ".png");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the preview on every resume, pairing with the stop in onPause. Nothing happens
        // while no source exists.
        startCameraSource();

    }

    /**
     * Stops the camera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.preview.stop();
    }

    /**
     * Releases the resources associated with the camera source, the associated detector, and the
     * rest of the processing pipeline.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The source may be null if permission was never granted or startup failed.
        if (mCameraSource != null) {
            mCameraSource.release();
        }
    }


    /**
     * Starts or restarts the camera source, if it exists.
     */
    private void startCameraSource() {

        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getApplicationContext());
        // When Play services is unavailable, the error dialog is shown, but the method still tries
        // to start the preview.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg =
                    GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
            dlg.show();
        }

        if (mCameraSource != null) {
            try {
                // Draws the camera into the preview with detection graphics on the overlay.
                binding.preview.start(mCameraSource, binding.faceOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                // After a failure the source is released and cleared, so later calls do nothing
                // until createCameraSource runs again.
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }


    @Override
    public void notifyFaceBitmap(int data, int max, Bitmap bitmap) {
        if (binding.ivFace != null) {
            // Posted to the ImageView so the update runs on its UI thread; the null check is
            // repeated inside the posted task.
            binding.ivFace.post(() -> {
                if (binding.ivFace == null) return;
                binding.ivFace.setImageBitmap(bitmap);
                binding.ivFace.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void onDone() {
        // Runs on the UI thread, shows the success alert, and then finishes after the alert's exit
        // timeout.
        runOnUiThread(() -> {
            onSuccess(R.string.register_face_success);
            new Handler().postDelayed(this::finish, SweetAlertDialog.getExitTimeout());
        });
    }

    @Override
    public void onMaxFaceReached() {
        runOnUiThread(() -> {
            // Warns with the presenter's maximum, then finishes after the same timeout as onDone.
            onWarning("Đã đăng ký tối đa " + presenter.getMaxFaceCount() + " ảnh");
            new Handler().postDelayed(this::finish, SweetAlertDialog.getExitTimeout());
        });
    }

    @Override
    public void notifyIfNeed(int current, int max) {
        // Updates are skipped once the activity is finishing.
        if (isFinishing()) return;
        // Clamps the display value; for example, a current of 12 with a maximum of 10 shows 10/10
        // and a full bar.
        if (current > max) current = max;
        binding.tvProgress.setText(String.format(Locale.getDefault(), getString(R.string.photo_taken), current, max));
        // Both the auto and manual labels and bars are updated, so whichever mode is visible shows
        // the current progress.
        binding.tvProgressManual.setText(String.format(Locale.getDefault(), getString(R.string.photo_taken), current, max));
        binding.progressNegative.setMax(max);
        binding.progressNegativeManual.setMax(max);
        binding.progressNegative.setProgress(current);
        binding.progressNegativeManual.setProgress(current);
    }
}
