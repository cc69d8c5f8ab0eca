/*
 * Wraps the zoom layout, a ConstraintLayout with one required image view, so callers get the image
 * without a manual lookup. inflate hands the inflated root to bind. bind either returns the holder
 * or throws, naming the missing image.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;

public final class EditAccountZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivZoom;

  private EditAccountZoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivZoom) {
    this.rootView = rootView;
    this.ivZoom = ivZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAccountZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAccountZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off in the inflater so the root, not the parent, is what gets bound. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_account_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAccountZoomBinding bind(@NonNull View rootView) {
    // With only one required child, the check is written inline without a labeled block. The id is
    // still kept in a variable so the error can name it.
    int id = R.id.iv_zoom;
    AppCompatImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
    if (ivZoom == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the supplied root to be a ConstraintLayout.
    return new EditAccountZoomBinding((ConstraintLayout) rootView, ivZoom);
  }
}
