/*
 * Wraps the account-editing screen's layout, whose root is a ConstraintLayout, and gives typed
 * references to its back icon, pull-to-zoom scroll view, header and toolbar title. Both inflate
 * overloads end in bind. bind looks up each required child by ID and builds the instance only when
 * all four are found. Callers therefore get either a complete binding or an exception, never a
 * partly filled one.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;

import vn.renlerio.kidsonline.parent.R;

/**
 * A view binding as class implements the {@link ViewBinding} interface.
 */
public final class ActivityEditAccountInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it by casting the view it
   * receives, so a layout whose top view is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final PullToZoomScrollViewEx pullToZoom;

  @NonNull
  public final ConstraintLayout rlHeader;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ActivityEditAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull PullToZoomScrollViewEx pullToZoom,
      @NonNull ConstraintLayout rlHeader, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pullToZoom = pullToZoom;
    this.rlHeader = rlHeader;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false only so its LayoutParams are applied to the
    // root. Attaching is done separately by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after it can name that view. Lookups run in a fixed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pull_to_zoom;
      PullToZoomScrollViewEx pullToZoom = ViewBindings.findChildViewById(rootView, id);
      if (pullToZoom == null) {
        break missingId;
      }

      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityEditAccountInfoBinding((ConstraintLayout) rootView, ivBack, pullToZoom,
          rlHeader, tvToolbarTitle);
    }
    // getResourceName returns the package:type/entry form. For example, an absent title view
    // yields "Missing required view with ID: …:id/tv_toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
