/*
 * Holds typed references to the views of the account edit layout: two radio buttons and a radio
 * group, six text inputs, an update button, a date picker, an image and two plain views. Callers
 * either inflate the layout through one of the inflate methods or hand an already inflated root to
 * bind. Both paths end in bind, which looks up each view by its resource id and builds the
 * instance only when all fourteen are found. The fields are final and set once in the constructor,
 * so each keeps pointing at the same view for the life of the binding.
 */
package vn.renlerio.kidsonline.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.lazydatepicker.LazyDatePicker;

import vn.renlerio.kidsonline.parent.R;

public final class AccountEditContentViewBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, whose return type is narrowed from View
   * to ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnFemale;

  @NonNull
  public final RadioButton btnMale;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final AppCompatEditText edtAddress;

  @NonNull
  public final AppCompatEditText edtAnotherName;

  @NonNull
  public final AppCompatEditText edtDescription;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final View fakeDateClick;

  @NonNull
  public final View genderBg;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final LazyDatePicker tvDateBirthday;

  @NonNull
  public final AppCompatImageView tvGenderTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes it views it has
   * already checked for null.
   */
  private AccountEditContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnFemale, @NonNull RadioButton btnMale,
      @NonNull AppCompatButton btnUpdate, @NonNull AppCompatEditText edtAddress,
      @NonNull AppCompatEditText edtAnotherName, @NonNull AppCompatEditText edtDescription,
      @NonNull AppCompatEditText edtEmail, @NonNull AppCompatEditText edtName,
      @NonNull AppCompatEditText edtPhone, @NonNull View fakeDateClick, @NonNull View genderBg,
      @NonNull RadioGroup rgGender, @NonNull LazyDatePicker tvDateBirthday,
      @NonNull AppCompatImageView tvGenderTitle) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnUpdate = btnUpdate;
    this.edtAddress = edtAddress;
    this.edtAnotherName = edtAnotherName;
    this.edtDescription = edtDescription;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.fakeDateClick = fakeDateClick;
    this.genderBg = genderBg;
    this.rgGender = rgGender;
    this.tvDateBirthday = tvDateBirthday;
    this.tvGenderTitle = tvGenderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountEditContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountEditContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets the parent supply layout params during
    // inflation while attaching happens below as a separate step. If attachToParent is true and
    // parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.account_edit_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountEditContentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks straight out of this labeled block to the error code after it.
    // Because id is reassigned just before each lookup, it always holds the id of the view being
    // tried, and lookups stop at the first miss. For example, if btn_female is found but btn_male
    // is not, id equals R.id.btn_male at the break, and the exception names btn_male. The views
    // after it are never searched.
    missingId: {
      id = R.id.btn_female;
      RadioButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_male;
      RadioButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edt_address;
      AppCompatEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_another_name;
      AppCompatEditText edtAnotherName = ViewBindings.findChildViewById(rootView, id);
      if (edtAnotherName == null) {
        break missingId;
      }

      id = R.id.edt_description;
      AppCompatEditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edt_email;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.fake_date_click;
      View fakeDateClick = ViewBindings.findChildViewById(rootView, id);
      if (fakeDateClick == null) {
        break missingId;
      }

      id = R.id.gender_bg;
      View genderBg = ViewBindings.findChildViewById(rootView, id);
      if (genderBg == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tv_date_birthday;
      LazyDatePicker tvDateBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBirthday == null) {
        break missingId;
      }

      id = R.id.tv_gender_title;
      AppCompatImageView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups succeed. The root is cast rather than
      // searched, so a root that is not a ConstraintLayout throws ClassCastException.
      return new AccountEditContentViewBinding((ConstraintLayout) rootView, btnFemale, btnMale,
          btnUpdate, edtAddress, edtAnotherName, edtDescription, edtEmail, edtName, edtPhone,
          fakeDateClick, genderBg, rgGender, tvDateBirthday, tvGenderTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name, of the form
    // package:id/entry, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no throws
    // clause, and nothing in this method catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
