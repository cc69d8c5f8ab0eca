/*
 * Binds the face-registration layout: a LinearLayout root with an image-pick button, a
 * FaceOverlayView and a RecyclerView of faces. bind finds the three children by ID in that order
 * and builds the binding only when all exist; otherwise it throws an exception naming the first
 * missing ID. Both inflate overloads inflate the layout and hand the root to bind.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.view.FaceOverlayView;

/**
 * A view binding as class implements the {@link ViewBinding} interface.
 */
public final class ActivityFaceRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPickImage;

  /**
   * Custom view from the app's utils package. The generic lookup casts to it at assignment, so a
   * different class at face_overlay fails with ClassCastException.
   */
  @NonNull
  public final FaceOverlayView faceOverlay;

  @NonNull
  public final RecyclerView rvFaces;

  private ActivityFaceRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPickImage, @NonNull FaceOverlayView faceOverlay,
      @NonNull RecyclerView rvFaces) {
    this.rootView = rootView;
    this.btnPickImage = btnPickImage;
    this.faceOverlay = faceOverlay;
    this.rvFaces = rvFaces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; addView attaches the root afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRegisterBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id naming the view just tried, which the exception after the
    // block reports.
    missingId: {
      id = R.id.btn_pick_image;
      AppCompatButton btnPickImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickImage == null) {
        break missingId;
      }

      id = R.id.face_overlay;
      FaceOverlayView faceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (faceOverlay == null) {
        break missingId;
      }

      id = R.id.rv_faces;
      RecyclerView rvFaces = ViewBindings.findChildViewById(rootView, id);
      if (rvFaces == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the lookup searches only below rootView. A
      // non-LinearLayout root throws ClassCastException here.
      return new ActivityFaceRegisterBinding((LinearLayout) rootView, btnPickImage, faceOverlay,
          rvFaces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
