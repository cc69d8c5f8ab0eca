/*
 * Binds a LinearLayout-rooted attendance layout to its single image view. The inflate methods
 * create the root and attach it only when asked. bind looks up the one child by id and either
 * builds the instance or throws an exception naming that id.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;

public final class ActivityAttendanceNotDetectWithFacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImagePicked;

  private ActivityAttendanceNotDetectWithFacesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImagePicked) {
    this.rootView = rootView;
    this.ivImagePicked = ivImagePicked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceNotDetectWithFacesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceNotDetectWithFacesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false here lets parent supply layout params without attaching. addView below
    // then runs only for attachToParent true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attendance_not_detect_with_faces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceNotDetectWithFacesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the labeled block has a single early exit. If iv_image_picked is
    // absent, id holds its id and the error below names it.
    missingId: {
      id = R.id.iv_image_picked;
      ImageView ivImagePicked = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePicked == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when the image view is present.
      return new ActivityAttendanceNotDetectWithFacesBinding((LinearLayout) rootView, ivImagePicked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
