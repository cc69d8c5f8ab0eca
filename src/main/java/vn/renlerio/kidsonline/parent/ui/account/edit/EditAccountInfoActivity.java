/*
 * Shows a form for editing either the signed-in user's profile or one student's profile, chosen by
 * the "type" extra, with "studentId" read only for students. onCreate injects the presenter and
 * attaches itself to it. setupPullToZoom then builds the zoomable header, binds the views and asks
 * the presenter for data, which fills the form through showUser or showStudent, while
 * checkCanUpdate locks fields that are not listed as editable. Picked avatar and cover images wait
 * in fields until the update button passes every form value to presenter.updateInfo. The gender
 * radio buttons drive switchGender, which restyles icons, the button tint and the default cover.
 */
package vn.renlerio.kidsonline.parent.ui.account.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.jaeger.library.StatusBarUtil;
import com.mikhaellopez.lazydatepicker.LazyDatePicker;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.model.ImageEntry;
import vn.renlerio.kidsonline.parent.data.model.enums.Gender;
import vn.renlerio.kidsonline.parent.data.model.login.DataLogin;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.User;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.ui.datePickerFragment.DatePickerFragment;
import vn.renlerio.kidsonline.parent.utils.AndroidBug5497Workaround;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.GlideApp;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;
import vn.renlerio.kidsonline.parent.utils.LogUtils;
import vn.renlerio.kidsonline.parent.utils.MediaPickerHelper;
import vn.renlerio.kidsonline.parent.utils.UIUtil;

public class EditAccountInfoActivity extends BaseActivity implements EditAccountInfoView {

    /**
     * Values of the "type" extra; the same value is passed to the presenter for both fetching and
     * updating.
     */
    public static final int TYPE_USER = 0;
    public static final int TYPE_STUDENT = 1;
    @Inject
    EditAccountInfoPresenter<EditAccountInfoView> presenter;

    /**
     * Cover image chosen in the picker; stays null until a pick succeeds, and null means no cover
     * is sent on update.
     */
    private ImageEntry coverPicked;
    /**
     * Avatar image chosen in the picker; null means no avatar is sent on update.
     */
    ImageEntry avatarPicked;
    private LazyDatePicker tvBirthday;
    private ImageView ivAvatar, ivZoom, ivEdit;
    private EditText edtName;
    private EditText edtPhone;
    private EditText edtAnotherName;
    private EditText edtEmail;
    private EditText edtAddress;
    private EditText edtDescription;
    private RadioGroup rgGender;
    private View bgGender;
    private RadioButton btnMale;
    private RadioButton btnFemale;
    private Button btnUpdate;

    private int type;
    /**
     * Read from the extras only for students; otherwise it stays 0 and is still passed to
     * fetchData.
     */
    private int studentId = 0;

    /**
     * Set just before the picker opens so the shared result callback knows whether the image is
     * for the cover (true) or the avatar (false).
     */
    private boolean coverClicked = false;
    /**
     * True once a real cover is shown, from the server or picked, after which switchGender stops
     * replacing ivZoom with the gender's default background.
     */
    private boolean hasCover = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, or without a "type" key, type stays 0, which is TYPE_USER.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            if (type == TYPE_STUDENT) {
                studentId = getIntent().getExtras().getInt("studentId");
            }
        }
        // Injection has to come before presenter.onAttach below, since presenter is null until
        // then.
        getActivityComponent().inject(this);

        setContentView(R.layout.activity_edit_account_info);
        // Pushes the header below the status bar, because the next call makes the status bar
        // translucent over the content.
        findViewById(R.id.rl_header).setPadding(0, UIUtil.getStatusbarHeight(this), 0, 0);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        AndroidBug5497Workaround.assistActivity(this);
        setTitle(R.string.change_account_info);
        // setupPullToZoom ends with presenter.fetchData, which reports back through the
        // presenter's view, so the activity is attached first.
        presenter.onAttach(EditAccountInfoActivity.this);
        setupPullToZoom();
        // A birthday picker that the system restored, e.g. after a rotation, gets its listener back.
        DatePickerFragment picker = (DatePickerFragment) getSupportFragmentManager().findFragmentByTag(DatePickerFragment.TAG);
        if (picker != null) {
            picker.setOnDatePickedListener((startDate, endDate, isDatePicked) -> tvBirthday.setDate(startDate.toDate()));
        }
    }

    /**
     * Acts only when this button becomes checked, not on the uncheck fired when the other button
     * is chosen, so switchGender runs once per change.
     */
    void onMaleChecked(CompoundButton group, boolean isChecked) {
        if (isChecked) {
            switchGender(Gender.MALE);
        }
    }

    void onFemaleChecked(CompoundButton group, boolean isChecked) {
        if (isChecked) {
            switchGender(Gender.FEMALE);
        }
    }

    /**
     * Picks the birthday on the calendar picker, up to today. A birthday locked by checkCanUpdate
     * opens nothing.
     */
    private void showDatePicker() {
        if (!tvBirthday.isClickable()) return;
        Date birthday = tvBirthday.getDate();
        // Starts on the current birthday, or with no start date when the field holds none.
        DatePickerFragment picker = DatePickerFragment.newBuilder(getString(R.string.dob))
                .fromDate(birthday == null ? null : new DateTime(birthday))
                .maxDate(new DateTime())
                .build();
        // Only startDate is used; the listener's end date and flag are ignored.
        picker.setOnDatePickedListener((startDate, endDate, isDatePicked) -> tvBirthday.setDate(startDate.toDate()));
        // Shown under TAG so onCreate can find it again after the activity is recreated and
        // reattach this listener.
        picker.show(getSupportFragmentManager(), DatePickerFragment.TAG);
    }

    /**
     * Shared result handler for the cover and avatar pickers; it is registered as a field
     * initialiser so registration happens before the activity starts, as registerForActivityResult
     * requires.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    List<ImageEntry> files = MediaPickerHelper.getImageEntries(result);
                    // An OK result with no images changes nothing and leaves coverClicked as it
                    // was.
                    if (files.isEmpty()) {
                        return;
                    }
                    if (coverClicked) {
                        // Only the first entry is used because the picker is opened for a single
                        // image.
                        coverPicked = files.get(0);
                        GlideApp.with(getApplicationContext())
                                .load(coverPicked.getPath())
                                .into(ivZoom);
                        // Marks the cover as chosen so a later gender switch keeps it.
                        hasCover = true;
                    } else {
                        avatarPicked = files.get(0);
                        GlideApp.with(getApplicationContext())
                                .load(avatarPicked.getPath())
                                .transforms(new CenterCrop(), new RoundedCorners((int) UIUtil.dpToPx(this, 60)))
                                .into(ivAvatar);
                    }
                    coverClicked = false;
                } else if (result.getResultCode() == RESULT_CANCELED) {
                    onWarning(R.string.you_have_not_pick_image);
                }
            });

    /**
     * Reached from the zoom image and the camera view; the avatar goes through onAttachmentClick
     * instead.
     */
    private void onCoverClicked() {
        coverClicked = true;
        MediaPickerHelper.openSingleImagePicker(this, resultLauncher);
    }

    private void onBackClicked() {
        this.onBackPressed();
    }

    /**
     * Reads every field, including ones hidden for the current type, and leaves validation and the
     * request to the presenter.
     */
    private void onOptionsItemSelected() {
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();
        String description = edtDescription.getText().toString().trim();
        String anotherName = edtAnotherName.getText().toString().trim();

        Date birthDay = tvBirthday.getDate();
        // Returns -1 when neither button is checked, which the presenter maps to gender 0.
        int genderId = rgGender.getCheckedRadioButtonId();
        presenter.updateInfo(type, name, phone, email, birthDay, address, genderId, description, anotherName, avatarPicked, coverPicked);
    }

    /**
     * Order matters here: the three layouts must be handed to the scroll view before bindView
     * looks their views up, and fetchData must come after bindView because its callbacks write
     * into those views.
     */
    private void setupPullToZoom() {
        PullToZoomScrollViewEx scrollViewEx = findViewById(R.id.pull_to_zoom);

        View headView = View.inflate(this, R.layout.edit_account_header, null);
        View zoomView = View.inflate(this, R.layout.edit_account_zoom, null);
        View scrollContentView = View.inflate(this, R.layout.account_edit_content_view, null);

        scrollViewEx.setHeaderView(headView);
        scrollViewEx.setZoomView(zoomView);
        scrollViewEx.setScrollContentView(scrollContentView);
        scrollViewEx.setParallax(true);
        scrollViewEx.setZoomEnabled(true);
        // The header keeps a 354:375 ratio to the screen width; on a 1080px-wide screen that is
        // 1080*354/375 = 1019px after integer division.
        int headerHeight = UIUtil.getScreenWidthInPx(this) * 354 / 375;
        scrollViewEx.setHeaderViewSize(UIUtil.getScreenWidthInPx(this), headerHeight);

        // Lifts the content by half the header so it overlaps the header's lower part; in the
        // example above -1019/2 gives -509px.
        scrollContentView.setTranslationY(-headerHeight / 2);
        bindView();
        ViewCompat.setTranslationZ(ivEdit, UIUtil.dpToPx(this, 4));
        ivEdit.setImageResource(R.drawable.ic_edit_pencil);
        // Male background and icons are defaults until data arrives and switchGender applies the
        // real gender.
        ivZoom.setImageResource(R.drawable.info_bg_male);

        CommonUtils.setDrawableStart(edtName, R.drawable.ic_info_account_male);
        CommonUtils.setDrawableStart(edtAnotherName, R.drawable.ic_info_account_male);
        CommonUtils.setDrawableStart(edtPhone, R.drawable.ic_info_phone_male);
        CommonUtils.setDrawableStart(edtEmail, R.drawable.ic_info_mail_male);
        CommonUtils.setDrawableStart(edtAddress, R.drawable.ic_info_address_male);

        presenter.fetchData(type, studentId);
    }

    @Override
    public void checkCanUpdate(List<DataLogin.FieldCanUpdate> listField) {
        if (!listField.contains(DataLogin.FieldCanUpdate.GENDER)) {
            // The buttons are made unclickable too, because disabling a ViewGroup does not disable
            // its children.
            rgGender.setEnabled(false);
            btnMale.setClickable(false);
            btnFemale.setClickable(false);
            bgGender.setBackgroundResource(R.drawable.bg_filled_gray);
        }
        if (!listField.contains(DataLogin.FieldCanUpdate.EMAIL)) {
            edtEmail.setEnabled(false);
            edtEmail.setBackgroundResource(R.drawable.bg_filled_gray);
        }
        if (!listField.contains(DataLogin.FieldCanUpdate.PHONE)) {
            edtPhone.setEnabled(false);
            edtPhone.setBackgroundResource(R.drawable.bg_filled_gray);
        }
        if (!listField.contains(DataLogin.FieldCanUpdate.DATE_OF_BIRTH)) {
            tvBirthday.setClickable(false);
            tvBirthday.setBackgroundResource(R.drawable.bg_filled_gray);
        }
        if (!listField.contains(DataLogin.FieldCanUpdate.ADDRESS)) {
            edtAddress.setEnabled(false);
            edtAddress.setBackgroundResource(R.drawable.bg_filled_gray);
        }
        if (!listField.contains(DataLogin.FieldCanUpdate.AVATAR)) {
            // Hiding ivEdit removes the second avatar route as well; the cover routes are
            // untouched.
            ivAvatar.setClickable(false);
            ivEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUser(User user) {
        GlideHelper.loadAvatar(this, user.getAvatar(), ivAvatar, 60);
        edtName.setText(user.getName());
        // Any gender other than MALE checks the female button; switchGender is still called below
        // because check fires no listener when that button is already checked.
        rgGender.check(Gender.MALE.equals(user.getGender()) ? R.id.btn_male : R.id.btn_female);
        edtEmail.setText(user.getEmail());
        edtPhone.setText(user.getPhone());
        edtAddress.setText(user.getAddress());
        // dob is treated as seconds and scaled to the milliseconds Date expects; updateInfo
        // divides by 1000 again when sending.
        tvBirthday.setDate(new Date(user.getDob() * 1000));
        edtDescription.setVisibility(View.GONE);
        edtAnotherName.setVisibility(View.GONE);
        switchGender(user.getGender());
        // A server cover counts as a real cover, so later gender switches keep it; otherwise the
        // gender's default background is shown.
        if (!TextUtils.isEmpty(user.getCover())) {
            GlideHelper.load(this, user.getCover(), ivZoom);
            hasCover = true;
        } else {
            ivZoom.setImageResource(user.getGender().equals(Gender.FEMALE) ? R.drawable.info_bg_female : R.drawable.info_bg_male);
        }
    }

    @Override
    public void showStudent(Student student) {
        LogUtils.e("student", AppApi.gson.toJson(student));
        GlideHelper.loadAvatar(this, student.getAvatar(), ivAvatar, 60);
        edtName.setText(student.getName());
        edtAnotherName.setText(student.getAnother());
        edtAddress.setText(student.getAddress());
        edtDescription.setText(student.getDescription());
        rgGender.check(Gender.MALE.equals(student.getGender()) ? R.id.btn_male : R.id.btn_female);
        edtAddress.setText(student.getAddress());
        tvBirthday.setDate(new Date(student.getDob() * 1000));
        edtEmail.setVisibility(View.GONE);
        edtPhone.setVisibility(View.GONE);
        switchGender(student.getGender());
        if (!TextUtils.isEmpty(student.getCover())) {
            GlideHelper.load(this, student.getCover(), ivZoom);
            hasCover = true;
        } else {
            ivZoom.setImageResource(student.getGender().equals(Gender.FEMALE) ? R.drawable.info_bg_female : R.drawable.info_bg_male);
        }
    }

    /**
     * Restyles the form for a gender: the icons of the five text fields, the cover background
     * while no real cover is shown, and the update button tint (accent for female, primary
     * otherwise). Any value that is not FEMALE gets the male look.
     */
    private void switchGender(Gender gender) {
        int iconGender = gender.equals(Gender.FEMALE) ? R.drawable.ic_info_account_female : R.drawable.ic_info_account_male;

        CommonUtils.setDrawableStart(edtName, iconGender);
        CommonUtils.setDrawableStart(edtAnotherName, iconGender);
        CommonUtils.setDrawableStart(edtPhone, gender.equals(Gender.FEMALE) ? R.drawable.ic_info_phone_female : R.drawable.ic_info_phone_male);
        CommonUtils.setDrawableStart(edtEmail, gender.equals(Gender.FEMALE) ? R.drawable.ic_info_mail_female : R.drawable.ic_info_mail_male);
        CommonUtils.setDrawableStart(edtAddress, gender.equals(Gender.FEMALE) ? R.drawable.ic_info_address_female : R.drawable.ic_info_address_male);

        if (!hasCover) {
            ivZoom.setImageResource(gender.equals(Gender.FEMALE) ? R.drawable.info_bg_female : R.drawable.info_bg_male);
        }

        ViewCompat.setBackgroundTintList(btnUpdate, ContextCompat.getColorStateList(this, gender.equals(Gender.FEMALE) ? R.color.colorAccent : R.color.colorPrimary));
    }

    /**
     * Clearing coverClicked sends the picker result to the avatar branch.
     */
    private void onAttachmentClick() {
        coverClicked = false;
        MediaPickerHelper.openSingleImagePicker(this, resultLauncher);
    }

    /**
     * Looks up views from the header, zoom and content layouts and wires the clicks: cover from
     * ivZoom and the camera view, avatar from ivAvatar and ivEdit, and the date picker from the
     * birthday field and the separate fake_date_click view.
     */
    private void bindView() {
        ivAvatar = findViewById(R.id.iv_avatar);
        ivZoom = findViewById(R.id.iv_zoom);
        edtName = findViewById(R.id.edt_name);
        edtPhone = findViewById(R.id.edt_phone);
        edtEmail = findViewById(R.id.edt_email);
        edtAddress = findViewById(R.id.edt_address);
        edtAnotherName = findViewById(R.id.edt_another_name);
        edtDescription = findViewById(R.id.edt_description);
        tvBirthday = findViewById(R.id.tv_date_birthday);
        rgGender = findViewById(R.id.rg_gender);
        btnMale = findViewById(R.id.btn_male);
        btnFemale = findViewById(R.id.btn_female);
        ivEdit = findViewById(R.id.edit);
        bgGender = findViewById(R.id.gender_bg);
        btnUpdate = findViewById(R.id.btn_update);
        View cameraView = findViewById(R.id.cv_camera);
        View backView = findViewById(R.id.iv_back);
        View fakeDateClickView = findViewById(R.id.fake_date_click);

        ivZoom.setOnClickListener(v -> {
            this.onCoverClicked();
        });
        cameraView.setOnClickListener(v -> {
            this.onCoverClicked();
        });
        backView.setOnClickListener(v -> {
            this.onBackClicked();
        });
        btnUpdate.setOnClickListener(v -> {
            this.onOptionsItemSelected();
        });
        tvBirthday.setOnClickListener(v -> this.showDatePicker());
        fakeDateClickView.setOnClickListener(v -> this.showDatePicker());
        ivAvatar.setOnClickListener(v -> {
            this.onAttachmentClick();
        });
        ivEdit.setOnClickListener(v -> {
            this.onAttachmentClick();
        });
        // Listeners sit on each button rather than on the group, so each reacts only to its own
        // button becoming checked.
        btnMale.setOnCheckedChangeListener(this::onMaleChecked);
        btnFemale.setOnCheckedChangeListener(this::onFemaleChecked);
    }
}
