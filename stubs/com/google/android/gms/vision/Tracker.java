// Stand-in for com.google.android.gms.vision.Tracker (play-services-vision, which is not on the
// class path: Play services cannot run here). Follows one item over frames.
package com.google.android.gms.vision;

/**
 * Gets the life of one tracked item: new, updated each frame it is seen, missing in a frame, done.
 */
public class Tracker<T> {

    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    public void onMissing(Detector.Detections<T> detections) {
    }

    public void onDone() {
    }
}
