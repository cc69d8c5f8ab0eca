/*
 * Connects the activity_login layout, rooted at a ConstraintLayout, to typed references for its 28
 * named views. inflate creates the tree and passes the root to bind. bind resolves 27 of the views
 * by child lookup in a fixed order and takes content from the root itself. A missing child stops
 * the lookups at once and raises an exception naming that id, so a returned binding always has
 * every field set. The private constructor receives the views by position, so bind's call and the
 * parameter list must stay in the same order.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.language.LanguageSpinner;
import vn.renlerio.kidsonline.parent.utils.view.ClearableEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatTextView cbServer;

  /**
   * Declared as plain View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View cbSwitchSavePassword;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Plain View type, like cbSwitchSavePassword, so type-specific calls need a cast.
   */
  @NonNull
  public final View contentTop;

  @NonNull
  public final ConstraintLayout cstRegion;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ClearableEditText edtPassword;

  @NonNull
  public final ClearableEditText edtUsername;

  @NonNull
  public final Group groupRegion;

  @NonNull
  public final AppCompatImageView icCloud;

  @NonNull
  public final AppCompatImageView icCloudRight;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputUsername;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivRegion;

  @NonNull
  public final AppCompatImageView ivSun;

  @NonNull
  public final AppCompatImageView ivSunIn;

  @NonNull
  public final ConstraintLayout layoutInputContent;

  @NonNull
  public final AppCompatTextView region;

  @NonNull
  public final LanguageSpinner spinnerLang;

  @NonNull
  public final AppCompatTextView tvCopyright;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvHotline;

  @NonNull
  public final AppCompatTextView tvRegion;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Many parameters share a type; for example, eight are AppCompatImageView. Swapping two
   * arguments in bind would therefore still compile yet bind the wrong views, so keep this list
   * and that call in the same order.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatTextView cbServer, @NonNull View cbSwitchSavePassword,
      @NonNull ConstraintLayout content, @NonNull View contentTop,
      @NonNull ConstraintLayout cstRegion, @NonNull CardView cvContent,
      @NonNull ClearableEditText edtPassword, @NonNull ClearableEditText edtUsername,
      @NonNull Group groupRegion, @NonNull AppCompatImageView icCloud,
      @NonNull AppCompatImageView icCloudRight, @NonNull TextInputLayout inputPassword,
      @NonNull TextInputLayout inputUsername, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivRegion,
      @NonNull AppCompatImageView ivSun, @NonNull AppCompatImageView ivSunIn,
      @NonNull ConstraintLayout layoutInputContent, @NonNull AppCompatTextView region,
      @NonNull LanguageSpinner spinnerLang, @NonNull AppCompatTextView tvCopyright,
      @NonNull AppCompatTextView tvForgotPassword, @NonNull AppCompatTextView tvHotline,
      @NonNull AppCompatTextView tvRegion, @NonNull AppCompatTextView tvVersion) {
    // Fields are final and only assigned here, so a binding keeps referring to the tree it was
    // built from.
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnLogin = btnLogin;
    this.cbServer = cbServer;
    this.cbSwitchSavePassword = cbSwitchSavePassword;
    this.content = content;
    this.contentTop = contentTop;
    this.cstRegion = cstRegion;
    this.cvContent = cvContent;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.groupRegion = groupRegion;
    this.icCloud = icCloud;
    this.icCloudRight = icCloudRight;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivRegion = ivRegion;
    this.ivSun = ivSun;
    this.ivSunIn = ivSunIn;
    this.layoutInputContent = layoutInputContent;
    this.region = region;
    this.spinnerLang = spinnerLang;
    this.tvCopyright = tvCopyright;
    this.tvForgotPassword = tvForgotPassword;
    this.tvHotline = tvHotline;
    this.tvRegion = tvRegion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind casts. A parent,
    // if given, only supplies layout params, and attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, and addView is called on parent directly, so a
      // parent must be supplied in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, and a null result breaks out with it unchanged. The code
    // after the block therefore reports exactly the first missing view.
    missingId: {
      id = R.id.appCompatImageView;
      // The result type is inferred from the variable, so a view with this id but another class
      // throws ClassCastException at this assignment instead of yielding null.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_server;
      AppCompatTextView cbServer = ViewBindings.findChildViewById(rootView, id);
      if (cbServer == null) {
        break missingId;
      }

      id = R.id.cb_switch_save_password;
      View cbSwitchSavePassword = ViewBindings.findChildViewById(rootView, id);
      if (cbSwitchSavePassword == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, because findChildViewById searches only
      // the root's descendants and would not match the root's own id. No break is possible here,
      // so id is not set.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.content_top;
      View contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.cst_region;
      ConstraintLayout cstRegion = ViewBindings.findChildViewById(rootView, id);
      if (cstRegion == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.edt_password;
      ClearableEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_username;
      ClearableEditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.group_region;
      // Group is a ConstraintLayout helper kept in the view tree, so the same child lookup finds
      // it.
      Group groupRegion = ViewBindings.findChildViewById(rootView, id);
      if (groupRegion == null) {
        break missingId;
      }

      id = R.id.ic_cloud;
      AppCompatImageView icCloud = ViewBindings.findChildViewById(rootView, id);
      if (icCloud == null) {
        break missingId;
      }

      id = R.id.ic_cloud_right;
      AppCompatImageView icCloudRight = ViewBindings.findChildViewById(rootView, id);
      if (icCloudRight == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_username;
      TextInputLayout inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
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

      id = R.id.iv_region;
      AppCompatImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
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

      id = R.id.layout_input_content;
      ConstraintLayout layoutInputContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputContent == null) {
        break missingId;
      }

      id = R.id.region;
      AppCompatTextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.spinner_lang;
      // LanguageSpinner and ClearableEditText are project view classes. The lookup only requires a
      // view with the id that can be cast to them.
      LanguageSpinner spinnerLang = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLang == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      AppCompatTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_hotline;
      AppCompatTextView tvHotline = ViewBindings.findChildViewById(rootView, id);
      if (tvHotline == null) {
        break missingId;
      }

      id = R.id.tv_region;
      AppCompatTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView is cast again here, so getRoot() and content return the same object.
      return new ActivityLoginBinding((ConstraintLayout) rootView, appCompatImageView, btnLogin,
          cbServer, cbSwitchSavePassword, content, contentTop, cstRegion, cvContent, edtPassword,
          edtUsername, groupRegion, icCloud, icCloudRight, inputPassword, inputUsername, ivBg,
          ivLogo, ivRegion, ivSun, ivSunIn, layoutInputContent, region, spinnerLang, tvCopyright,
          tvForgotPassword, tvHotline, tvRegion, tvVersion);
    }
    // getResourceName turns the int into package:type/entry form, so a missing tv_version yields a
    // message ending in id/tv_version. No half-built binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
