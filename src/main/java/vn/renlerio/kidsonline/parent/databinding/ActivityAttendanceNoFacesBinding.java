/*
 * Wraps the no-faces attendance layout, whose root is a LinearLayout, and exposes no child
 * references, so binding only records and casts the root.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.renlerio.kidsonline.parent.R;

public final class ActivityAttendanceNoFacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAttendanceNoFacesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceNoFacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceNoFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendance_no_faces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceNoFacesBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at runtime. This explicit check turns a
    // null argument into a NullPointerException with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed. The cast throws ClassCastException if the view is not a
    // LinearLayout.
    return new ActivityAttendanceNoFacesBinding((LinearLayout) rootView);
  }
}
