/*
 * Wraps the account-editing header layout, with a background, avatar image, border, frames and an
 * edit icon, in typed, non-null fields. inflate builds the view tree and passes its root to bind.
 * bind resolves the seven children in order and throws, naming the first one it cannot find.
 * getRoot returns the ConstraintLayout root so a host can insert the header.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import vn.renlerio.kidsonline.parent.R;

public final class EditAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get just the base View API for this child, as they do for
   * guide.
   */
  @NonNull
  public final View bg;

  /**
   * RoundedImageView comes from the rounded-image library; the layout must use that class for this
   * id.
   */
  @NonNull
  public final RoundedImageView border;

  /**
   * Typed as ConstraintLayout, while cvCamera is a CardView; each declared type must match the
   * class used in the layout.
   */
  @NonNull
  public final ConstraintLayout cvAvatar;

  @NonNull
  public final CardView cvCamera;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final View guide;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Private, so instances exist only after bind has checked every child.
   */
  private EditAccountHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull RoundedImageView border, @NonNull ConstraintLayout cvAvatar,
      @NonNull CardView cvCamera, @NonNull AppCompatImageView edit, @NonNull View guide,
      @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.bg = bg;
    this.border = border;
    this.cvAvatar = cvAvatar;
    this.cvCamera = cvCamera;
    this.edit = edit;
    this.guide = guide;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but attaching happens separately so the returned view is
    // the header root itself. attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.edit_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAccountHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // A failed lookup breaks out past the return, and id keeps the failing id. For example, if bg
    // and border resolve but cv_avatar does not, the error names cv_avatar.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.border;
      // The lookup's result is cast to RoundedImageView at assignment, so a different view class
      // here throws ClassCastException instead of the missing-view error.
      RoundedImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      ConstraintLayout cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.cv_camera;
      CardView cvCamera = ViewBindings.findChildViewById(rootView, id);
      if (cvCamera == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when all children were found.
      return new EditAccountHeaderBinding((ConstraintLayout) rootView, bg, border, cvAvatar,
          cvCamera, edit, guide, ivAvatar);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
