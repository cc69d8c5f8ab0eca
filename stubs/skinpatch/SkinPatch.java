// Part of the stand-ins: the plain face finder that the Play services vision stand-in
// (com.google.android.gms.vision.face.FaceDetector) and the AWS stand-in (awsstub.AwsStubServer)
// share. It is not face detection: it takes the largest patch of skin-coloured pixels.
package skinpatch;

import java.util.function.IntBinaryOperator;

/**
 * Finds the largest 4-connected patch of skin-coloured cells on a grid of about gridSize cells
 * along the picture's long side. The patch counts as a face when it holds at least
 * MIN_SKIN_FRACTION of all cells.
 */
public final class SkinPatch {

    public static final float MIN_SKIN_FRACTION = 0.02f;

    private SkinPatch() {
    }

    /**
     * The patch's box in pixels as {x, y, width, height}, or null when there is none.
     * pixelAt gives the ARGB colour at (x, y).
     */
    public static int[] find(int width, int height, int gridSize, IntBinaryOperator pixelAt) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        int step = Math.max(1, (Math.max(width, height) + gridSize - 1) / gridSize);
        int cols = (width + step - 1) / step;
        int rows = (height + step - 1) / step;
        boolean[] skin = new boolean[cols * rows];
        for (int gy = 0; gy < rows; gy++) {
            for (int gx = 0; gx < cols; gx++) {
                skin[gy * cols + gx] = isSkin(pixelAt.applyAsInt(gx * step, gy * step));
            }
        }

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
                int[] neighbours = {
                        x > 0 ? cell - 1 : -1,
                        x < cols - 1 ? cell + 1 : -1,
                        y > 0 ? cell - cols : -1,
                        y < rows - 1 ? cell + cols : -1};
                for (int next : neighbours) {
                    if (next >= 0 && skin[next] && !seen[next]) {
                        seen[next] = true;
                        stack[size++] = next;
                    }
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
        return new int[]{x, y, Math.min(width, (bestRight + 1) * step) - x, Math.min(height, (bestBottom + 1) * step) - y};
    }

    /**
     * The RGB skin rule for daylight pictures: red dominant, enough spread between channels.
     */
    private static boolean isSkin(int pixel) {
        if ((pixel >>> 24) < 128) {
            return false;
        }
        int r = (pixel >> 16) & 0xff;
        int g = (pixel >> 8) & 0xff;
        int b = pixel & 0xff;
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20
                && max - min > 15
                && Math.abs(r - g) > 15
                && r > g && r > b;
    }
}
