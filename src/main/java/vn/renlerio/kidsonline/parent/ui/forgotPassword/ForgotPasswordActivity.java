/*
 * Forgot-password screen that works in two steps using one set of three input lines. In the first
 * step edtLine1 holds a phone number and Continue asks the presenter to send a code; the presenter
 * may call showDialogChooseSchool to have the user pick a school. When the presenter calls
 * switchToResetPassword, the same lines become OTP, new password and confirmation, a countdown for
 * the OTP starts, and countContinueClick moves on so that Continue submits the reset.
 * onChangePasswordSuccess shows a toast and closes the screen.
 */
package vn.renlerio.kidsonline.parent.ui.forgotPassword;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.jaeger.library.StatusBarUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.model.forgotPassword.SchoolOTP;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.databinding.ActivityForgotPasswordBinding;
import vn.renlerio.kidsonline.parent.utils.UIUtil;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {

    ActivityForgotPasswordBinding binding;

    @Inject
    ForgotPasswordPresenter<ForgotPasswordView> presenter;

    /**
     * Step counter read by onContinueClick: 0 means phone entry and 1 means reset entry. Only
     * switchToResetPassword increases it.
     */
    int countContinueClick = 0;

    /**
     * The OTP countdown. onDestroy cancels it so it cannot fire after the activity is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnHaveCode.setOnClickListener(v -> onHaveCodeClicked());
        binding.btnContinue.setOnClickListener(v -> onContinueClick());
        // init injects the presenter, so no click handler can use it before this call.
        init();
    }

    /**
     * Reached only when the text watcher has enabled the button, which happens when the typed
     * phone matches the saved pending phone and a saved OTP response exists.
     */
    void onHaveCodeClicked() {
        String phone = binding.edtLine1.getText().toString().trim();
        presenter.alreadyHaveCode(phone);
    }

    @Override
    public void switchToResetPassword(String rules, Integer timeOtp) {
        // The rules text is HTML. Empty rules hide the note.
        binding.tvNoteChangePassword.setVisibility(TextUtils.isEmpty(rules) ? View.GONE : View.VISIBLE);
        binding.tvNoteChangePassword.setText(TextUtils.isEmpty(rules) ? "" : Html.fromHtml(rules));
        setTitle(getString(R.string.create_new_password).toUpperCase());
        binding.title.setText(R.string.enter_new_password);
        countDownTimer =
                new CountDownTimer(timeOtp * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows the remaining time as minutes and seconds: 125000 ms left becomes
                        // 125 s, shown as "02:05".
                        String time = DateUtils.formatElapsedTime(millisUntilFinished / 1000);
                        if (binding.subTitle != null) {
                            binding.subTitle.setText(String.format("%s: %s", getString(R.string.OTP_expired_in), time));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // recreate() rebuilds the activity, so the counter and fields start again
                        // at the phone step, and the warning then reports that the OTP expired.
                        recreate();
                        onWarning(getString(R.string.OTP_expired));
                    }
                }.start();
        // The phone line is cleared and reused for the OTP, with number input.
        binding.edtLine1.setText("");
        binding.edtLine2.setText("");
        binding.edtLine3.setText("");
        binding.edtLine1.setHint(R.string.otp);
        binding.edtLine1.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.edtLine2.setHint(R.string.enter_new_password);
        binding.edtLine2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.edtLine3.setHint(R.string.re_enter_new_password);
        binding.edtLine3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.btnContinue.setText(R.string.confirm);
        binding.btnHaveCode.setVisibility(View.GONE);
        // Moves Continue back from its raised start position, then fades in the two password
        // lines. They are enabled only once the animation stops, so they cannot be typed into
        // while still invisible.
        ViewAnimator.animate(binding.btnContinue)
                .translationY(binding.btnContinue.getTranslationY(), 0)
                .duration(200)
                .thenAnimate(binding.edtLine2, binding.edtLine3)
                .alpha(0f, 1f)
                .duration(200)
                .onStop(() -> {
                    binding.edtLine2.setEnabled(true);
                    binding.edtLine3.setEnabled(true);
                })
                .start();
        // Moves the screen to step 1, so the next Continue submits the reset.
        countContinueClick++;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onChangePasswordSuccess(String phone) {
        Toasty.success(getApplicationContext(), getString(R.string.change_password_success)).show();
        finish();
    }

    void onContinueClick() {
        // Values of the counter other than 0 and 1 make Continue do nothing.
        if (countContinueClick == 0) {
            String phone = binding.edtLine1.getText().toString().trim();
            presenter.sendPhoneToGetCode(phone);
        } else if (countContinueClick == 1) {
            String otp = binding.edtLine1.getText().toString().trim();
            String newPassword = binding.edtLine2.getText().toString().trim();
            String confirmPassword = binding.edtLine3.getText().toString().trim();
            // The presenter receives all three values trimmed.
            presenter.resetPassword(otp, newPassword, confirmPassword);
        }
    }

    @Override
    public void showDialogChooseSchool(List<SchoolOTP> schools) {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pick_school_get_otp);
        if(dialog.getWindow()!=null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_schools);
        recyclerView.setAdapter(new SchoolAdapter(schools, presenter, index -> {
            // index is a position in schools.
            presenter.onSchoolPicked(schools.get(index), binding.edtLine1.getText().toString().trim());
            dialog.dismiss();
        }));
        // Nested scrolling is turned off, so the list scrolls only in the dialog's own layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dialog.show();
    }

    protected void init() {
        // Injection has to come first, because every later line that uses presenter needs it set.
        getActivityComponent().inject(this);
        // Configures AppApi with the code of the language saved in the data manager.
        AppApi.configAuth("", presenter.getDataManager().getAppLanguage().getCode());
        setFullScreenToolbar(R.id.toolbar);
        setStatusBarColor(R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle(getString(R.string.confirm_account).toUpperCase());
        binding.edtLine2.setAlpha(0f);
        binding.edtLine3.setAlpha(0f);
        binding.edtLine2.setEnabled(false);
        binding.edtLine3.setEnabled(false);
        binding.edtLine1.setInputType(InputType.TYPE_CLASS_TEXT);
        // Both buttons start raised into the space of the hidden lines. switchToResetPassword
        // animates Continue back to 0 and hides the have-code button.
        binding.btnContinue.setTranslationY(UIUtil.dpToPx(this, -115));
        binding.btnHaveCode.setTranslationY(UIUtil.dpToPx(this, -115));

        // Attaches this view to the presenter before any user action can reach it.
        presenter.onAttach(this);

        // The have-code button starts disabled and grey until the text watcher finds a matching
        // saved phone.
        binding.btnHaveCode.setEnabled(false);
        ViewCompat.setBackgroundTintList(binding.btnHaveCode,
                ContextCompat.getColorStateList(this, R.color.textDefault));
        ViewCompat.setBackgroundTintList(binding.btnContinue,
                ContextCompat.getColorStateList(this, R.color.colorPrimary));

        binding.edtLine1.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String phoneSaved = presenter.getDataManager().getPendingForgotPasswordPhone();
                // The button is enabled only if the text equals the saved phone exactly and a
                // saved OTP response exists. Any other text disables it and turns it grey again.
                if(s.toString().equals(phoneSaved) && presenter.getDataManager().getOTPResponse() != null) {
                    binding.btnHaveCode.setEnabled(true);
                    ViewCompat.setBackgroundTintList(binding.btnHaveCode,
                            ContextCompat.getColorStateList(ForgotPasswordActivity.this, R.color.colorPrimary));
                } else {
                    binding.btnHaveCode.setEnabled(false);
                    ViewCompat.setBackgroundTintList(binding.btnHaveCode,
                            ContextCompat.getColorStateList(ForgotPasswordActivity.this, R.color.textDefault));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }
}
