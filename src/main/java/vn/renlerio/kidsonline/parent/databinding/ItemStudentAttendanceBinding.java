/*
 * Binds the item_student_attendance layout, rooted in a RelativeLayout, to eighteen child views
 * held in public final fields, including two constraint Barriers and a RecyclerView. The two
 * inflate overloads inflate the layout and pass its root to bind, which resolves every id in one
 * fixed order. The binding is built only if all eighteen are found. Because of this all-or-nothing
 * check, every field of a returned binding refers to a real view even though each is marked
 * @Nullable, and the binding keeps no state beyond these references.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.view.SquareTextViewW;

public final class ItemStudentAttendanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final Barrier barrierAvatar;

  @Nullable
  public final Barrier barrierConfirm;

  @Nullable
  public final AppCompatCheckBox btnConfirmed;

  @Nullable
  public final AppCompatTextView btnTakeAgain;

  /**
   * Bound as a ConstraintLayout container rather than a single widget, so the view with this id in
   * the layout must be a ConstraintLayout.
   */
  @Nullable
  public final ConstraintLayout btnViewImage;

  @Nullable
  public final View divider;

  @Nullable
  public final AppCompatEditText edtNote;

  @Nullable
  public final AppCompatEditText edtTemperature;

  @Nullable
  public final AppCompatImageView ivAvatar;

  @Nullable
  public final ImageView ivDelete;

  @Nullable
  public final RoundedImageView ivImageTook;

  /**
   * Bound as a RecyclerView, so the view with id ll_checkbox must be one.
   */
  @Nullable
  public final RecyclerView llCheckbox;

  @Nullable
  public final AppCompatTextView tvAbsentNote;

  @Nullable
  public final AppCompatTextView tvAbsentTime;

  @Nullable
  public final AppCompatTextView tvName;

  @Nullable
  public final SquareTextViewW tvSeq;

  @Nullable
  public final AppCompatTextView tvTemperatureUnit;

  @Nullable
  public final TextView tvTookTime;

  /**
   * Only bind calls this, and only with references it has already checked for null.
   */
  private ItemStudentAttendanceBinding(@NonNull RelativeLayout rootView,
      @Nullable Barrier barrierAvatar, @Nullable Barrier barrierConfirm,
      @Nullable AppCompatCheckBox btnConfirmed, @Nullable AppCompatTextView btnTakeAgain,
      @Nullable ConstraintLayout btnViewImage, @Nullable View divider,
      @Nullable AppCompatEditText edtNote, @Nullable AppCompatEditText edtTemperature,
      @Nullable AppCompatImageView ivAvatar, @Nullable ImageView ivDelete,
      @Nullable RoundedImageView ivImageTook, @Nullable RecyclerView llCheckbox,
      @Nullable AppCompatTextView tvAbsentNote, @Nullable AppCompatTextView tvAbsentTime,
      @Nullable AppCompatTextView tvName, @Nullable SquareTextViewW tvSeq,
      @Nullable AppCompatTextView tvTemperatureUnit, @Nullable TextView tvTookTime) {
    this.rootView = rootView;
    this.barrierAvatar = barrierAvatar;
    this.barrierConfirm = barrierConfirm;
    this.btnConfirmed = btnConfirmed;
    this.btnTakeAgain = btnTakeAgain;
    this.btnViewImage = btnViewImage;
    this.divider = divider;
    this.edtNote = edtNote;
    this.edtTemperature = edtTemperature;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivImageTook = ivImageTook;
    this.llCheckbox = llCheckbox;
    this.tvAbsentNote = tvAbsentNote;
    this.tvAbsentTime = tvAbsentTime;
    this.tvName = tvName;
    this.tvSeq = tvSeq;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvTookTime = tvTookTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_student_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns its result as the declared local type without checking it. A view
   * whose class in the layout differs from the local's type therefore throws a ClassCastException
   * at that assignment, rather than the NullPointerException below.
   */
  @NonNull
  public static ItemStudentAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Barriers are ConstraintLayout helper views, so they are looked up by id like any other
      // child, and a missing one aborts the binding just as a missing visible view does.
      id = R.id.barrier_avatar;
      Barrier barrierAvatar = ViewBindings.findChildViewById(rootView, id);
      if (barrierAvatar == null) {
        break missingId;
      }

      id = R.id.barrier_confirm;
      Barrier barrierConfirm = ViewBindings.findChildViewById(rootView, id);
      if (barrierConfirm == null) {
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

      // Bound as a plain View, so a view of any class with id divider passes the type check.
      id = R.id.divider;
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

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image_took;
      RoundedImageView ivImageTook = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTook == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      RecyclerView llCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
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

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_seq;
      SquareTextViewW tvSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvSeq == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      AppCompatTextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_took_time;
      TextView tvTookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTookTime == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the RelativeLayout cast throws a
      // ClassCastException if bind was handed a root of another type.
      return new ItemStudentAttendanceBinding((RelativeLayout) rootView, barrierAvatar,
              barrierConfirm, btnConfirmed, btnTakeAgain, btnViewImage, divider, edtNote,
              edtTemperature, ivAvatar, ivDelete, ivImageTook, llCheckbox, tvAbsentNote,
              tvAbsentTime, tvName, tvSeq, tvTemperatureUnit, tvTookTime);
    }
    // id still holds the last value assigned before the break. For example, if the first six
    // lookups succeed and the seventh returns null, id is R.id.edt_note, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
