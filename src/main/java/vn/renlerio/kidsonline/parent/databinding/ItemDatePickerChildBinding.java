/*
 * Binds the item_date_picker_child layout, a ConstraintLayout holding four views. They are a
 * CompactCalendarView from the compactcalendarview library, previous-month and next-month image
 * views, and a title text view. The inflate overloads create the tree and pass it to bind, which
 * resolves the four children by ID and exposes them as public final fields.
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

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import vn.renlerio.kidsonline.parent.R;

public final class ItemDatePickerChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's CompactCalendarView, so the layout element with this ID must be that
   * class or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CompactCalendarView calendar;

  @NonNull
  public final AppCompatImageView ivNextMonth;

  @NonNull
  public final AppCompatImageView ivPrevMonth;

  @NonNull
  public final AppCompatTextView tvCalendarTitle;

  private ItemDatePickerChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompactCalendarView calendar, @NonNull AppCompatImageView ivNextMonth,
      @NonNull AppCompatImageView ivPrevMonth, @NonNull AppCompatTextView tvCalendarTitle) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.ivNextMonth = ivNextMonth;
    this.ivPrevMonth = ivPrevMonth;
    this.tvCalendarTitle = tvCalendarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatePickerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatePickerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but is never attached by the
    // inflater. addView below attaches it when attachToParent is true, and throws if the parent is
    // null in that case.
    View root = inflater.inflate(R.layout.item_date_picker_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatePickerChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order calendar, iv_next_month, iv_prev_month, tv_calendar_title decides which ID the
      // error names. With both arrows absent, it names iv_next_month, the first lookup to fail.
      id = R.id.calendar;
      CompactCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      AppCompatImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_prev_month;
      AppCompatImageView ivPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevMonth == null) {
        break missingId;
      }

      id = R.id.tv_calendar_title;
      AppCompatTextView tvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only views of that type.
      return new ItemDatePickerChildBinding((ConstraintLayout) rootView, calendar, ivNextMonth,
          ivPrevMonth, tvCalendarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
