/*
 * Wraps the item_support_online layout, whose root is a LinearLayout, and gives typed, non-null
 * references to its card, tick icon, icon and name views. Callers either inflate the layout
 * through inflate, which hands the new root to bind, or pass an existing root straight to bind.
 * bind finds every required child once and throws before building the object if any is absent, so
 * a returned binding always holds all four views.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;

public final class ItemSupportOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icTick;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView name;

  private ItemSupportOnlineBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView icTick, @NonNull ImageView icon, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icTick = icTick;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params while still returning the inflated root itself, which bind needs; attaching is then
    // done by addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_support_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it names the first missing view; for
    // example, with no ic_tick child the exception reads "Missing required view with ID:
    // <package>:id/ic_tick".
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ic_tick;
      ImageView icTick = ViewBindings.findChildViewById(rootView, id);
      if (icTick == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups succeed.
      return new ItemSupportOnlineBinding((LinearLayout) rootView, cardView, icTick, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
