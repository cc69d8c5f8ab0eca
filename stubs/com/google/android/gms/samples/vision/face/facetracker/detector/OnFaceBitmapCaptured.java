// Stand-in for com.google.android.gms.samples.vision.face.facetracker.detector.OnFaceBitmapCaptured
// (the face-tracker sample module the app was built with, which no registry serves). Callback of
// BitmapFaceDetector.
package com.google.android.gms.samples.vision.face.facetracker.detector;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Gets every camera frame with the faces cut out of it.
 */
public interface OnFaceBitmapCaptured {

    /**
     * @param originBitmap the whole frame
     * @param faceBitmap   the largest face cut out, or null when the frame has no face
     * @param faceList     every face cut out, largest first; empty when there is none
     */
    void onFaceCaptured(Bitmap originBitmap, Bitmap faceBitmap, List<Bitmap> faceList);
}
