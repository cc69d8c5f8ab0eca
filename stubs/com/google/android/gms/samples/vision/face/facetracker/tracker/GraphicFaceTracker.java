// Stand-in for com.google.android.gms.samples.vision.face.facetracker.tracker.GraphicFaceTracker (the
// face-tracker sample module the app was built with, which no registry serves). Shows the tracked
// face as a box on the GraphicOverlay.
package com.google.android.gms.samples.vision.face.facetracker.tracker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.samples.vision.face.facetracker.ui.camera.GraphicOverlay;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;

/**
 * Draws a box around the face while it is seen and removes it when the face is missing or done.
 */
public class GraphicFaceTracker extends Tracker<Face> {

    private final GraphicOverlay overlay;
    private final FaceGraphic faceGraphic;

    public GraphicFaceTracker(GraphicOverlay overlay) {
        this.overlay = overlay;
        this.faceGraphic = new FaceGraphic(overlay);
    }

    @Override
    public void onNewItem(int id, Face face) {
        faceGraphic.setFace(face);
    }

    @Override
    public void onUpdate(Detector.Detections<Face> detections, Face face) {
        overlay.add(faceGraphic);
        faceGraphic.setFace(face);
    }

    @Override
    public void onMissing(Detector.Detections<Face> detections) {
        overlay.remove(faceGraphic);
    }

    @Override
    public void onDone() {
        overlay.remove(faceGraphic);
    }

    /**
     * The box of the latest face.
     */
    private static class FaceGraphic extends GraphicOverlay.Graphic {
        private final Paint boxPaint = new Paint();
        private volatile Face face;

        FaceGraphic(GraphicOverlay overlay) {
            super(overlay);
            boxPaint.setColor(Color.GREEN);
            boxPaint.setStyle(Paint.Style.STROKE);
            boxPaint.setStrokeWidth(5f);
        }

        void setFace(Face face) {
            this.face = face;
            postInvalidate();
        }

        @Override
        public void draw(Canvas canvas) {
            Face current = face;
            if (current == null) {
                return;
            }
            float left = scaleX(current.getPosition().x);
            float top = scaleY(current.getPosition().y);
            canvas.drawRect(left, top, left + scaleX(current.getWidth()), top + scaleY(current.getHeight()), boxPaint);
        }
    }
}
