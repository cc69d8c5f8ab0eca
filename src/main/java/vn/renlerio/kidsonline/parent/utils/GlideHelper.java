/*
 * Loads images into ImageViews through Glide's generated GlideApp API, showing bundled
 * placeholders when there is no url or the load fails. Each loader first sets the placeholder
 * directly when the context is null or the url empty; otherwise validateImageUrl turns relative
 * paths into absolute ones under Constants.BASE_URL, and the request is keyed by that final url,
 * given a 30-second timeout and automatic disk caching. The variants differ in which placeholder
 * they use, whether corners are rounded and, for avatars, a placeholder thumbnail and a
 * BigBitmapTransformation(512) step. hasImage lets callers recognize urls that themselves denote a
 * missing image.
 */
package vn.renlerio.kidsonline.parent.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import vn.renlerio.kidsonline.parent.R;

public class GlideHelper {
    static final String FAKE_URL = "http://thuvienanhdep.net/wp-content/uploads/2016/10/" +
            "hinh-anh-dep-nhat-the-gioi-ve-su-hoan-hao-khien-moi-nguoi-ngo-ngang2.jpg";

    /**
     * Case-insensitive: a url containing "NoImage" or "no_image" counts as no image, as do null
     * and empty strings.
     */
    public static boolean hasImage(String url) {
        return !TextUtils.isEmpty(url) && !url.toLowerCase().contains("noimage") && !url.toLowerCase().contains("no_image");
    }

    /**
     * Glide request timeout in milliseconds, i.e. 30 seconds.
     */
    static final int TIMEOUT = 30000;


    public static void load(Context context, String url, ImageView into) {
        // A finishing Activity also gets the placeholder instead of starting a Glide request bound
        // to that Activity's lifecycle.
        if (context == null || TextUtils.isEmpty(url) || (context instanceof Activity && ((Activity) context).isFinishing())) {
            into.setImageResource(R.drawable.no_image);
        } else {
            url = validateImageUrl(url);
            GlideApp
                    .with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(getNoImageRequest(context, 0))
                    .fallback(R.drawable.no_image)
                    .signature(new ObjectKey(url))
                    .timeout(TIMEOUT)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(into);
        }
    }

    /**
     * Glide no image request
     *
     * @param context
     * @param radius corner radius in dp, rounded only when greater than 0
     */
    public static GlideRequest<Drawable> getNoImageRequest(Context context, float radius) {
        GlideRequest<Drawable> req = GlideApp
                .with(context)
                .load(R.drawable.no_image);
        // The dp radius is converted to pixels, and CenterCrop runs first so the placeholder fills
        // the view before its corners are cut.
        if (radius > 0) {
            req.transform(new CenterCrop(), new RoundedCorners((int) UIUtil.dpToPx(context, radius)));
        }
        return req;
    }


    /***
     * @param radius corner radius in dp, rounded only when greater than 0
     */
    public static void load(Context context, String url, ImageView into, float radius) {
        int noImage = R.drawable.no_image;
        // Unlike the three-argument load, a finishing Activity is not checked here.
        if (context == null || TextUtils.isEmpty(url)) {
            into.setImageResource(noImage);
        } else {
            url = validateImageUrl(url);
            GlideRequest<Drawable> req = GlideApp
                    .with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(getNoImageRequest(context, radius))
                    .fallback(noImage)
                    .timeout(TIMEOUT)
                    .signature(new ObjectKey(url))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // The main image gets the same crop and rounding that getNoImageRequest gave the error
            // image, so success and failure look alike.
            if (radius > 0) {
                req.transform(new CenterCrop(), new RoundedCorners((int) UIUtil.dpToPx(context, radius)));
            }
            req.into(into);
        }
    }

    /***
     * @param radius corner radius in dp
     */
    public static void loadAvatar(Context context, String url, ImageView into, float radius) {
        int noImage = R.drawable.ic_no_avatar;
        if (context == null || TextUtils.isEmpty(url)) {
            into.setImageResource(noImage);
        } else {
            url = validateImageUrl(url);
            // RoundedCorners takes pixels, so the dp radius is converted first. The same instance
            // rounds the thumbnail, the error image and the result. A radius below one pixel leaves
            // square corners.
            int radiusPx = ConvertUtils.dp2px(radius);
            BitmapTransformation roundedCorners = radiusPx > 0 ? new RoundedCorners(radiusPx) : new CenterCrop();
            GlideApp
                    .with(context)
                    .load(url)
                    .thumbnail(GlideApp.with(context).load(noImage).transform(new CenterCrop(), roundedCorners))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .timeout(TIMEOUT)
                    .error(GlideApp.with(context).load(noImage).transform(new CenterCrop(), roundedCorners))
                    .fallback(R.drawable.ic_no_avatar)
                    .apply(new RequestOptions()
                            .transform(
                                    new BigBitmapTransformation(512),
                                    new CenterCrop(),
                                    roundedCorners
                            )
                    )
                    .signature(new ObjectKey(url))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(into);
        }
    }

    /**
     * Load user avatar
     */
    public static void loadAvatar(Context context, String url, ImageView into) {
        int noImage = R.drawable.ic_no_avatar;
        if (context == null || TextUtils.isEmpty(url)) {
            into.setImageResource(noImage);
        } else {
            url = validateImageUrl(url);
            GlideApp
                    .with(context)
                    .load(url)
                    .thumbnail(GlideApp.with(context).load(noImage))
                    .error(GlideApp.with(context).load(noImage))
                    .timeout(TIMEOUT)
                    .fallback(R.drawable.ic_no_avatar)
                    .apply(new RequestOptions()
                            .transform(
                                    new BigBitmapTransformation(512)
                            )
                    )
                    .signature(new ObjectKey(url))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(into);
        }
    }

    /**
     * Any trimmed url containing "http" anywhere, https included, is returned as is; otherwise a
     * leading slash is removed and the path joined to BASE_URL with one separator, so "/img/a.jpg"
     * and "img/a.jpg" give the same result.
     */
    public static String validateImageUrl(String url) {
        url = url.trim();
        if (url.contains("http")) {
            return url;
        }
        if (url.startsWith("/")) {
            // replaceFirst removes only the first slash, and since "/" has no special meaning as a
            // regex it matches literally.
            url = url.replaceFirst("/", "");
        }
        if (Constants.BASE_URL.endsWith("/")) {
            url = Constants.BASE_URL + url;
        } else {
            url = Constants.BASE_URL + "/" + url;
        }

        return url;
    }
}
