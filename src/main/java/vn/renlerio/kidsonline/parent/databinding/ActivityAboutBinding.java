/*
 * Binds the about screen layout to its children: a rate button, a logo, two recycler views, three
 * text views and an included toolbar. The toolbar is handled differently from the other children.
 * bind finds its root view by id and passes it to BaseToolbarBinding.bind, so the field holds a
 * nested binding instead of a view. Both inflate overloads delegate to bind, which either returns
 * a fully populated instance or throws on the first missing id.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.renlerio.kidsonline.parent.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRate;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvModules;

  /**
   * This field holds a nested binding object, not a View, so the toolbar's own views are reached
   * through this object.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCopyright;

  @NonNull
  public final AppCompatTextView tvOnlineSupport;

  @NonNull
  public final AppCompatTextView tvVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRate, @NonNull AppCompatImageView ivLogo,
      @NonNull RecyclerView rvContacts, @NonNull RecyclerView rvModules,
      @NonNull BaseToolbarBinding toolbar, @NonNull AppCompatTextView tvCopyright,
      @NonNull AppCompatTextView tvOnlineSupport, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.ivLogo = ivLogo;
    this.rvContacts = rvContacts;
    this.rvModules = rvModules;
    this.toolbar = toolbar;
    this.tvCopyright = tvCopyright;
    this.tvOnlineSupport = tvOnlineSupport;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent, if any, only supplies layout params.
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_rate, iv_logo, rv_contacts, rv_modules, toolbar, tv_copyright,
    // tv_online_support, tv_version. id always holds the one being tried, so if rv_modules is
    // absent the exception names rv_modules and nothing after it is looked up.
    missingId: {
      id = R.id.btn_rate;
      AppCompatButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.rv_modules;
      RecyclerView rvModules = ViewBindings.findChildViewById(rootView, id);
      if (rvModules == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because only its presence is checked here. Giving
      // it a specific type is left to BaseToolbarBinding.bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later view such as
      // tv_version is missing, this object is dropped along with the rest, and the exception still
      // names the later id. Any exception thrown by BaseToolbarBinding.bind is not caught here and
      // reaches the caller unchanged.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.tv_copyright;
      AppCompatTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_online_support;
      AppCompatTextView tvOnlineSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSupport == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The constructor receives the nested toolbar binding, not the raw toolbar view. The cast
      // requires the root to be a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, btnRate, ivLogo, rvContacts,
          rvModules, binding_toolbar, tvCopyright, tvOnlineSupport, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
