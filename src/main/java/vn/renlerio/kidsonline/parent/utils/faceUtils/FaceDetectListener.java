/*
 * Callbacks for face detection: either no usable face, or the searched image together with each
 * cropped face.
 */
package vn.renlerio.kidsonline.parent.utils.faceUtils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

public interface FaceDetectListener {
    void onNoFaceDetected(Bitmap faces);

    void onFaceDetected(Context ctx, Bitmap imageInput, List<Bitmap> faces);
}
