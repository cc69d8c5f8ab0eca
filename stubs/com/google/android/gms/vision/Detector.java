// Stand-in for com.google.android.gms.vision.Detector (play-services-vision, which is not on the
// class path: Play services cannot run here). Runs detect on each frame a CameraSource feeds and
// hands the result to the processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Finds items of type T in a frame. Items are keyed by id.
 */
public abstract class Detector<T> {

    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    /**
     * Receives the detections of every frame passed to receiveFrame. A new processor replaces the
     * old one, which is released.
     */
    public void setProcessor(Processor<T> processor) {
        synchronized (this) {
            if (this.processor != null && this.processor != processor) {
                this.processor.release();
            }
            this.processor = processor;
        }
    }

    /**
     * Detects in the frame and gives the result to the processor, if any.
     */
    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        Processor<T> current;
        synchronized (this) {
            current = processor;
        }
        if (current != null) {
            current.receiveDetections(new Detections<>(items));
        }
    }

    /**
     * Releases the processor.
     */
    public void release() {
        synchronized (this) {
            if (processor != null) {
                processor.release();
                processor = null;
            }
        }
    }

    /**
     * Gets the detections of each frame.
     */
    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    /**
     * What was found in one frame.
     */
    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
