/*
 * Stateless static helpers for the screens; the only shared value is the compiled phone pattern.
 * The intent helpers log a missing target app instead of throwing, and fileFromBitmap reuses
 * bitmapToByteArray, so both produce the same JPEG at quality 90.
 */
package vn.renlerio.kidsonline.parent.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.util.regex.Pattern;

import vn.renlerio.kidsonline.parent.base.BaseNetworkModel;
import vn.renlerio.kidsonline.parent.databinding.LayoutLoadingBinding;

/**
 * Helpers shared by the screens: dialogs, intents, validation, bitmaps and texts.
 */
public final class CommonUtils {

    /**
     * An optional leading plus, then 9 to 15 digits and nothing else. isPhoneValid removes spaces
     * before matching, so "+84 912 345 678" becomes "+84912345678", with 11 digits, and passes.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{9,15}$");

    /**
     * Not instantiable; every member is static.
     */
    private CommonUtils() {
    }

    /**
     * A transparent, non-cancelable dialog holding a progress bar. The caller shows it.
     */
    public static AlertDialog showLoadingDialog(Context context) {
        LayoutLoadingBinding binding = LayoutLoadingBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
        // The window can be null; the transparent background leaves only the layout's content
        // visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline.
        if (cm == null) return false;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * The text of the response's status.
     */
    public static String getErrorMessage(Context context, BaseNetworkModel baseNetworkModel) {
        // Resolves the string resource id that the response's status supplies; the status must not
        // be null.
        return context.getString(baseNetworkModel.getStatus().getStringRes());
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed when the context is not an activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no app to handle the intent, the error is logged and nothing opens.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(e);
        }
    }

    /**
     * Opens the url in a browser; an address without a scheme is taken as http.
     */
    public static void startWebView(Context context, String url) {
        if (url == null || url.trim().isEmpty()) return;
        if (!url.startsWith("http://") && !url.startsWith("https://")) url = "http://" + url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(e);
        }
    }

    public static boolean isEmailValid(String email) {
        // Null is invalid; otherwise the platform's email pattern must match the whole string.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isPhoneValid(String phone) {
        return phone != null && PHONE.matcher(phone.replace(" ", "")).matches();
    }

    public static void setDrawableStart(TextView textView, int drawableRes) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(textView.getContext(), drawableRes), null, null, null);
    }

    /**
     * Gives the last row a bottom margin of the given dp, and the others none.
     */
    public static void marginLastItem(RecyclerView.ViewHolder holder, int position, int itemCount, int marginDp) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Rows whose layout params carry no margins are left unchanged.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            // Other rows are reset to 0 because holders are reused: a holder that was last and
            // later shows another row would otherwise keep the margin. E.g. with 5 items, only
            // position 4 gets it.
            margins.bottomMargin = position == itemCount - 1 ? UIUtil.dpToPx(holder.itemView.getContext(), marginDp) : 0;
            holder.itemView.setLayoutParams(margins);
        }
    }

    /**
     * The text without Vietnamese accents, for folder names.
     */
    public static String unAccent(String s) {
        if (s == null) return "";
        // NFD splits a letter such as ễ into e plus combining marks, which the regex then drops. đ
        // and Đ are separate letters with no decomposition, so they are swapped by hand. E.g.
        // "Nguyễn Đức" gives "Nguyen Duc".
        String normalized = Normalizer.normalize(s, Normalizer.Form.NFD);
        return normalized.replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replace('đ', 'd').replace('Đ', 'D');
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return stream.toByteArray();
    }

    /**
     * Writes the bitmap as a JPEG into the cache folder and returns the file, or null on failure.
     */
    public static File fileFromBitmap(Context context, Bitmap bitmap) {
        // Named after the current time in milliseconds, in the app's cache folder.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        // The stream is closed on success and on failure alike.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bitmapToByteArray(bitmap));
            return file;
        } catch (IOException e) {
            LogUtils.e(e);
            return null;
        }
    }
}
