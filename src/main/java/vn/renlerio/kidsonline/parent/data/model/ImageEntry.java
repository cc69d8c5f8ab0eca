package vn.renlerio.kidsonline.parent.data.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import java.io.IOException;

import vn.renlerio.kidsonline.parent.utils.CommonUtils;

/**
 * An image file picked or captured on the device. The pixels are read from the file only when
 * getBitmap or getBase64 is called, scaled down to maxDimen when one is set and turned upright
 * by the file's EXIF orientation.
 */
public class ImageEntry {
    private final String path;
    /**
     * Epoch seconds.
     */
    private final long dateAdded;
    /**
     * Longest side allowed, in pixels; 0 keeps the file's size.
     */
    private int maxDimen;

    private ImageEntry(Builder builder) {
        path = builder.path;
        dateAdded = builder.dateAdded;
    }

    public String getPath() {
        return path;
    }

    public void setMaxDimen(int maxDimen) {
        this.maxDimen = maxDimen;
    }

    /**
     * Null when the file cannot be decoded.
     */
    public Bitmap getBitmap() {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);

        BitmapFactory.Options options = new BitmapFactory.Options();
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (maxDimen > 0) {
            // Halves while the result stays at least maxDimen, so the exact scaling below only
            // shrinks.
            int sampleSize = 1;
            while (longest / (sampleSize * 2) >= maxDimen) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        if (maxDimen > 0 && Math.max(width, height) > maxDimen) {
            float scale = (float) maxDimen / Math.max(width, height);
            matrix.postScale(scale, scale);
        }
        int degrees = getRotationDegrees();
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * The bitmap as JPEG bytes in Base64 without line breaks; null when the file cannot be
     * decoded.
     */
    public String getBase64() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return null;
        }
        byte[] jpeg = CommonUtils.bitmapToByteArray(bitmap);
        bitmap.recycle();
        return Base64.encodeToString(jpeg, Base64.NO_WRAP);
    }

    /**
     * 0 when the file has no EXIF orientation or it cannot be read.
     */
    private int getRotationDegrees() {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static final class Builder {
        private final String path;
        private long dateAdded;

        private Builder(String path) {
            this.path = path;
        }

        public static Builder from(String path) {
            return new Builder(path);
        }

        /**
         * Epoch seconds.
         */
        public Builder dateAdded(long dateAdded) {
            this.dateAdded = dateAdded;
            return this;
        }

        public ImageEntry build() {
            return new ImageEntry(this);
        }
    }
}
