/*
 * Binds the tab layout R.layout.tab_message, a ConstraintLayout root holding a count text view and
 * a name text view, to typed fields. inflate inflates the root detached, adds it to the parent by
 * hand if asked, then hands it to bind. bind checks both children and throws, naming the first one
 * that is absent.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;

public final class TabMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTabCount;

  @NonNull
  public final AppCompatTextView tvTabName;

  private TabMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTabCount, @NonNull AppCompatTextView tvTabName) {
    this.rootView = rootView;
    this.tvTabCount = tvTabCount;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because the view is added with
    // parent.addView after being inflated detached.
    View root = inflater.inflate(R.layout.tab_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tv_tab_count;
      AppCompatTextView tvTabCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCount == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      AppCompatTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new TabMessageBinding((ConstraintLayout) rootView, tvTabCount, tvTabName);
    }
    // If tv_tab_count is absent, id stays at R.id.tv_tab_count and tv_tab_name is never looked up,
    // so only one missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
