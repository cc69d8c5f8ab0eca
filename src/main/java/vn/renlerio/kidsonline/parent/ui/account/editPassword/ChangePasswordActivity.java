/*
 * Screen where a parent changes the account password, possibly right after a first login. It reads
 * the launch extras, gets its presenter injected, wires up three password fields and an update
 * button, and hands the trimmed inputs to ChangePasswordPresenter, which checks them and calls the
 * server. A shared TextWatcher recolors the button as the fields change. On success,
 * onChangePasswordSuccessed sends the user back to the login screen.
 */
package vn.renlerio.kidsonline.parent.ui.account.editPassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.jaeger.library.StatusBarUtil;
import com.pr.swalert.toast.ToastUtils;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView{

    /**
     * While true, back navigation is blocked; it is cleared only after a successful change.
     */
    boolean firstLogin = false;
    /**
     * Stays 0, and token stays null, when the activity starts without extras; the presenter then
     * requires a stored user and falls back to the stored auth token.
     */
    int userId = 0;
    String token;

    @Inject
    ChangePasswordPresenter<ChangePasswordView> presenter;

    EditText edtOldPassword;
    EditText edtNewPassword;
    EditText edtReNewPassword;

    Button btnUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            firstLogin = getIntent().getExtras().getBoolean("firstLogin");
            userId = getIntent().getExtras().getInt("id");
            token = getIntent().getExtras().getString("token");
        }

        // Injection must run before presenter.onAttach below, or presenter is still null there.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_change_password);
        edtOldPassword = (EditText) findViewById(R.id.edt_old_password);
        edtNewPassword = (EditText) findViewById(R.id.edt_new_password);
        edtReNewPassword = (EditText) findViewById(R.id.edt_re_new_password);
        btnUpdate = (Button) findViewById(R.id.btn_update);
        btnUpdate.setOnClickListener(v -> onUpdateClicked());
        setFullScreenToolbar(R.id.toolbar);
        setStatusBarColor(R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle(R.string.change_password);
        presenter.onAttach(this);
        // Listeners are attached only after all three fields are found, since the watcher reads
        // every field on each change.
        edtOldPassword.addTextChangedListener(textWatcher);
        edtNewPassword.addTextChangedListener(textWatcher);
        edtReNewPassword.addTextChangedListener(textWatcher);
    }

    @Override
    public void onBackPressed() {
        if (firstLogin)
            onWarning(R.string.you_have_not_change_password_yet);
        else
            super.onBackPressed();
    }

    /**
     * Values are trimmed, so a field holding only spaces counts as empty when the presenter checks
     * it.
     */
    void onUpdateClicked() {
        presenter.updatePassword(token, userId, edtOldPassword.getText().toString().trim(), edtNewPassword.getText().toString().trim(), edtReNewPassword.getText().toString().trim());
    }

    @Override
    public void onChangePasswordSuccessed() {
        firstLogin = false;
        // The login screen opens only once the confirmation dialog is dismissed, and the flags
        // clear the task so back cannot return here.
        ToastUtils.showToastSuccessConfirm(this, String.format("%s. %s", getString(R.string.change_password_success), getString(R.string.login_with_new_password)), dialog -> {
            Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the tint changes here, and the presenter repeats these checks on click. For
            // example, old 'a', new 'b' and repeat 'c' give the divider tint because new and
            // repeat differ.
            String oldPassword = edtOldPassword.getText().toString().trim();
            String newPassword = edtNewPassword.getText().toString().trim();
            String reNewPassword = edtReNewPassword.getText().toString().trim();

            if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(reNewPassword) || !newPassword.equals(reNewPassword))
                // chuyển sang màu xám
                ViewCompat.setBackgroundTintList(btnUpdate, ContextCompat.getColorStateList(ChangePasswordActivity.this, R.color.divider));
            else
                ViewCompat.setBackgroundTintList(btnUpdate, ContextCompat.getColorStateList(ChangePasswordActivity.this, R.color.colorPrimary));

        }
    };
}
