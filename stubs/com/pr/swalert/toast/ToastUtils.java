/*
 * STAND-IN: replaces com.pr.swalert.toast.ToastUtils from the app maker's own "swalert" module,
 * which no registry serves. Written from the app's calls only: toasts go through
 * android.widget.Toast, alerts through the stand-in SweetAlertDialog.
 */
package com.pr.swalert.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;
import com.pr.swalert.SweetAlertDialog;

/**
 * Static toasts and alert dialogs. The yes/no alerts answer through {@link OnResultListener}: true
 * for the confirm button, false for the cancel button or for closing the dialog with back or a
 * touch outside, so the caller hears back on every way out.
 */
public final class ToastUtils {
    private static final String TAG = "ToastUtils";

    /** Answer of a yes/no alert. */
    public interface OnResultListener {
        void onResult(boolean confirmed);
    }

    private ToastUtils() {
    }

    /** Short toast on the application context; may be called from any thread. */
    public static void showShort(@StringRes int resId) {
        showShort(Utils.getApp().getString(resId));
    }

    /** Short toast on the application context; may be called from any thread. */
    public static void showShort(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showToastText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastSuccess(Context context, @StringRes int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastWarning(Context context, @StringRes int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showToastWarning(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** Success alert with one button; the dialog is dismissed before the listener runs. */
    public static void showToastSuccessConfirm(Context context, String text,
                                               SweetAlertDialog.OnSweetClickListener listener) {
        new SweetAlertDialog(context, SweetAlertDialog.AlertType.SUCCESS)
                .setTitleText(text)
                .showCancelButton(false)
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog);
                    }
                })
                .show();
    }

    /** Warning alert with one button that closes it. */
    public static void showToastWarningConfirm(Context context, String text) {
        new SweetAlertDialog(context, SweetAlertDialog.AlertType.WARNING)
                .setTitleText(text)
                .showCancelButton(false)
                .show();
    }

    /** Error alert with one button that closes it. */
    public static void showToastErrorConfirm(Context context, @StringRes int resId) {
        new SweetAlertDialog(context, SweetAlertDialog.AlertType.ERROR)
                .setTitleText(context.getString(resId))
                .showCancelButton(false)
                .show();
    }

    /** Warning alert asking yes or no. */
    public static void showWarningConfirm(Context context, String text, OnResultListener listener) {
        ask(context, SweetAlertDialog.AlertType.WARNING, text, listener);
    }

    /** Plain alert asking yes or no. */
    public static void alertYesNo(Context context, String text, OnResultListener listener) {
        ask(context, SweetAlertDialog.AlertType.NORMAL, text, listener);
    }

    public static void alertYesNo(Context context, @StringRes int resId, OnResultListener listener) {
        alertYesNo(context, context.getString(resId), listener);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    private static void ask(Context context, SweetAlertDialog.AlertType type, String text,
                            OnResultListener listener) {
        // Each answer is reported once: a button answers and dismisses, so the cancel listener
        // below only hears back and outside touches.
        SweetAlertDialog alert = new SweetAlertDialog(context, type)
                .setTitleText(text)
                .setConfirmText(android.R.string.yes)
                .setCancelText(context.getString(android.R.string.no))
                .showCancelButton(true)
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    listener.onResult(true);
                })
                .setCancelClickListener(dialog -> {
                    dialog.dismiss();
                    listener.onResult(false);
                });
        alert.setOnCancelListener(dialog -> listener.onResult(false));
        alert.show();
    }
}
