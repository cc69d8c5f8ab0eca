// Stand-in for com.google.android.gms.samples.vision.face.facetracker.ui.camera.GraphicOverlay (the
// face-tracker sample module the app was built with, which no registry serves). A View drawn over
// the camera preview, holding graphics placed in frame coordinates.
package com.google.android.gms.samples.vision.face.facetracker.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its graphics scaled from frame size (setCameraInfo) to its own size. Graphics may be
 * added and removed from any thread.
 */
public class GraphicOverlay extends View {

    private final Object lock = new Object();
    private final List<Graphic> graphics = new ArrayList<>();
    private int previewWidth;
    private int previewHeight;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Something drawn over the preview, placed in frame coordinates.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * A horizontal frame length in view pixels.
         */
        public float scaleX(float horizontal) {
            return horizontal * overlay.widthScale();
        }

        /**
         * A vertical frame length in view pixels.
         */
        public float scaleY(float vertical) {
            return vertical * overlay.heightScale();
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            if (!graphics.contains(graphic)) {
                graphics.add(graphic);
            }
        }
        postInvalidate();
    }

    public void remove(Graphic graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    /**
     * Size of the camera frames the graphics are placed in.
     */
    public void setCameraInfo(int previewWidth, int previewHeight) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
        }
        postInvalidate();
    }

    private float widthScale() {
        synchronized (lock) {
            return previewWidth > 0 ? (float) getWidth() / previewWidth : 1f;
        }
    }

    private float heightScale() {
        synchronized (lock) {
            return previewHeight > 0 ? (float) getHeight() / previewHeight : 1f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Graphic> snapshot;
        synchronized (lock) {
            snapshot = new ArrayList<>(graphics);
        }
        for (Graphic graphic : snapshot) {
            graphic.draw(canvas);
        }
    }
}
