/*
 * A Glide transformation whose identity is its maxSize. Equality, hash and disk cache key all
 * combine the class ID with maxSize, so requests with the same limit share cached results and
 * different limits do not.
 */
package vn.renlerio.kidsonline.parent.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Scales a bitmap down, keeping its proportions, so that its longer side is at most maxSize
 * pixels. Smaller bitmaps are returned as they are.
 */
public class BigBitmapTransformation extends BitmapTransformation {

    private static final String ID = "vn.renlerio.kidsonline.parent.utils.BigBitmapTransformation";

    private final int maxSize;

    public BigBitmapTransformation(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int longer = Math.max(toTransform.getWidth(), toTransform.getHeight());
        if (longer <= maxSize) return toTransform;
        // Glide's outWidth and outHeight are not used. Example: a 4000x3000 bitmap with maxSize
        // 1000 gives scale 0.25 and a 1000x750 result.
        float scale = (float) maxSize / longer;
        return Bitmap.createScaledBitmap(toTransform, Math.round(toTransform.getWidth() * scale),
                Math.round(toTransform.getHeight() * scale), true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BigBitmapTransformation && ((BigBitmapTransformation) o).maxSize == maxSize;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + maxSize;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The UTF-8 bytes of ID followed by maxSize, e.g. ID plus "1000".
        messageDigest.update((ID + maxSize).getBytes(Charset.forName("UTF-8")));
    }
}
