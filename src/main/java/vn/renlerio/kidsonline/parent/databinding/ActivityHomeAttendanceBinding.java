/*
 * Binds the attendance home screen, whose root is a DrawerLayout holding a navigation drawer, two
 * module lists, a toolbar, texts and decorative images. bind first makes two optional lookups
 * whose results may stay null. It then checks fourteen required children in order, breaking to an
 * exception that names the first missing ID. Because the drawer is the root itself, drawerLayout
 * and rootView refer to the same object. Both inflate overloads inflate the layout and end in
 * bind.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import vn.renlerio.kidsonline.parent.R;

/**
 * A view binding as class implements the {@link ViewBinding} interface.
 */
public final class ActivityHomeAttendanceBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it; callers must
   * test for null before use. appCompatImageView2 follows the same rule.
   */
  @Nullable
  public final AppBarLayout appBarLayout;

  @Nullable
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Same object as rootView, filled by casting the root rather than by lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView icCloud;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSun;

  @NonNull
  public final AppCompatImageView ivSunIn;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView rvModules;

  @NonNull
  public final RecyclerView rvNavModules;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, like tvSchoolName, so text or other subclass methods need a cast at the
   * call site.
   */
  @NonNull
  public final View tvAccount;

  @NonNull
  public final AppCompatTextView tvCopyright;

  @NonNull
  public final View tvSchoolName;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Null is accepted only for the two optional views. bind has already rejected null for every
   * other argument.
   */
  private ActivityHomeAttendanceBinding(@NonNull DrawerLayout rootView,
      @Nullable AppBarLayout appBarLayout, @Nullable AppCompatImageView appCompatImageView2,
      @NonNull ConstraintLayout content, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView icCloud, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivSun,
      @NonNull AppCompatImageView ivSunIn, @NonNull NavigationView navView,
      @NonNull RecyclerView rvModules, @NonNull RecyclerView rvNavModules,
      @NonNull Toolbar toolbar, @NonNull View tvAccount, @NonNull AppCompatTextView tvCopyright,
      @NonNull View tvSchoolName, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appCompatImageView2 = appCompatImageView2;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.icCloud = icCloud;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivSun = ivSun;
    this.ivSunIn = ivSunIn;
    this.navView = navView;
    this.rvModules = rvModules;
    this.rvNavModules = rvNavModules;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvCopyright = tvCopyright;
    this.tvSchoolName = tvSchoolName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. addView attaches the root afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // A break exits this block with id holding the ID just tried. The optional lookups pass their
    // IDs directly and never touch id, so they can neither trigger nor alter the reported name. id
    // is first set at content, before any break can occur.
    missingId: {
      // Optional views: absent in some layout variants
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);

      // Like appBarLayout, a null result here is kept in the binding, not treated as a failure.
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, R.id.appCompatImageView2);

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast, not searched for, because the lookup only covers views below rootView. A
      // non-DrawerLayout root throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ic_cloud;
      AppCompatImageView icCloud = ViewBindings.findChildViewById(rootView, id);
      if (icCloud == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_sun;
      AppCompatImageView ivSun = ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.iv_sun_in;
      AppCompatImageView ivSunIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSunIn == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // The generic lookup casts at assignment, so a view of another class at nav_view fails with
      // ClassCastException instead of a null result.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rv_modules;
      RecyclerView rvModules = ViewBindings.findChildViewById(rootView, id);
      if (rvModules == null) {
        break missingId;
      }

      id = R.id.rv_nav_modules;
      RecyclerView rvNavModules = ViewBindings.findChildViewById(rootView, id);
      if (rvNavModules == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      View tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      AppCompatTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      View tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityHomeAttendanceBinding((DrawerLayout) rootView, appBarLayout,
          appCompatImageView2, content, drawerLayout, icCloud, ivBg, ivLogo, ivSun, ivSunIn,
          navView, rvModules, rvNavModules, toolbar, tvAccount, tvCopyright, tvSchoolName,
          tvVersion);
    }
    // For example, a missing nav_view gives a message ending ":id/nav_view". A missing
    // appBarLayout or appCompatImageView2 never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
