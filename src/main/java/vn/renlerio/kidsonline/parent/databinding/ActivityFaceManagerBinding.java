/*
 * Binds the face-management screen: a CoordinatorLayout root holding an app bar with toolbar and
 * title, selection and action controls, a search container and a class list. bind resolves twelve
 * children by ID in a fixed order and, only when every one is present, passes them with the root
 * to the private constructor. Both inflate overloads inflate the layout and hand its root to bind.
 * The root is held twice: as rootView for getRoot and as the public field root, which are the same
 * object.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import vn.renlerio.kidsonline.parent.R;

/**
 * A view binding as class implements the {@link ViewBinding} interface.
 */
public final class ActivityFaceManagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnAddImage;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatCheckBox checkboxSelect;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fakeHeader;

  @NonNull
  public final ConstraintLayout floatingSearchView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout rlHeader;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final RecyclerView rvClasses;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Only bind calls this, and only after every required lookup has returned non-null, which is
   * what lets every field carry NonNull.
   */
  private ActivityFaceManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnAddImage,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatCheckBox checkboxSelect, @NonNull View fakeHeader,
      @NonNull ConstraintLayout floatingSearchView, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout rlHeader, @NonNull CoordinatorLayout root,
      @NonNull RecyclerView rvClasses, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddImage = btnAddImage;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.checkboxSelect = checkboxSelect;
    this.fakeHeader = fakeHeader;
    this.floatingSearchView = floatingSearchView;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.root = root;
    this.rvClasses = rvClasses;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller attaches getRoot() itself, for example as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root while attach stays false. Attaching happens
    // only through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to the ID just tried. The code after the block
    // turns that ID into its resource name for the exception. Because the order is fixed, a layout
    // missing both btn_cancel and toolbar reports btn_cancel.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_image;
      AppCompatButton btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.checkbox_select;
      AppCompatCheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.fake_header;
      View fakeHeader = ViewBindings.findChildViewById(rootView, id);
      if (fakeHeader == null) {
        break missingId;
      }

      id = R.id.floating_search_view;
      ConstraintLayout floatingSearchView = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The root is not searched for: findChildViewById looks only at views below rootView. The
      // root comes from this cast instead, which throws ClassCastException if the layout's top
      // view is not a CoordinatorLayout.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.rv_classes;
      RecyclerView rvClasses = ViewBindings.findChildViewById(rootView, id);
      if (rvClasses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup casts at assignment, so an element of another class at this ID fails
      // with ClassCastException rather than returning null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityFaceManagerBinding((CoordinatorLayout) rootView, appBarLayout,
          btnAddImage, btnCancel, btnDelete, checkboxSelect, fakeHeader, floatingSearchView, ivBack,
          rlHeader, root, rvClasses, toolbar, tvToolbarTitle);
    }
    // For example, a missing rv_classes yields "Missing required view with ID: …:id/rv_classes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
