/*
 * Binds the item_view_parent_contact layout, a ConstraintLayout root holding an avatar image, a
 * name text, a phone icon and a phone text, and exposes the root a second time as parentCsl.
 * inflate creates the layout and calls bind. bind checks the four children in order and returns a
 * binding only when all of them are present.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;

public final class ItemViewParentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  /**
   * A plain TextView, while phoneTv is an AppCompatTextView; each field's type must be compatible
   * with the matching view in the layout.
   */
  @NonNull
  public final TextView nameTv;

  /**
   * Same object as rootView, taken from the root rather than searched for.
   */
  @NonNull
  public final ConstraintLayout parentCsl;

  @NonNull
  public final AppCompatImageView phoneIv;

  @NonNull
  public final AppCompatTextView phoneTv;

  private ItemViewParentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull TextView nameTv,
      @NonNull ConstraintLayout parentCsl, @NonNull AppCompatImageView phoneIv,
      @NonNull AppCompatTextView phoneTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
    this.parentCsl = parentCsl;
    this.phoneIv = phoneIv;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewParentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewParentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned for bind while the parent's layout params
    // still apply; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_view_parent_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewParentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's id; for example, no
    // phone_iv gives "Missing required view with ID: <package>:id/phone_iv".
    missingId: {
      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // No id is set for this step because the root is used directly; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, after avatar_iv and name_tv have
      // already been found.
      ConstraintLayout parentCsl = (ConstraintLayout) rootView;

      id = R.id.phone_iv;
      AppCompatImageView phoneIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      AppCompatTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      return new ItemViewParentContactBinding((ConstraintLayout) rootView, avatarIv, nameTv,
          parentCsl, phoneIv, phoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
