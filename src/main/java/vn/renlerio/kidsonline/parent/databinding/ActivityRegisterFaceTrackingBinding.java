/*
 * Connects the activity_register_face_tracking layout, whose root is a RelativeLayout, to typed
 * references for its camera preview, face overlay, capture panels, progress indicators and control
 * icons. Either inflate overload builds the tree and passes the root to bind. bind resolves 15
 * views by child lookup in a fixed order and takes viewHolder from the root itself. The first id
 * with no matching view stops the lookups and raises an exception naming it, so a returned binding
 * has every field set.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.samples.vision.face.facetracker.ui.camera.CameraSourcePreview;
import com.google.android.gms.samples.vision.face.facetracker.ui.camera.GraphicOverlay;

import vn.renlerio.kidsonline.parent.R;

public final class ActivityRegisterFaceTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final ConstraintLayout capture;

  @NonNull
  public final ImageView captureBlackScreen;

  @NonNull
  public final ConstraintLayout captureManual;

  /**
   * GraphicOverlay and CameraSourcePreview come from the imported face tracker package; the
   * binding only holds references to them.
   */
  @NonNull
  public final GraphicOverlay faceOverlay;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final ProgressBar progressNegative;

  @NonNull
  public final ProgressBar progressNegativeManual;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ImageView shutter;

  @NonNull
  public final ImageView toggleCamera;

  @NonNull
  public final ImageView toggleFlash;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvProgressManual;

  /**
   * Same object as rootView, so viewHolder and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout viewHolder;

  /**
   * Six parameters are ImageView, and two each are ConstraintLayout, ProgressBar and
   * AppCompatTextView. The call in bind must keep exactly this order, or same-typed views would be
   * swapped without a compile error.
   */
  private ActivityRegisterFaceTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnHolder, @NonNull ConstraintLayout capture,
      @NonNull ImageView captureBlackScreen, @NonNull ConstraintLayout captureManual,
      @NonNull GraphicOverlay faceOverlay, @NonNull ImageView ivFace,
      @NonNull CameraSourcePreview preview, @NonNull ProgressBar progressNegative,
      @NonNull ProgressBar progressNegativeManual, @NonNull ImageView settings,
      @NonNull ImageView shutter, @NonNull ImageView toggleCamera, @NonNull ImageView toggleFlash,
      @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvProgressManual,
      @NonNull RelativeLayout viewHolder) {
    this.rootView = rootView;
    this.btnHolder = btnHolder;
    this.capture = capture;
    this.captureBlackScreen = captureBlackScreen;
    this.captureManual = captureManual;
    this.faceOverlay = faceOverlay;
    this.ivFace = ivFace;
    this.preview = preview;
    this.progressNegative = progressNegative;
    this.progressNegativeManual = progressNegativeManual;
    this.settings = settings;
    this.shutter = shutter;
    this.toggleCamera = toggleCamera;
    this.toggleFlash = toggleFlash;
    this.tvProgress = tvProgress;
    this.tvProgressManual = tvProgressManual;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterFaceTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterFaceTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs. Attaching,
    // when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_register_face_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterFaceTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on a break it names the view that was missing and
    // later ids are not checked.
    missingId: {
      id = R.id.btn_holder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.capture;
      ConstraintLayout capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.capture_black_screen;
      ImageView captureBlackScreen = ViewBindings.findChildViewById(rootView, id);
      if (captureBlackScreen == null) {
        break missingId;
      }

      id = R.id.capture_manual;
      ConstraintLayout captureManual = ViewBindings.findChildViewById(rootView, id);
      if (captureManual == null) {
        break missingId;
      }

      id = R.id.faceOverlay;
      // The target type is inferred from this variable, so a view with this id but of another
      // class fails with ClassCastException here rather than breaking out.
      GraphicOverlay faceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (faceOverlay == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progress_negative;
      ProgressBar progressNegative = ViewBindings.findChildViewById(rootView, id);
      if (progressNegative == null) {
        break missingId;
      }

      id = R.id.progress_negative_manual;
      ProgressBar progressNegativeManual = ViewBindings.findChildViewById(rootView, id);
      if (progressNegativeManual == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.shutter;
      ImageView shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.toggle_camera;
      ImageView toggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (toggleCamera == null) {
        break missingId;
      }

      id = R.id.toggle_flash;
      ImageView toggleFlash = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlash == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_manual;
      AppCompatTextView tvProgressManual = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressManual == null) {
        break missingId;
      }

      // Taken straight from the root because findChildViewById looks only among the root's
      // descendants. This step cannot break, so id still holds R.id.tv_progress_manual but is
      // never reported.
      RelativeLayout viewHolder = (RelativeLayout) rootView;

      // A second cast of the same root; it succeeds whenever the one above did.
      return new ActivityRegisterFaceTrackingBinding((RelativeLayout) rootView, btnHolder, capture,
          captureBlackScreen, captureManual, faceOverlay, ivFace, preview, progressNegative,
          progressNegativeManual, settings, shutter, toggleCamera, toggleFlash, tvProgress,
          tvProgressManual, viewHolder);
    }
    // For example, if capture_manual is absent, the lookups stop at its id and the message ends in
    // id/capture_manual. No partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
