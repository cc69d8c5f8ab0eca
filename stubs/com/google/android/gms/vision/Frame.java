// Stand-in for com.google.android.gms.vision.Frame (play-services-vision, which is not on the class
// path: Play services cannot run here). A frame is one picture, held as a Bitmap.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

/**
 * One picture handed to a Detector.
 */
public class Frame {

    private final Bitmap bitmap;

    private Frame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /**
         * Fails when no bitmap was set, as a frame without pixels cannot be searched.
         */
        public Frame build() {
            if (bitmap == null) {
                throw new IllegalStateException("Missing image data: call setBitmap first");
            }
            return new Frame(bitmap);
        }
    }
}
