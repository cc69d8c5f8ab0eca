/*
 * Holds direct references to the views of the item_student_attendance_leave layout so callers
 * reach each one without repeated lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind searches the tree for 32 child ids in a fixed order and
 * builds the holder only when every one is found. An absent id stops the search and raises a
 * NullPointerException naming that id. Each reference is final, so a holder keeps pointing at the
 * same views for its whole life.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.view.SquareTextViewW;

/**
 * Every public field is non-null once an instance exists, because bind returns one only after each
 * lookup has produced a view, so callers can use any field without a null check.
 */
public final class ItemStudentAttendanceLeaveBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout only after all child lookups pass, so a root of another class fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrierAvatar;

  @NonNull
  public final Barrier barrierConfirm;

  @NonNull
  public final Barrier barrierLate;

  @NonNull
  public final Barrier barrierName;

  @NonNull
  public final AppCompatCheckBox btnConfirmed;

  @NonNull
  public final AppCompatTextView btnTakeAgain;

  @NonNull
  public final ConstraintLayout btnViewImage;

  @NonNull
  public final AppCompatCheckBox cbLate;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText edtNote;

  @NonNull
  public final AppCompatEditText edtTemperature;

  @NonNull
  public final AppCompatCheckBox itemAttendanceLeaveCb;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RoundedImageView ivImageTook;

  @NonNull
  public final LinearLayout llClassLate;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llTimeLeave;

  @NonNull
  public final LinearLayout llTransporter;

  @NonNull
  public final AppCompatTextView tvAbsentNote;

  @NonNull
  public final AppCompatTextView tvAbsentTime;

  @NonNull
  public final AppCompatTextView tvCurrentClass;

  @NonNull
  public final AppCompatTextView tvCurrentClassTitle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final SquareTextViewW tvSeq;

  @NonNull
  public final AppCompatTextView tvTemperatureUnit;

  @NonNull
  public final AppCompatTextView tvTimeLeave;

  @NonNull
  public final AppCompatTextView tvTimeLeaveLegacy;

  @NonNull
  public final AppCompatTextView tvTimeLeaveTitle;

  @NonNull
  public final TextView tvTookTime;

  @NonNull
  public final AppCompatTextView tvTransporter;

  @NonNull
  public final AppCompatTextView tvTransporterTitle;

  /**
   * Private, so instances come only from bind; it copies the references without checks and relies
   * on bind having rejected any null.
   */
  private ItemStudentAttendanceLeaveBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierAvatar, @NonNull Barrier barrierConfirm, @NonNull Barrier barrierLate,
      @NonNull Barrier barrierName, @NonNull AppCompatCheckBox btnConfirmed,
      @NonNull AppCompatTextView btnTakeAgain, @NonNull ConstraintLayout btnViewImage,
      @NonNull AppCompatCheckBox cbLate, @NonNull View divider, @NonNull AppCompatEditText edtNote,
      @NonNull AppCompatEditText edtTemperature, @NonNull AppCompatCheckBox itemAttendanceLeaveCb,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivDelete,
      @NonNull RoundedImageView ivImageTook, @NonNull LinearLayout llClassLate,
      @NonNull LinearLayout llFunction, @NonNull LinearLayout llTimeLeave,
      @NonNull LinearLayout llTransporter, @NonNull AppCompatTextView tvAbsentNote,
      @NonNull AppCompatTextView tvAbsentTime, @NonNull AppCompatTextView tvCurrentClass,
      @NonNull AppCompatTextView tvCurrentClassTitle, @NonNull AppCompatTextView tvName,
      @NonNull SquareTextViewW tvSeq, @NonNull AppCompatTextView tvTemperatureUnit,
      @NonNull AppCompatTextView tvTimeLeave, @NonNull AppCompatTextView tvTimeLeaveLegacy,
      @NonNull AppCompatTextView tvTimeLeaveTitle, @NonNull TextView tvTookTime,
      @NonNull AppCompatTextView tvTransporter, @NonNull AppCompatTextView tvTransporterTitle) {
    // Assignments only; no view is changed or listened to here, so construction has no visible
    // effect on the layout.
    this.rootView = rootView;
    this.barrierAvatar = barrierAvatar;
    this.barrierConfirm = barrierConfirm;
    this.barrierLate = barrierLate;
    this.barrierName = barrierName;
    this.btnConfirmed = btnConfirmed;
    this.btnTakeAgain = btnTakeAgain;
    this.btnViewImage = btnViewImage;
    this.cbLate = cbLate;
    this.divider = divider;
    this.edtNote = edtNote;
    this.edtTemperature = edtTemperature;
    this.itemAttendanceLeaveCb = itemAttendanceLeaveCb;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivImageTook = ivImageTook;
    this.llClassLate = llClassLate;
    this.llFunction = llFunction;
    this.llTimeLeave = llTimeLeave;
    this.llTransporter = llTransporter;
    this.tvAbsentNote = tvAbsentNote;
    this.tvAbsentTime = tvAbsentTime;
    this.tvCurrentClass = tvCurrentClass;
    this.tvCurrentClassTitle = tvCurrentClassTitle;
    this.tvName = tvName;
    this.tvSeq = tvSeq;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvTimeLeave = tvTimeLeave;
    this.tvTimeLeaveLegacy = tvTimeLeaveLegacy;
    this.tvTimeLeaveTitle = tvTimeLeaveTitle;
    this.tvTookTime = tvTookTime;
    this.tvTransporter = tvTransporter;
    this.tvTransporterTitle = tvTransporterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, so this is the view to place in a container
    // to show the bound children.
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root are not applied
   * and the view is attached nowhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static ItemStudentAttendanceLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentAttendanceLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach always false lets the inflater build layout parameters that suit
    // parent without adding the view yet, so bind works on a detached tree and any add happens
    // below in one place.
    View root = inflater.inflate(R.layout.item_student_attendance_leave, parent, false);
    // Adding is a separate step; when attachToParent is true parent must be non-null, or the call
    // on it throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The holder is built only from root, so a view added to parent above is the same object
    // getRoot later returns.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view tree, not only one from inflate, as long as every required
   * id is present below rootView.
   */
  @NonNull
  public static ItemStudentAttendanceLeaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup so that, after a break, id still names the view that
    // failed; moving an assignment after its lookup would make the message name the previous view.
    // Example: if tv_name is absent, the 23 lookups before it succeed, id is R.id.tv_name at the
    // break, and the exception names that id. Only the first absent view is reported.
    missingId: {
      id = R.id.barrier_avatar;
      // The result type is inferred from the variable, so a view that has this id but a different
      // class throws ClassCastException here instead of taking the missing-view path.
      Barrier barrierAvatar = ViewBindings.findChildViewById(rootView, id);
      if (barrierAvatar == null) {
        break missingId;
      }

      id = R.id.barrier_confirm;
      Barrier barrierConfirm = ViewBindings.findChildViewById(rootView, id);
      if (barrierConfirm == null) {
        break missingId;
      }

      id = R.id.barrier_late;
      Barrier barrierLate = ViewBindings.findChildViewById(rootView, id);
      if (barrierLate == null) {
        break missingId;
      }

      id = R.id.barrier_name;
      Barrier barrierName = ViewBindings.findChildViewById(rootView, id);
      if (barrierName == null) {
        break missingId;
      }

      id = R.id.btn_confirmed;
      AppCompatCheckBox btnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmed == null) {
        break missingId;
      }

      id = R.id.btn_take_again;
      AppCompatTextView btnTakeAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeAgain == null) {
        break missingId;
      }

      id = R.id.btn_view_image;
      ConstraintLayout btnViewImage = ViewBindings.findChildViewById(rootView, id);
      if (btnViewImage == null) {
        break missingId;
      }

      id = R.id.cb_late;
      AppCompatCheckBox cbLate = ViewBindings.findChildViewById(rootView, id);
      if (cbLate == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edt_note;
      AppCompatEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.edt_temperature;
      AppCompatEditText edtTemperature = ViewBindings.findChildViewById(rootView, id);
      if (edtTemperature == null) {
        break missingId;
      }

      id = R.id.item_attendance_leave_cb;
      AppCompatCheckBox itemAttendanceLeaveCb = ViewBindings.findChildViewById(rootView, id);
      if (itemAttendanceLeaveCb == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image_took;
      // RoundedImageView comes from an external library; the layout must declare that class or a
      // subclass under this id for the assignment to succeed.
      RoundedImageView ivImageTook = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTook == null) {
        break missingId;
      }

      id = R.id.ll_class_late;
      LinearLayout llClassLate = ViewBindings.findChildViewById(rootView, id);
      if (llClassLate == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_time_leave;
      LinearLayout llTimeLeave = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLeave == null) {
        break missingId;
      }

      id = R.id.ll_transporter;
      LinearLayout llTransporter = ViewBindings.findChildViewById(rootView, id);
      if (llTransporter == null) {
        break missingId;
      }

      id = R.id.tv_absent_note;
      AppCompatTextView tvAbsentNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentNote == null) {
        break missingId;
      }

      id = R.id.tv_absent_time;
      AppCompatTextView tvAbsentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentTime == null) {
        break missingId;
      }

      id = R.id.tv_current_class;
      AppCompatTextView tvCurrentClass = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentClass == null) {
        break missingId;
      }

      id = R.id.tv_current_class_title;
      AppCompatTextView tvCurrentClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_seq;
      // The same type rule holds for this project view class: the layout must use SquareTextViewW
      // or a subclass under tv_seq.
      SquareTextViewW tvSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvSeq == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      AppCompatTextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_time_leave;
      AppCompatTextView tvTimeLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeave == null) {
        break missingId;
      }

      id = R.id.tv_time_leave_legacy;
      AppCompatTextView tvTimeLeaveLegacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeaveLegacy == null) {
        break missingId;
      }

      id = R.id.tv_time_leave_title;
      AppCompatTextView tvTimeLeaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeaveTitle == null) {
        break missingId;
      }

      id = R.id.tv_took_time;
      // Declared as plain TextView, unlike the AppCompat text views around it, so any TextView
      // subclass with this id passes.
      TextView tvTookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTookTime == null) {
        break missingId;
      }

      id = R.id.tv_transporter;
      AppCompatTextView tvTransporter = ViewBindings.findChildViewById(rootView, id);
      if (tvTransporter == null) {
        break missingId;
      }

      id = R.id.tv_transporter_title;
      AppCompatTextView tvTransporterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransporterTitle == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned views; the arguments must stay in the
      // constructor's parameter order, because many share a type and a swap would still compile
      // but wire the wrong views to fields.
      return new ItemStudentAttendanceLeaveBinding((RelativeLayout) rootView, barrierAvatar,
          barrierConfirm, barrierLate, barrierName, btnConfirmed, btnTakeAgain, btnViewImage,
          cbLate, divider, edtNote, edtTemperature, itemAttendanceLeaveCb, ivAvatar, ivDelete,
          ivImageTook, llClassLate, llFunction, llTimeLeave, llTransporter, tvAbsentNote, tvAbsentTime,
          tvCurrentClass, tvCurrentClassTitle, tvName, tvSeq, tvTemperatureUnit, tvTimeLeave,
          tvTimeLeaveLegacy, tvTimeLeaveTitle, tvTookTime, tvTransporter, tvTransporterTitle);
    }
    // Turns the numeric id into its "package:type/entry" name for a readable message. For
    // barrier_avatar this gives "vn.renlerio.kidsonline.parent:id/barrier_avatar". An id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; callers that catch it
    // get the resource name of the first absent child in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
