/*
 * Binds the item_face_manager layout, a LinearLayout root with a checkbox, a square face image and
 * a text view for a took time. bind checks those three children by ID. It also exposes the root a
 * second time through the content field.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.view.SquareImageView;

public final class ItemFaceManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Refers to the same object as rootView, so getRoot() and content return the same view.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SquareImageView ivFace;

  @NonNull
  public final TextView tvTookTime;

  private ItemFaceManagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayout content,
      @NonNull SquareImageView ivFace, @NonNull TextView tvTookTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.ivFace = ivFace;
    this.tvTookTime = tvTookTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params only. addView below attaches the root when
    // asked, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_face_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup runs for content; it is taken straight from the root. findChildViewById would
      // not return the root, because it searches only the root's descendants.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_face;
      // The order checkbox, iv_face, tv_took_time decides which ID an error names. With iv_face
      // absent, tv_took_time is never looked up.
      SquareImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_took_time;
      TextView tvTookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTookTime == null) {
        break missingId;
      }

      return new ItemFaceManagerBinding((LinearLayout) rootView, checkbox, content, ivFace,
          tvTookTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
