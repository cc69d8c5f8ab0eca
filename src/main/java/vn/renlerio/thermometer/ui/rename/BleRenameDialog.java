package vn.renlerio.thermometer.ui.rename;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import vn.renlerio.anhtt.R;

/**
 * Asks for a new name for a connected BLE thermometer. The name is written to the device itself
 * through the callback; the dialog then stays open, with Rename disabled, until the caller
 * dismisses it when the device comes back under its new name.
 */
public class BleRenameDialog extends Dialog {

    private final RenameCallback callback;
    private EditText etName;
    private Button btnRename;

    public BleRenameDialog(Context context, RenameCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ble_rename);
        etName = findViewById(R.id.et_name);
        btnRename = findViewById(R.id.btn_rename);

        // Starts from the current name, with the cursor at its end.
        String currentName = callback.getName();
        etName.setText(currentName == null ? "" : currentName);
        etName.setSelection(etName.getText().length());
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.onNameChanged(s.toString());
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        btnRename.setOnClickListener(v -> {
            // A blank name is not sent; surrounding spaces are dropped.
            String newName = etName.getText().toString().trim();
            if (newName.isEmpty()) return;
            // Disabled so the command is sent once while the device restarts.
            btnRename.setEnabled(false);
            etName.setEnabled(false);
            callback.onRename(newName);
        });
    }

    public interface RenameCallback {
        /**
         * The device's current name, shown as the starting text.
         */
        String getName();

        void onNameChanged(String newName);

        /**
         * Called once with the confirmed, non-blank name.
         */
        void onRename(String newName);
    }
}
