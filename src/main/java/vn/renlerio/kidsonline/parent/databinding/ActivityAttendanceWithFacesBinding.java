/*
 * Binds the views of the attendance-with-faces layout to typed final fields, so a screen reaches
 * them without its own lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * all eight are found. The first absent child stops the lookups and throws NullPointerException
 * naming that id's resource, so a layout edit that drops or renames one of these ids fails at bind
 * time rather than at first use.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.view.FaceOverlayView;

/**
 * Holds the views of activity_attendance_with_faces: the picked photo with the face overlay above
 * it, the temperature label, and the accept panel with its title, the matched faces and the
 * cancel and accept buttons.
 */
public final class ActivityAttendanceWithFacesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FaceOverlayView faceOverlay;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImagePicked;

  @NonNull
  public final LinearLayout layoutAccept;

  @NonNull
  public final RecyclerView rvFaces;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView tvAcceptTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public fields
   * is ever null.
   */
  private ActivityAttendanceWithFacesBinding(@NonNull FrameLayout rootView,
      @NonNull FaceOverlayView faceOverlay, @NonNull ImageView ivAccept,
      @NonNull ImageView ivCancel, @NonNull ImageView ivImagePicked,
      @NonNull LinearLayout layoutAccept, @NonNull RecyclerView rvFaces,
      @NonNull TextView temperature, @NonNull TextView tvAcceptTitle) {
    this.rootView = rootView;
    this.faceOverlay = faceOverlay;
    this.ivAccept = ivAccept;
    this.ivCancel = ivCancel;
    this.ivImagePicked = ivImagePicked;
    this.layoutAccept = layoutAccept;
    this.rvFaces = rvFaces;
    this.temperature = temperature;
    this.tvAcceptTitle = tvAcceptTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceWithFacesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceWithFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the view to bind; attaching, if asked, is done
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attendance_with_faces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceWithFacesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view for the
    // message below. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.face_overlay;
      // A view that has this id but another type fails this assignment with ClassCastException
      // instead of breaking out.
      FaceOverlayView faceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (faceOverlay == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_image_picked;
      ImageView ivImagePicked = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePicked == null) {
        break missingId;
      }

      id = R.id.layout_accept;
      LinearLayout layoutAccept = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccept == null) {
        break missingId;
      }

      id = R.id.rv_faces;
      RecyclerView rvFaces = ViewBindings.findChildViewById(rootView, id);
      if (rvFaces == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv_accept_title;
      TextView tvAcceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ActivityAttendanceWithFacesBinding((FrameLayout) rootView, faceOverlay, ivAccept,
          ivCancel, ivImagePicked, layoutAccept, rvFaces, temperature, tvAcceptTitle);
    }
    // getResourceName gives the full package:type/name form, for example
    // vn.renlerio.kidsonline.parent:id/rv_faces when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
