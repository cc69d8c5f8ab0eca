/*
 * Holds references to the views of the item_student_grid layout. Both inflate overloads build the
 * tree from that layout and hand the root to bind, which looks up eight child ids in a fixed order
 * and throws a NullPointerException naming the first absent one. The root itself fills the
 * linearLayout field, so that field and getRoot() return the same ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.view.SquareImageView;

public final class ItemStudentGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView avatarCv;

  @NonNull
  public final AppCompatTextView btnViewImage;

  @NonNull
  public final ConstraintLayout callPhoneCsl;

  @NonNull
  public final SquareImageView ivAvatar;

  /**
   * Not a child: bind stores the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final AppCompatImageView phoneIv;

  @NonNull
  public final AppCompatTextView phoneTv;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemStudentGridBinding(@NonNull ConstraintLayout rootView, @NonNull CardView avatarCv,
      @NonNull AppCompatTextView btnViewImage, @NonNull ConstraintLayout callPhoneCsl,
      @NonNull SquareImageView ivAvatar, @NonNull ConstraintLayout linearLayout,
      @NonNull AppCompatImageView phoneIv, @NonNull AppCompatTextView phoneTv,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarCv = avatarCv;
    this.btnViewImage = btnViewImage;
    this.callPhoneCsl = callPhoneCsl;
    this.ivAvatar = ivAvatar;
    this.linearLayout = linearLayout;
    this.phoneIv = phoneIv;
    this.phoneTv = phoneTv;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only contributes layout parameters; when attachToParent
    // is true, parent must be non-null for the add that follows.
    View root = inflater.inflate(R.layout.item_student_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is set before its lookup, so with phone_tv absent the five lookups before it pass
    // and the message names phone_tv.
    missingId: {
      id = R.id.avatar_cv;
      CardView avatarCv = ViewBindings.findChildViewById(rootView, id);
      if (avatarCv == null) {
        break missingId;
      }

      id = R.id.btn_view_image;
      AppCompatTextView btnViewImage = ViewBindings.findChildViewById(rootView, id);
      if (btnViewImage == null) {
        break missingId;
      }

      id = R.id.call_phone_csl;
      ConstraintLayout callPhoneCsl = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneCsl == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // SquareImageView is a project class; the layout must declare it or a subclass under
      // iv_avatar, or this assignment throws ClassCastException.
      SquareImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is used directly rather than looked up; a root that is not a ConstraintLayout
      // throws ClassCastException here, after four lookups, without reaching the missing-view
      // message.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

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

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView is passed both as the root and as
      // linearLayout.
      return new ItemStudentGridBinding((ConstraintLayout) rootView, avatarCv, btnViewImage,
          callPhoneCsl, ivAvatar, linearLayout, phoneIv, phoneTv, tvSubtitle, tvTitle);
    }
    // Only the first absent id is reported; getResourceName turns it into a package:type/entry
    // name such as vn.renlerio.kidsonline.parent:id/phone_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
