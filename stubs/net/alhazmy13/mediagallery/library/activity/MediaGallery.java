/*
 * STAND-IN: replaces net.alhazmy13.mediagallery.library.activity.MediaGallery (MediaGallery
 * library), which no registry serves. Written from the app's calls only; show() starts the
 * stand-in MediaGalleryActivity beside it.
 */
package net.alhazmy13.mediagallery.library.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.ArrayList;

/**
 * Builder for a full-screen gallery of image paths or URLs. Paths are made into URLs on the base
 * URL (see validateImageUrl), and the auth value, when set, is sent as the Authorization header.
 */
public class MediaGallery {
    static final String EXTRA_IMAGES = "mediagallery.images";
    static final String EXTRA_POSITION = "mediagallery.position";
    static final String EXTRA_BACKGROUND_COLOR = "mediagallery.backgroundColor";
    static final String EXTRA_BUTTON_COLOR = "mediagallery.buttonColor";
    static final String EXTRA_SAVE_IMAGE_TITLE = "mediagallery.saveImageTitle";
    static final String EXTRA_PLACEHOLDER = "mediagallery.placeHolder";
    static final String EXTRA_BASE_URL = "mediagallery.baseUrl";
    static final String EXTRA_AUTH = "mediagallery.auth";

    private final Context context;
    private final ArrayList<String> images;
    private int backgroundColor = android.R.color.black;
    private int buttonColor = android.R.color.white;
    private int saveImageTitle;
    private int placeHolder;
    private String baseUrl = "";
    private String auth;
    private int selectedImagePosition;

    private MediaGallery(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    public static MediaGallery Builder(Context context, ArrayList<String> images) {
        return new MediaGallery(context, images);
    }

    /**
     * A URL is kept as it is; a path is put after the base URL with exactly one slash between,
     * e.g. ("https://host/", "/img/a.jpg") gives "https://host/img/a.jpg".
     */
    public static String validateImageUrl(String baseUrl, String url) {
        url = url.trim();
        if (url.contains("http")) {
            return url;
        }
        if (url.startsWith("/")) {
            url = url.substring(1);
        }
        return baseUrl.endsWith("/") ? baseUrl + url : baseUrl + "/" + url;
    }

    public MediaGallery backgroundColor(@ColorRes int colorRes) {
        backgroundColor = colorRes;
        return this;
    }

    /** Colour of the close button. */
    public MediaGallery buttonColor(@ColorRes int colorRes) {
        buttonColor = colorRes;
        return this;
    }

    /** Question asked on a long press before the image is saved to the gallery. */
    public MediaGallery saveImageTitle(@StringRes int stringRes) {
        saveImageTitle = stringRes;
        return this;
    }

    /** Shown while an image loads and when it fails. */
    public MediaGallery placeHolder(@DrawableRes int drawableRes) {
        placeHolder = drawableRes;
        return this;
    }

    public MediaGallery setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** Authorization header value for the image requests. */
    public MediaGallery setAuth(String auth) {
        this.auth = auth;
        return this;
    }

    public MediaGallery selectedImagePosition(int position) {
        selectedImagePosition = position;
        return this;
    }

    /** Opens the gallery at the selected image. */
    public void show() {
        Intent intent = new Intent(context, MediaGalleryActivity.class)
                .putStringArrayListExtra(EXTRA_IMAGES, images)
                .putExtra(EXTRA_POSITION, selectedImagePosition)
                .putExtra(EXTRA_BACKGROUND_COLOR, backgroundColor)
                .putExtra(EXTRA_BUTTON_COLOR, buttonColor)
                .putExtra(EXTRA_SAVE_IMAGE_TITLE, saveImageTitle)
                .putExtra(EXTRA_PLACEHOLDER, placeHolder)
                .putExtra(EXTRA_BASE_URL, baseUrl)
                .putExtra(EXTRA_AUTH, auth);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
