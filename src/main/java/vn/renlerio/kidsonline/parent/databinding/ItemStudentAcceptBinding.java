/*
 * Binds the item_student_accept layout, whose root is a LinearLayoutCompat, to two image views and
 * two text views held in public final fields. Both inflate overloads inflate the same layout and
 * hand its root to bind, which is also the entry point for a root inflated elsewhere. bind checks
 * the four ids in a fixed order (edit, iv_avatar, tv_subtitle, tv_title) and stops at the first
 * one absent. The error therefore reports that first gap even when several views are missing.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;

public final class ItemStudentAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @Nullable
  public final AppCompatImageView edit;

  @Nullable
  public final AppCompatImageView ivAvatar;

  @Nullable
  public final AppCompatTextView tvSubtitle;

  @Nullable
  public final AppCompatTextView tvTitle;

  private ItemStudentAcceptBinding(@NonNull LinearLayoutCompat rootView,
      @Nullable AppCompatImageView edit, @Nullable AppCompatImageView ivAvatar,
      @Nullable AppCompatTextView tvSubtitle, @Nullable AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edit = edit;
    this.ivAvatar = ivAvatar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentAcceptBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; a root of another type passed
      // to bind fails here with a ClassCastException, after all four lookups have succeeded.
      return new ItemStudentAcceptBinding((LinearLayoutCompat) rootView, edit, ivAvatar, tvSubtitle,
              tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
