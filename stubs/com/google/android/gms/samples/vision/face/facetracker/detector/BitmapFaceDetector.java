// Stand-in for com.google.android.gms.samples.vision.face.facetracker.detector.BitmapFaceDetector
// (the face-tracker sample module the app was built with, which no registry serves). Wraps a
// FaceDetector so each frame's faces are also cut out as Bitmaps for OnFaceBitmapCaptured.
package com.google.android.gms.samples.vision.face.facetracker.detector;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Detects with the wrapped FaceDetector, crops each face box (clamped to the frame) and hands the
 * frame, the largest crop and all crops to the listener, for every frame, with or without faces.
 * The detections go on to the processor as usual.
 */
public class BitmapFaceDetector extends Detector<Face> {

    private static final String TAG = "BitmapFaceDetector";

    private final FaceDetector delegate;
    private volatile OnFaceBitmapCaptured onFaceBitmapCaptured;

    public BitmapFaceDetector(Context context, FaceDetector delegate) {
        this.delegate = delegate;
    }

    public void setOnFaceBitmapCaptured(OnFaceBitmapCaptured onFaceBitmapCaptured) {
        this.onFaceBitmapCaptured = onFaceBitmapCaptured;
    }

    @Override
    public SparseArray<Face> detect(Frame frame) {
        SparseArray<Face> faces = delegate.detect(frame);
        OnFaceBitmapCaptured listener = onFaceBitmapCaptured;
        if (listener != null) {
            Bitmap origin = frame.getBitmap();
            List<Face> ordered = new ArrayList<>();
            for (int i = 0; i < faces.size(); i++) {
                ordered.add(faces.valueAt(i));
            }
            Collections.sort(ordered, (a, b) -> Float.compare(b.getWidth() * b.getHeight(), a.getWidth() * a.getHeight()));
            List<Bitmap> crops = new ArrayList<>();
            for (Face face : ordered) {
                Bitmap crop = crop(origin, face);
                if (crop != null) {
                    crops.add(crop);
                }
            }
            listener.onFaceCaptured(origin, crops.isEmpty() ? null : crops.get(0), crops);
        }
        return faces;
    }

    /**
     * The face box clamped to the frame; null when nothing of it is inside.
     */
    private static Bitmap crop(Bitmap origin, Face face) {
        int left = Math.max(0, (int) face.getPosition().x);
        int top = Math.max(0, (int) face.getPosition().y);
        int right = Math.min(origin.getWidth(), (int) (face.getPosition().x + face.getWidth()));
        int bottom = Math.min(origin.getHeight(), (int) (face.getPosition().y + face.getHeight()));
        if (right <= left || bottom <= top) {
            Log.w(TAG, "Face box outside the frame: " + face.getPosition() + " " + face.getWidth() + "x" + face.getHeight());
            return null;
        }
        return Bitmap.createBitmap(origin, left, top, right - left, bottom - top);
    }

    @Override
    public boolean isOperational() {
        return delegate.isOperational();
    }

    /**
     * Releases the processor and the wrapped detector.
     */
    @Override
    public void release() {
        super.release();
        delegate.release();
    }
}
