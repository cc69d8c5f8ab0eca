/*
 * Binds the item_contact row, a ConstraintLayout with eight children. They are an avatar, a
 * circular chat indicator from the CircleImageView library, message and online indicator icons,
 * title and subtitle text, a constraint Barrier and a plain View. Callers either inflate the
 * layout through an inflate overload or pass an existing view to bind, and both paths end in the
 * same ID lookups. The resulting object only holds references: each child is a public final field
 * and the root comes from getRoot.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.renlerio.kidsonline.parent.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that lines up against the views it references. It is
   * bound like any other child because it has an ID in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final CircleImageView ivChatIndicator;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivOnlineIndicator;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers must cast it before using any subclass methods.
   */
  @NonNull
  public final View view;

  private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView ivAvatar, @NonNull CircleImageView ivChatIndicator,
      @NonNull AppCompatImageView ivMessage, @NonNull AppCompatImageView ivOnlineIndicator,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivAvatar = ivAvatar;
    this.ivChatIndicator = ivChatIndicator;
    this.ivMessage = ivMessage;
    this.ivOnlineIndicator = ivOnlineIndicator;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root the parent's
    // LayoutParams type. The actual attach is left to the addView call below.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The eight lookups run in the order the fields are declared, and each one overwrites id
      // first. So if iv_message and tv_title were both absent, the thrown message would name
      // iv_message.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat_indicator;
      CircleImageView ivChatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivChatIndicator == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_online_indicator;
      AppCompatImageView ivOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineIndicator == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast fails with ClassCastException for
      // a root that is not a ConstraintLayout.
      return new ItemContactBinding((ConstraintLayout) rootView, barrier, ivAvatar,
          ivChatIndicator, ivMessage, ivOnlineIndicator, tvSubtitle, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
