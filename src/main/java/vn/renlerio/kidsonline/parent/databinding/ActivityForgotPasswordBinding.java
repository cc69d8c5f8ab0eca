/*
 * Binds the forgot-password screen: a ConstraintLayout root with two buttons, three edit texts,
 * title texts, a note and a toolbar section. bind checks nine children in a fixed order and breaks
 * out to an exception naming the first missing ID. The toolbar view is wrapped in its own
 * BaseToolbarBinding, so callers reach it through that nested binding rather than as a view. Both
 * inflate overloads inflate the layout and end in bind.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;

/**
 * A view binding as class implements the {@link ViewBinding} interface.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnHaveCode;

  @NonNull
  public final AppCompatEditText edtLine1;

  @NonNull
  public final AppCompatEditText edtLine2;

  @NonNull
  public final AppCompatEditText edtLine3;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Holds a nested binding, not a view. bind builds it from the view with ID toolbar after
   * confirming that view exists.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoteChangePassword;

  /**
   * Called only from bind, once every lookup has succeeded and the toolbar has been wrapped.
   */
  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnHaveCode,
      @NonNull AppCompatEditText edtLine1, @NonNull AppCompatEditText edtLine2,
      @NonNull AppCompatEditText edtLine3, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull BaseToolbarBinding toolbar, @NonNull TextView tvNoteChangePassword) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnHaveCode = btnHaveCode;
    this.edtLine1 = edtLine1;
    this.edtLine2 = edtLine2;
    this.edtLine3 = edtLine3;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvNoteChangePassword = tvNoteChangePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only; addView attaches the root when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding the ID just tried. The statements after the
    // block resolve it to a resource name and throw.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_have_code;
      AppCompatButton btnHaveCode = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveCode == null) {
        break missingId;
      }

      id = R.id.edt_line1;
      AppCompatEditText edtLine1 = ViewBindings.findChildViewById(rootView, id);
      if (edtLine1 == null) {
        break missingId;
      }

      id = R.id.edt_line2;
      AppCompatEditText edtLine2 = ViewBindings.findChildViewById(rootView, id);
      if (edtLine2 == null) {
        break missingId;
      }

      id = R.id.edt_line3;
      AppCompatEditText edtLine3 = ViewBindings.findChildViewById(rootView, id);
      if (edtLine3 == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, then null-checked before wrapping, since
      // BaseToolbarBinding.bind takes it as a required argument.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This wrapping runs before tv_note_change_password is looked up. Anything
      // BaseToolbarBinding.bind throws therefore comes before a missing-note error.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.tv_note_change_password;
      TextView tvNoteChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteChangePassword == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btnContinue,
          btnHaveCode, edtLine1, edtLine2, edtLine3, subTitle, title, binding_toolbar,
          tvNoteChangePassword);
    }
    // For example, a missing edt_line2 yields "Missing required view with ID: …:id/edt_line2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
