/*
 * Wraps the student-detail dialog layout, whose root is a LinearLayout holding fifteen required
 * child views: buttons, a card, an image, a nested layout, a list and several text fields. inflate
 * produces the view tree and passes its root to bind. bind looks up every child in a fixed order
 * and fails on the first absent one, so a returned instance never holds a null view. Callers then
 * fill the text fields and list through the public fields and show getRoot.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;

public final class DialogStudentDetailBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the ConstraintLayout roots of the neighbouring
   * bindings. bind's cast relies on this.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final AppCompatImageView ivCreatorAvatar;

  /**
   * A nested LinearLayout separate from the root; llInfo and getRoot are different views.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rvFaces;

  @NonNull
  public final TextView tvAnotherName;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvGender;

  /**
   * Declared as AppCompatTextView while the other text fields are plain TextView, so the layout
   * must use that class or a subclass for this id.
   */
  @NonNull
  public final AppCompatTextView tvListTransporter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStudentCode;

  /**
   * Private; the only caller is bind, after all fifteen lookups have returned non-null views.
   */
  private DialogStudentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnCreate,
      @NonNull CardView cvContent, @NonNull AppCompatImageView ivCreatorAvatar,
      @NonNull LinearLayout llInfo, @NonNull RecyclerView rvFaces,
      @NonNull TextView tvAnotherName, @NonNull TextView tvClassName, @NonNull TextView tvDob,
      @NonNull TextView tvGender, @NonNull AppCompatTextView tvListTransporter,
      @NonNull TextView tvName, @NonNull TextView tvSchoolName, @NonNull TextView tvStatus,
      @NonNull TextView tvStudentCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
    this.cvContent = cvContent;
    this.ivCreatorAvatar = ivCreatorAvatar;
    this.llInfo = llInfo;
    this.rvFaces = rvFaces;
    this.tvAnotherName = tvAnotherName;
    this.tvClassName = tvClassName;
    this.tvDob = tvDob;
    this.tvGender = tvGender;
    this.tvListTransporter = tvListTransporter;
    this.tvName = tvName;
    this.tvSchoolName = tvSchoolName;
    this.tvStatus = tvStatus;
    this.tvStudentCode = tvStudentCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not taken from any container, and the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets the inflater derive layout params while still returning
    // the inflated root itself. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_student_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogStudentDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // The lookups go btn_cancel through tv_student_code in this order, so when several views are
    // absent only the earliest is reported. For example, if all fourteen earlier views resolve and
    // tv_student_code does not, id ends as tv_student_code and the exception names it.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches only below rootView; a child with the same id as the root is
      // not matched by the root itself.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_create;
      AppCompatButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.iv_creator_avatar;
      AppCompatImageView ivCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatorAvatar == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rv_faces;
      RecyclerView rvFaces = ViewBindings.findChildViewById(rootView, id);
      if (rvFaces == null) {
        break missingId;
      }

      id = R.id.tv_another_name;
      TextView tvAnotherName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherName == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_list_transporter;
      // The generic lookup casts to the declared type at assignment, so a view of an incompatible
      // class here fails with ClassCastException rather than reaching the missing-view path.
      AppCompatTextView tvListTransporter = ViewBindings.findChildViewById(rootView, id);
      if (tvListTransporter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_student_code;
      TextView tvStudentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCode == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the cast requires a
      // LinearLayout root.
      return new DialogStudentDetailBinding((LinearLayout) rootView, btnCancel, btnCreate, cvContent,
          ivCreatorAvatar, llInfo, rvFaces, tvAnotherName, tvClassName, tvDob, tvGender,
          tvListTransporter, tvName, tvSchoolName, tvStatus, tvStudentCode);
    }
    // Only reached by a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
