/*
 * Shows a full-width prompt on a transparent window, with a title text and a skip link that
 * cancels the dialog. The title and the flag that hides skip are set only by the four-argument
 * constructor. With the other constructors the title field stays null and skip stays visible.
 */
package vn.renlerio.thermometer.ui.connect;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import vn.renlerio.anhtt.R;

public class DialogRequestTemperature extends Dialog {

    private TextView tvSkip;
    private TextView tvRequestTemp;
    private String title;
    private boolean mustTemperature;

    public DialogRequestTemperature(@NonNull Context context) {
        super(context);
    }

    public DialogRequestTemperature(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * cancelable and cancelListener go to Dialog; the listener also runs when skip is tapped,
     * because skip calls cancel().
     */
    public DialogRequestTemperature(@NonNull Context context, boolean cancelable,String title, boolean mustTmperature,
                                    DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.title = title;
        this.mustTemperature = mustTmperature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_request_temperature);
        tvSkip = findViewById(R.id.tv_skip);
        tvRequestTemp = findViewById(R.id.tv_request_temp);
        // Removes the default dialog background behind the layout; the window then fills the
        // screen width and resizes for the soft keyboard.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvSkip.setOnClickListener(view -> cancel());
        // Hidden when mustTemperature is true, so the prompt then offers no skip link.
        tvSkip.setVisibility(mustTemperature ? View.GONE : View.VISIBLE);
        tvRequestTemp.setText(title);
    }

    public void mustTemperature(boolean mustTemperature) {

    }
}
