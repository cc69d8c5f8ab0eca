/*
 * Binds the item_date_picker_group layout, a LinearLayout root with seven required children. They
 * are two LinearLayouts, an indicator image, two ExpandableLinearLayout sections from the app's
 * view utilities, and two text views for a from-date and its title. Inflating and binding share
 * one path: bind checks each child by ID in declaration order. It throws a NullPointerException
 * with the resource name of the first child it cannot find. The binding holds only final
 * references, so binding a different view means calling bind again.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.view.ExpandableLinearLayout;

public final class ItemDatePickerGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalLayout;

  @NonNull
  public final AppCompatImageView datePickerIndicator;

  /**
   * Declared as the app's ExpandableLinearLayout, so the layout element with ID expandableView
   * must be that class. Its ID is camelCase, while the other IDs here use underscores.
   */
  @NonNull
  public final ExpandableLinearLayout expandableView;

  @NonNull
  public final ExpandableLinearLayout resultLayout;

  /**
   * Declared as LinearLayout. The assignment in bind throws ClassCastException if the view with ID
   * tv_add_date_title has a different type.
   */
  @NonNull
  public final LinearLayout tvAddDateTitle;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvFromDateTitle;

  private ItemDatePickerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalLayout, @NonNull AppCompatImageView datePickerIndicator,
      @NonNull ExpandableLinearLayout expandableView,
      @NonNull ExpandableLinearLayout resultLayout, @NonNull LinearLayout tvAddDateTitle,
      @NonNull TextView tvFromDate, @NonNull TextView tvFromDateTitle) {
    this.rootView = rootView;
    this.additionalLayout = additionalLayout;
    this.datePickerIndicator = datePickerIndicator;
    this.expandableView = expandableView;
    this.resultLayout = resultLayout;
    this.tvAddDateTitle = tvAddDateTitle;
    this.tvFromDate = tvFromDate;
    this.tvFromDateTitle = tvFromDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatePickerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatePickerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater so that bind gets the inflated layout's root.
    // When asked to attach, inflate returns the parent instead.
    View root = inflater.inflate(R.layout.item_date_picker_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatePickerGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id, looks up the child, and breaks on null. For instance, if result_layout
      // is absent, the three later lookups never run and the message ends in id/result_layout.
      id = R.id.additional_layout;
      LinearLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      id = R.id.date_picker_indicator;
      AppCompatImageView datePickerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (datePickerIndicator == null) {
        break missingId;
      }

      id = R.id.expandableView;
      ExpandableLinearLayout expandableView = ViewBindings.findChildViewById(rootView, id);
      if (expandableView == null) {
        break missingId;
      }

      id = R.id.result_layout;
      ExpandableLinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_date_title;
      LinearLayout tvAddDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_from_date_title;
      TextView tvFromDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The cast requires the bound root
      // to be a LinearLayout.
      return new ItemDatePickerGroupBinding((LinearLayout) rootView, additionalLayout,
          datePickerIndicator, expandableView, resultLayout, tvAddDateTitle, tvFromDate,
          tvFromDateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
