// Stand-in for com.google.android.gms.vision.face.FaceDetector (play-services-vision, which is not
// on the class path: Play services cannot run here). Finds at most one face, from the pixels: the
// largest connected patch of skin-coloured pixels (a plain RGB rule), when it covers enough of the
// picture.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import skinpatch.SkinPatch;

/**
 * Skin-colour face finder (SkinPatch). The picture is sampled on a grid of about 160 cells along
 * the long side in FAST_MODE, 320 in ACCURATE_MODE. With tracking on, a face seen in the previous
 * frame keeps its id.
 */
public class FaceDetector extends Detector<Face> {

    public static final int NO_LANDMARKS = 0;
    public static final int ALL_LANDMARKS = 1;
    public static final int NO_CLASSIFICATIONS = 0;
    public static final int ALL_CLASSIFICATIONS = 1;
    public static final int FAST_MODE = 0;
    public static final int ACCURATE_MODE = 1;

    private final boolean trackingEnabled;
    private final int gridSize;

    private int nextId = 0;
    private int trackedId = -1;

    private FaceDetector(boolean trackingEnabled, int mode) {
        this.trackingEnabled = trackingEnabled;
        this.gridSize = mode == ACCURATE_MODE ? 320 : 160;
    }

    /**
     * Keyed by face id; empty when no face is found.
     */
    @Override
    public synchronized SparseArray<Face> detect(Frame frame) {
        SparseArray<Face> faces = new SparseArray<>();
        Face face = findFace(frame.getBitmap());
        if (face == null) {
            trackedId = -1;
            return faces;
        }
        faces.put(face.getId(), face);
        return faces;
    }

    private Face findFace(Bitmap bitmap) {
        int[] box = SkinPatch.find(bitmap.getWidth(), bitmap.getHeight(), gridSize, bitmap::getPixel);
        if (box == null) {
            return null;
        }
        int id;
        if (trackingEnabled && trackedId >= 0) {
            id = trackedId;
        } else {
            id = nextId++;
        }
        trackedId = id;
        return new Face(id, new PointF(box[0], box[1]), box[2], box[3]);
    }

    public static class Builder {
        private boolean trackingEnabled = true;
        private int mode = FAST_MODE;

        public Builder(Context context) {
        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
            return this;
        }

        /**
         * Landmarks are not found by the stand-in; the setting is accepted.
         */
        public Builder setLandmarkType(int landmarkType) {
            return this;
        }

        /**
         * FAST_MODE or ACCURATE_MODE: ACCURATE_MODE samples on a finer grid.
         */
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Classifications are not computed by the stand-in; Face reports them as uncomputed.
         */
        public Builder setClassificationType(int classificationType) {
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector(trackingEnabled, mode);
        }
    }
}
