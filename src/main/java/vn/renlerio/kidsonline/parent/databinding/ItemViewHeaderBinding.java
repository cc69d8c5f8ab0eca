/*
 * Binds item_view_header, a ConstraintLayout root with one required text view, checking for that
 * view once in bind, where both inflate overloads end.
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

public final class ItemViewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameTv;

  private ItemViewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, comes back for bind; a true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHeaderBinding bind(@NonNull View rootView) {
    // With only one required view a plain if stands in for the labelled block: a missing name_tv
    // throws NullPointerException naming <package>:id/name_tv before any binding is built.
    int id = R.id.name_tv;
    AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
    if (nameTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemViewHeaderBinding((ConstraintLayout) rootView, nameTv);
  }
}
