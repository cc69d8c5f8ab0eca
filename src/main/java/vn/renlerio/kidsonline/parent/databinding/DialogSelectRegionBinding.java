/*
 * Wraps the inflated region-choice dialog layout so callers reach its seven child views through
 * typed, non-null fields instead of repeated lookups. Both inflate overloads end in bind, which
 * resolves every required child once and builds the immutable holder. getRoot then returns the
 * outer ConstraintLayout for use as the dialog's content. A caller that inflated the layout itself
 * can call bind directly, as long as it passes this layout's root.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;

public final class DialogSelectRegionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ConstraintLayout type
   * the layout's root must have.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlGlobal;

  @NonNull
  public final ConstraintLayout ctlVietnam;

  @NonNull
  public final AppCompatImageView ivGlobal;

  @NonNull
  public final AppCompatImageView ivVietnam;

  @NonNull
  public final AppCompatTextView tvGlobal;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVietnam;

  /**
   * Private so that every instance comes from bind, which has already rejected any missing child.
   */
  private DialogSelectRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlGlobal, @NonNull ConstraintLayout ctlVietnam,
      @NonNull AppCompatImageView ivGlobal, @NonNull AppCompatImageView ivVietnam,
      @NonNull AppCompatTextView tvGlobal, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVietnam) {
    this.rootView = rootView;
    this.ctlGlobal = ctlGlobal;
    this.ctlVietnam = ctlVietnam;
    this.ivGlobal = ivGlobal;
    this.ivVietnam = ivVietnam;
    this.tvGlobal = tvGlobal;
    this.tvTitle = tvTitle;
    this.tvVietnam = tvVietnam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is hard-coded off here even when the caller asks for it: the inflater still uses
    // parent to build the root's layout params, and the manual addView below keeps the returned
    // view the layout's own root rather than the parent. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogSelectRegionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the lookup that
    // failed. For example, if ctl_global is found but ctl_vietnam is not, the message names
    // ctl_vietnam. Only a run where all seven lookups succeed reaches the return.
    missingId: {
      id = R.id.ctl_global;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      ConstraintLayout ctlGlobal = ViewBindings.findChildViewById(rootView, id);
      if (ctlGlobal == null) {
        break missingId;
      }

      id = R.id.ctl_vietnam;
      ConstraintLayout ctlVietnam = ViewBindings.findChildViewById(rootView, id);
      if (ctlVietnam == null) {
        break missingId;
      }

      id = R.id.iv_global;
      AppCompatImageView ivGlobal = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobal == null) {
        break missingId;
      }

      id = R.id.iv_vietnam;
      AppCompatImageView ivVietnam = ViewBindings.findChildViewById(rootView, id);
      if (ivVietnam == null) {
        break missingId;
      }

      id = R.id.tv_global;
      AppCompatTextView tvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vietnam;
      AppCompatTextView tvVietnam = ViewBindings.findChildViewById(rootView, id);
      if (tvVietnam == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type fails with
      // ClassCastException even after every child was found.
      return new DialogSelectRegionBinding((ConstraintLayout) rootView, ctlGlobal, ctlVietnam,
          ivGlobal, ivVietnam, tvGlobal, tvTitle, tvVietnam);
    }
    // getResourceName turns the numeric id into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
