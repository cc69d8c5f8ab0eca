/*
 * Binds the item_tabbar_add layout, a FrameLayout root holding an icon, a title and a notification
 * text view, into one object with typed references. inflate creates the layout and passes its root
 * to bind. bind checks the three children in order and stops at the first absent one. The root is
 * exposed twice, through getRoot and as bottomNavigationContainer, and both point at the same
 * FrameLayout.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;

public final class ItemTabbarAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout bottomNavigationContainer;

  @NonNull
  public final ImageView bottomNavigationItemIcon;

  @NonNull
  public final TextView bottomNavigationItemTitle;

  @NonNull
  public final TextView bottomNavigationNotification;

  private ItemTabbarAddBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomNavigationContainer,
      @NonNull ImageView bottomNavigationItemIcon, @NonNull TextView bottomNavigationItemTitle,
      @NonNull TextView bottomNavigationNotification) {
    this.rootView = rootView;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.bottomNavigationItemIcon = bottomNavigationItemIcon;
    this.bottomNavigationItemTitle = bottomNavigationItemTitle;
    this.bottomNavigationNotification = bottomNavigationNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabbarAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabbarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflated FrameLayout, not the parent, comes back for bind,
    // while the parent's layout params still apply; addView attaches it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tabbar_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabbarAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than found by a child lookup. A
      // root that is not a FrameLayout throws ClassCastException here, before any child is
      // searched.
      FrameLayout bottomNavigationContainer = (FrameLayout) rootView;

      id = R.id.bottom_navigation_item_icon;
      ImageView bottomNavigationItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationItemIcon == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_item_title;
      TextView bottomNavigationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationItemTitle == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_notification;
      TextView bottomNavigationNotification = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationNotification == null) {
        break missingId;
      }

      return new ItemTabbarAddBinding((FrameLayout) rootView, bottomNavigationContainer,
          bottomNavigationItemIcon, bottomNavigationItemTitle, bottomNavigationNotification);
    }
    // This is reached only by a break, with id left at the lookup that returned null; for example,
    // a missing title gives "Missing required view with ID:
    // <package>:id/bottom_navigation_item_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
