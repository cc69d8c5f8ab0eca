// Stand-in for com.google.android.gms.vision.CameraSource (play-services-vision, which is not on the
// class path: Play services cannot run here). The camera is a device: while started it feeds the
// picture in the file named by the system property "camera.picture" to its detector as frames, at
// the requested frame rate, on its own thread. The file is read again when it or the property
// changes.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.images.Size;

import java.io.File;
import java.io.IOException;

/**
 * Camera feeding a Detector. Each frame is the picture decoded with the largest power-of-two
 * reduction that keeps it at least the requested preview size.
 */
public class CameraSource {

    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    /**
     * System property naming the picture file the camera sees.
     */
    public static final String PICTURE_PROPERTY = "camera.picture";

    private static final String TAG = "CameraSource";

    private final Detector<?> detector;
    private final int requestedWidth;
    private final int requestedHeight;
    private final float requestedFps;

    private Thread frameThread;
    private volatile boolean running;

    private String picturePath;
    private long pictureModified;
    private Bitmap picture;

    private CameraSource(Builder builder) {
        this.detector = builder.detector;
        this.requestedWidth = builder.requestedWidth;
        this.requestedHeight = builder.requestedHeight;
        this.requestedFps = builder.requestedFps;
    }

    /**
     * Opens the camera and starts feeding frames. Fails when the picture setting names no
     * readable picture, as opening a missing camera fails. Starting a started camera does nothing.
     */
    public synchronized CameraSource start() throws IOException {
        if (running) {
            return this;
        }
        if (!loadPicture()) {
            throw new IOException("No camera picture: " + PICTURE_PROPERTY + " = " + System.getProperty(PICTURE_PROPERTY));
        }
        running = true;
        frameThread = new Thread(this::feedFrames, "CameraSource frames");
        frameThread.setDaemon(true);
        frameThread.start();
        return this;
    }

    /**
     * Stops the frames and waits for the one in progress.
     */
    public void stop() {
        Thread thread;
        synchronized (this) {
            running = false;
            thread = frameThread;
            frameThread = null;
        }
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Stops the camera and releases the detector with its processor.
     */
    public void release() {
        stop();
        detector.release();
    }

    /**
     * Size of the frames; null before the first start.
     */
    public synchronized Size getPreviewSize() {
        return picture == null ? null : new Size(picture.getWidth(), picture.getHeight());
    }

    private void feedFrames() {
        long frameMillis = (long) Math.max(1, 1000f / requestedFps);
        while (running) {
            long begin = System.currentTimeMillis();
            Bitmap frameBitmap;
            synchronized (this) {
                if (!loadPicture()) {
                    Log.w(TAG, "Picture unreadable, keeping the last one: " + System.getProperty(PICTURE_PROPERTY));
                }
                frameBitmap = picture;
            }
            try {
                detector.receiveFrame(new Frame.Builder().setBitmap(frameBitmap).build());
            } catch (RuntimeException e) {
                Log.e(TAG, "Frame processing failed", e);
            }
            long wait = frameMillis - (System.currentTimeMillis() - begin);
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * Decodes the picture when the setting or the file changed. False when it names no readable
     * picture.
     */
    private boolean loadPicture() {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        if (picture != null && path.equals(picturePath) && file.lastModified() == pictureModified) {
            return true;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= requestedWidth && bounds.outHeight / (sample * 2) >= requestedHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return false;
        }
        picture = decoded;
        picturePath = path;
        pictureModified = file.lastModified();
        return true;
    }

    public static class Builder {
        private final Detector<?> detector;
        private int requestedWidth = 1024;
        private int requestedHeight = 768;
        private float requestedFps = 30.0f;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.requestedWidth = width;
            this.requestedHeight = height;
            return this;
        }

        /**
         * Both facings see the same picture; the setting is accepted.
         */
        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            this.requestedFps = fps;
            return this;
        }

        /**
         * The picture is always sharp; the setting is accepted.
         */
        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(this);
        }
    }
}
