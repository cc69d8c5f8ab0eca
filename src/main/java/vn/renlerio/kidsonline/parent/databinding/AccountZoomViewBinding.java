/*
 * Binds the account zoom layout, whose root is a ConstraintLayout, to six typed child references:
 * a decor view, a back image, a shaped zoom image, a toolbar layout and two text views. Both
 * inflate overloads lead into bind. It resolves the children in a fixed order and either returns a
 * complete binding or throws an exception that names the first missing one.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.view.decor.DecorView;

public final class AccountZoomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecorView decorView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final PorterShapeImageView ivZoom;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvDatePicker;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private AccountZoomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecorView decorView, @NonNull AppCompatImageView ivBack,
      @NonNull PorterShapeImageView ivZoom, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatTextView tvDatePicker, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.decorView = decorView;
    this.ivBack = ivBack;
    this.ivZoom = ivZoom;
    this.toolbar = toolbar;
    this.tvDatePicker = tvDatePicker;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountZoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountZoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent only supplies layout params here. Attaching, when
    // requested, happens on the next line and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.account_zoom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountZoomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block with id still set to that view's
    // resource id. For example, if decor_view and iv_back exist but iv_zoom does not, the later
    // checks never run and the error reports iv_zoom.
    missingId: {
      id = R.id.decor_view;
      DecorView decorView = ViewBindings.findChildViewById(rootView, id);
      if (decorView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      PorterShapeImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain RelativeLayout and stored as it is, not wrapped in a
      // nested binding.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date_picker;
      AppCompatTextView tvDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePicker == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root itself is cast, not searched, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all six children are present.
      return new AccountZoomViewBinding((ConstraintLayout) rootView, decorView, ivBack, ivZoom,
          toolbar, tvDatePicker, tvToolbarTitle);
    }
    // The numeric id is converted to its package:id/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
