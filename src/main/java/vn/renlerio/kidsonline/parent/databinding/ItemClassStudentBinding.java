/*
 * Binds the item_class_student layout, a LinearLayout holding text views for a class name and a
 * class time. inflate builds the tree, using the parent for layout params, then bind resolves
 * tv_class_name and tv_class_time by ID.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;

public final class ItemClassStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassTime;

  private ItemClassStudentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassName,
      @NonNull TextView tvClassTime) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvClassTime = tvClassTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater. It only decides whether the addView call below
    // runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_class_name;
      // findChildViewById searches the root's descendants, not the root itself, so these IDs must
      // sit on children of the LinearLayout.
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_time;
      TextView tvClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTime == null) {
        break missingId;
      }

      return new ItemClassStudentBinding((LinearLayout) rootView, tvClassName, tvClassTime);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    // getResourceName turns that ID into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
