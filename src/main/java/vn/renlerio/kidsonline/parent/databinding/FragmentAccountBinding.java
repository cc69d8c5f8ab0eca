/*
 * Wraps the account screen layout, whose ConstraintLayout root holds one pull-to-zoom scroll view,
 * in a typed holder. inflate creates the tree and bind resolves the scroll view once, throwing
 * with its resource name if it is absent. getRoot returns the root for the screen to display.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;

import vn.renlerio.kidsonline.parent.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PullToZoomScrollViewEx comes from the pull-to-zoom library; the layout must use that class for
   * this id.
   */
  @NonNull
  public final PullToZoomScrollViewEx pullToZoom;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToZoomScrollViewEx pullToZoom) {
    this.rootView = rootView;
    this.pullToZoom = pullToZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only. Adding to the parent is done manually so
    // bind receives the layout's root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // findChildViewById looks only among rootView's descendants, so the scroll view cannot be the
    // root itself.
    int id = R.id.pull_to_zoom;
    PullToZoomScrollViewEx pullToZoom = ViewBindings.findChildViewById(rootView, id);
    if (pullToZoom == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root passed in is not a ConstraintLayout.
    return new FragmentAccountBinding((ConstraintLayout) rootView, pullToZoom);
  }
}
