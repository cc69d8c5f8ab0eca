/*
 * STAND-IN: replaces com.pr.swalert.SweetAlertDialog from the app maker's own "swalert" module,
 * which no registry serves. Written from the app's calls only; it is a real android.app.Dialog
 * whose views are built in code.
 */
package com.pr.swalert;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * Alert dialog with an icon for its type, a title, an optional content text and up to two buttons.
 * The confirm button is shown and the cancel button hidden unless the caller says otherwise. A
 * button with no listener just dismisses the dialog; a button with a listener leaves dismissing to
 * the listener. A dialog shown with neither button closes itself after the exit timeout.
 * Views have the framework ids android.R.id.title, message, button1 (confirm) and button2 (cancel).
 */
public class SweetAlertDialog extends android.app.Dialog {

    /** What the icon above the title shows. NORMAL has no icon. */
    public enum AlertType {
        NORMAL, ERROR, SUCCESS, WARNING
    }

    /** Button click callback; it gets the dialog, so it can dismiss it. */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    /** How long (ms) a dialog without buttons stays up; shared by all dialogs. */
    private static long exitTimeout = 2000;

    private final AlertType alertType;
    private String titleText;
    private String contentText;
    private String confirmText;
    private String cancelText;
    private boolean showConfirm = true;
    private boolean showCancel = false;
    private Drawable customImage;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    private LinearLayout root;
    private TextView iconView;
    private ImageView customImageView;
    private TextView titleView;
    private TextView contentView;
    private Button confirmButton;
    private Button cancelButton;

    public SweetAlertDialog(Context context, AlertType alertType) {
        super(context);
        this.alertType = alertType;
        confirmText = context.getString(android.R.string.ok);
        cancelText = context.getString(android.R.string.cancel);
    }

    public static void setExitTimeout(long timeout) {
        exitTimeout = timeout;
    }

    public static long getExitTimeout() {
        return exitTimeout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(24);
        root.setPadding(padding, padding, padding, dp(16));
        root.setMinimumWidth(dp(280));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        iconView = new TextView(context);
        iconView.setGravity(Gravity.CENTER);
        iconView.setTextColor(Color.WHITE);
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        iconView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(iconView, new LinearLayout.LayoutParams(dp(64), dp(64)));

        customImageView = new ImageView(context);
        customImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(customImageView, new LinearLayout.LayoutParams(dp(64), dp(64)));

        titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#575757"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        // Texts wrap their own width: the root, of wrapped width, would remeasure matched children
        // at their first, wider measure's height and cut long texts.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(12);
        root.addView(titleView, titleParams);

        contentView = new TextView(context);
        contentView.setId(android.R.id.message);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextColor(Color.parseColor("#797979"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dp(8);
        root.addView(contentView, contentParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(16);
        root.addView(buttons, buttonsParams);

        cancelButton = new Button(context);
        cancelButton.setId(android.R.id.button2);
        cancelButton.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
        buttons.addView(cancelButton);

        confirmButton = new Button(context);
        confirmButton.setId(android.R.id.button1);
        confirmButton.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        confirmParams.leftMargin = dp(8);
        buttons.addView(confirmButton, confirmParams);

        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!showConfirm && !showCancel) {
            root.postDelayed(this::dismiss, exitTimeout);
        }
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog setConfirmText(@StringRes int resId) {
        return setConfirmText(getContext().getString(resId));
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog showConfirmButton(boolean show) {
        showConfirm = show;
        updateViews();
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        updateViews();
        return this;
    }

    /** A non-null image replaces the type's icon; null keeps the type's icon. */
    public SweetAlertDialog setCustomImage(Drawable drawable) {
        customImage = drawable;
        updateViews();
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /** Copies the fields into the views once they exist (setters may run before or after show). */
    private void updateViews() {
        if (root == null) {
            return;
        }
        if (customImage != null) {
            customImageView.setImageDrawable(customImage);
            customImageView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
        } else {
            customImageView.setVisibility(View.GONE);
            showTypeIcon();
        }
        titleView.setText(titleText);
        titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        contentView.setText(contentText);
        contentView.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        confirmButton.setText(confirmText);
        confirmButton.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }

    private void showTypeIcon() {
        String symbol;
        int color;
        switch (alertType) {
            case SUCCESS:
                symbol = "\u2713";
                color = Color.parseColor("#A5DC86");
                break;
            case ERROR:
                symbol = "\u2715";
                color = Color.parseColor("#F27474");
                break;
            case WARNING:
                symbol = "!";
                color = Color.parseColor("#F8BB86");
                break;
            default:
                iconView.setVisibility(View.GONE);
                return;
        }
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        iconView.setBackground(circle);
        iconView.setText(symbol);
        iconView.setVisibility(View.VISIBLE);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics()));
    }
}
