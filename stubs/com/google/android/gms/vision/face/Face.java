// Stand-in for com.google.android.gms.vision.face.Face (play-services-vision, which is not on the
// class path: Play services cannot run here). A face found by the stand-in FaceDetector: a box,
// with no angles or classifications (those are reported as upright and uncomputed).
package com.google.android.gms.vision.face;

import android.graphics.PointF;

/**
 * One face: its id and its box in frame pixels.
 */
public class Face {

    /**
     * Returned by the probability getters: the stand-in detector cannot judge smiles or eyes.
     */
    public static final float UNCOMPUTED_PROBABILITY = -1.0f;

    private final int id;
    private final PointF position;
    private final float width;
    private final float height;

    Face(int id, PointF position, float width, float height) {
        this.id = id;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    public int getId() {
        return id;
    }

    /**
     * Top-left corner of the face box.
     */
    public PointF getPosition() {
        return new PointF(position.x, position.y);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Head turn; 0, as the detector cannot measure it.
     */
    public float getEulerY() {
        return 0f;
    }

    /**
     * Head tilt; 0 (upright), as the detector cannot measure it.
     */
    public float getEulerZ() {
        return 0f;
    }

    public float getIsSmilingProbability() {
        return UNCOMPUTED_PROBABILITY;
    }

    public float getIsLeftEyeOpenProbability() {
        return UNCOMPUTED_PROBABILITY;
    }

    public float getIsRightEyeOpenProbability() {
        return UNCOMPUTED_PROBABILITY;
    }
}
