// Stand-in for com.google.android.gms.samples.vision.face.facetracker.ui.camera.CameraSourcePreview
// (the face-tracker sample module the app was built with, which no registry serves). The layout
// holding the camera preview and its GraphicOverlay; it starts and stops the CameraSource.
package com.google.android.gms.samples.vision.face.facetracker.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Lays every child out over its whole area, and runs one CameraSource at a time.
 */
public class CameraSourcePreview extends ViewGroup {

    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the camera and fits the overlay to its frame size. A null source only stops the
     * current one.
     */
    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        if (cameraSource == null) {
            stop();
            return;
        }
        if (this.cameraSource != null && this.cameraSource != cameraSource) {
            this.cameraSource.stop();
        }
        this.cameraSource = cameraSource;
        cameraSource.start();
        if (overlay != null) {
            Size size = cameraSource.getPreviewSize();
            overlay.setCameraInfo(size.getWidth(), size.getHeight());
            overlay.clear();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(0, 0, width, height);
        }
    }
}
