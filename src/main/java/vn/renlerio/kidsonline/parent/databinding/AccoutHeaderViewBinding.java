/*
 * Binds the account header layout to six child views: a rounded border image, an avatar container,
 * an edit icon, an avatar image and two text views. The inflate methods create the root without
 * attaching it and add it to the parent only on request. bind then resolves every child by id and
 * throws if any one is absent.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import vn.renlerio.kidsonline.parent.R;

public final class AccoutHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView border;

  /**
   * This is a ConstraintLayout nested inside the root and separate from rootView; getRoot never
   * returns it.
   */
  @NonNull
  public final ConstraintLayout cvAvatar;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvName;

  private AccoutHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView border, @NonNull ConstraintLayout cvAvatar,
      @NonNull AppCompatImageView edit, @NonNull ImageView ivAvatar,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.border = border;
    this.cvAvatar = cvAvatar;
    this.edit = edit;
    this.ivAvatar = ivAvatar;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching waits until addView below.
    // That call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.accout_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccoutHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order border, cv_avatar, edit, iv_avatar, tv_account, tv_name. The first
    // null breaks out with id holding that view's id. For instance, a missing edit icon yields an
    // error naming edit, and iv_avatar and the later views are never searched.
    missingId: {
      id = R.id.border;
      RoundedImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      ConstraintLayout cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new AccoutHeaderViewBinding((ConstraintLayout) rootView, border, cvAvatar, edit,
          ivAvatar, tvAccount, tvName);
    }
    // The id is resolved to its full resource name so the exception names the missing view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
