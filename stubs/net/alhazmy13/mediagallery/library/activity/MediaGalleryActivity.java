/*
 * STAND-IN: replaces the gallery screen of the MediaGallery library (net.alhazmy13.mediagallery),
 * which no registry serves. Written from the app's calls to MediaGallery only, over a plain
 * android.app.Activity, androidx ViewPager and Glide. Must be declared in the app's manifest.
 */
package net.alhazmy13.mediagallery.library.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

/**
 * Full-screen, swipeable images on the chosen background, opened at the selected one, with a close
 * button in the chosen colour. A long press asks the save question and, on yes, saves the image
 * to the device's pictures.
 */
public class MediaGalleryActivity extends Activity {
    private ArrayList<String> images;
    private String baseUrl;
    private String auth;
    private int placeHolder;
    private int saveImageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        images = intent.getStringArrayListExtra(MediaGallery.EXTRA_IMAGES);
        baseUrl = intent.getStringExtra(MediaGallery.EXTRA_BASE_URL);
        auth = intent.getStringExtra(MediaGallery.EXTRA_AUTH);
        placeHolder = intent.getIntExtra(MediaGallery.EXTRA_PLACEHOLDER, 0);
        saveImageTitle = intent.getIntExtra(MediaGallery.EXTRA_SAVE_IMAGE_TITLE, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(getColor(intent.getIntExtra(MediaGallery.EXTRA_BACKGROUND_COLOR, android.R.color.black)));

        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new ImagesAdapter());
        pager.setCurrentItem(intent.getIntExtra(MediaGallery.EXTRA_POSITION, 0), false);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageButton close = new ImageButton(this);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setColorFilter(getColor(intent.getIntExtra(MediaGallery.EXTRA_BUTTON_COLOR, android.R.color.white)));
        close.setBackground(null);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        setContentView(root);
    }

    /** The image's URL, wrapped with the Authorization header when an auth value was given. */
    private Object model(int position) {
        String url = MediaGallery.validateImageUrl(baseUrl, images.get(position));
        if (TextUtils.isEmpty(auth)) {
            return url;
        }
        return new GlideUrl(url, new LazyHeaders.Builder().addHeader("Authorization", auth).build());
    }

    private void askSave(int position) {
        new AlertDialog.Builder(this)
                .setMessage(saveImageTitle)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> save(position))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    /** Loads the full image and inserts it into MediaStore, named after the URL's last segment. */
    private void save(int position) {
        String name = Uri.parse(MediaGallery.validateImageUrl(baseUrl, images.get(position))).getLastPathSegment();
        Glide.with(this).asBitmap().load(model(position)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, name, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(MediaGalleryActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(MediaGalleryActivity.this)
                    .load(model(position))
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .into(imageView);
            if (saveImageTitle != 0) {
                imageView.setOnLongClickListener(v -> {
                    askSave(position);
                    return true;
                });
            }
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
