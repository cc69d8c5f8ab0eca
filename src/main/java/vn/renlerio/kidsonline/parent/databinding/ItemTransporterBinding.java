/*
 * Gives typed access to the item_transporter layout: a ConstraintLayout root containing a barrier,
 * an inner content layout, avatar and indicator images, message and phone icons, and three text
 * views. bind looks up the ten children one by one, in field order, and either returns a binding
 * holding all of them or throws naming the first one absent. inflate only creates the view tree
 * and delegates to bind, so both paths yield bindings checked the same way.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.renlerio.kidsonline.parent.R;

public final class ItemTransporterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper rather than a drawn view, yet it is still a required
   * child, so a layout without it fails in bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, unlike the other image fields; the
   * view in the layout must be of that type or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivChatIndicator;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivOnlineIndicator;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatTextView tvAdditional;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemTransporterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivAvatar,
      @NonNull CircleImageView ivChatIndicator, @NonNull AppCompatImageView ivMessage,
      @NonNull AppCompatImageView ivOnlineIndicator, @NonNull AppCompatImageView ivPhone,
      @NonNull AppCompatTextView tvAdditional, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivChatIndicator = ivChatIndicator;
    this.ivMessage = ivMessage;
    this.ivOnlineIndicator = ivOnlineIndicator;
    this.ivPhone = ivPhone;
    this.tvAdditional = tvAdditional;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is unattached and gets no layout params from a parent until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ItemTransporterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the inflated root, not the parent; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transporter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransporterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found;
    // with tv_subtitle absent the exception names <package>:id/tv_subtitle, and tv_title is never
    // searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_additional;
      AppCompatTextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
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

      // The lookups above never check the root's type, so a root that is not a ConstraintLayout
      // fails only at this cast, with ClassCastException.
      return new ItemTransporterBinding((ConstraintLayout) rootView, barrier, content, ivAvatar,
          ivChatIndicator, ivMessage, ivOnlineIndicator, ivPhone, tvAdditional, tvSubtitle,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
