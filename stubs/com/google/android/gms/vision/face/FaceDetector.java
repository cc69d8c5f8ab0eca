// Stand-in for com.google.android.gms.vision.face.FaceDetector (play-services-vision, which is not
// on the class path: Play services cannot run here). Finds at most one face, from the pixels: the
// largest connected patch of skin-coloured pixels (a plain RGB rule), when it covers enough of the
// picture.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

/**
 * Skin-colour face finder. The picture is sampled on a grid (about 160 cells along the long side
 * in FAST_MODE, 320 in ACCURATE_MODE); the largest 4-connected patch of skin cells is the face when
 * it holds at least MIN_SKIN_FRACTION of all cells. With tracking on, a face seen in the previous
 * frame keeps its id.
 */
public class FaceDetector extends Detector<Face> {

    public static final int NO_LANDMARKS = 0;
    public static final int ALL_LANDMARKS = 1;
    public static final int NO_CLASSIFICATIONS = 0;
    public static final int ALL_CLASSIFICATIONS = 1;
    public static final int FAST_MODE = 0;
    public static final int ACCURATE_MODE = 1;

    /**
     * Share of the sampled cells a skin patch needs to count as a face.
     */
    static final float MIN_SKIN_FRACTION = 0.02f;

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
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        int step = Math.max(1, (Math.max(width, height) + gridSize - 1) / gridSize);
        int cols = (width + step - 1) / step;
        int rows = (height + step - 1) / step;

        boolean[] skin = new boolean[cols * rows];
        int[] row = new int[width];
        for (int gy = 0; gy < rows; gy++) {
            bitmap.getPixels(row, 0, width, 0, gy * step, width, 1);
            for (int gx = 0; gx < cols; gx++) {
                skin[gy * cols + gx] = isSkin(row[gx * step]);
            }
        }

        // Largest 4-connected patch of skin cells and its box, in cells.
        boolean[] seen = new boolean[skin.length];
        int[] stack = new int[skin.length];
        int bestCount = 0;
        int bestLeft = 0, bestTop = 0, bestRight = 0, bestBottom = 0;
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || seen[start]) {
                continue;
            }
            int count = 0;
            int left = cols, top = rows, right = -1, bottom = -1;
            int size = 0;
            stack[size++] = start;
            seen[start] = true;
            while (size > 0) {
                int cell = stack[--size];
                int x = cell % cols;
                int y = cell / cols;
                count++;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                if (x > 0 && skin[cell - 1] && !seen[cell - 1]) {
                    seen[cell - 1] = true;
                    stack[size++] = cell - 1;
                }
                if (x < cols - 1 && skin[cell + 1] && !seen[cell + 1]) {
                    seen[cell + 1] = true;
                    stack[size++] = cell + 1;
                }
                if (y > 0 && skin[cell - cols] && !seen[cell - cols]) {
                    seen[cell - cols] = true;
                    stack[size++] = cell - cols;
                }
                if (y < rows - 1 && skin[cell + cols] && !seen[cell + cols]) {
                    seen[cell + cols] = true;
                    stack[size++] = cell + cols;
                }
            }
            if (count > bestCount) {
                bestCount = count;
                bestLeft = left;
                bestTop = top;
                bestRight = right;
                bestBottom = bottom;
            }
        }
        if (bestCount == 0 || bestCount < MIN_SKIN_FRACTION * skin.length) {
            return null;
        }

        int x = bestLeft * step;
        int y = bestTop * step;
        int faceWidth = Math.min(width, (bestRight + 1) * step) - x;
        int faceHeight = Math.min(height, (bestBottom + 1) * step) - y;
        int id;
        if (trackingEnabled && trackedId >= 0) {
            id = trackedId;
        } else {
            id = nextId++;
        }
        trackedId = id;
        return new Face(id, new PointF(x, y), faceWidth, faceHeight);
    }

    /**
     * The RGB skin rule for daylight pictures: red dominant, enough spread between channels.
     */
    private static boolean isSkin(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20
                && max - min > 15
                && Math.abs(r - g) > 15
                && r > g && r > b;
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
