// Stand-in for com.google.android.gms.vision.face.LargestFaceFocusingProcessor (play-services-vision,
// which is not on the class path: Play services cannot run here). Follows the largest face of each
// frame with one Tracker.
package com.google.android.gms.vision.face;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;

/**
 * Picks the largest face of each frame and tells the tracker: onNewItem when a face with a new id
 * is picked (after onDone for the one before), onUpdate for every frame it is in, onMissing for a
 * frame with no face, onDone on release.
 */
public class LargestFaceFocusingProcessor implements Detector.Processor<Face> {

    private final Detector<Face> detector;
    private final Tracker<Face> tracker;
    private int focusId = -1;
    private boolean focused;

    public LargestFaceFocusingProcessor(Detector<Face> detector, Tracker<Face> tracker) {
        this.detector = detector;
        this.tracker = tracker;
    }

    @Override
    public synchronized void receiveDetections(Detector.Detections<Face> detections) {
        SparseArray<Face> faces = detections.getDetectedItems();
        Face largest = null;
        for (int i = 0; i < faces.size(); i++) {
            Face face = faces.valueAt(i);
            if (largest == null || face.getWidth() * face.getHeight() > largest.getWidth() * largest.getHeight()) {
                largest = face;
            }
        }
        if (largest == null) {
            if (focused) {
                tracker.onMissing(detections);
            }
            return;
        }
        if (!focused || largest.getId() != focusId) {
            if (focused) {
                tracker.onDone();
            }
            focusId = largest.getId();
            focused = true;
            tracker.onNewItem(focusId, largest);
        }
        tracker.onUpdate(detections, largest);
    }

    @Override
    public synchronized void release() {
        if (focused) {
            tracker.onDone();
            focused = false;
        }
    }
}
