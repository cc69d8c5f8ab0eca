/*
 * Callback that receives an original bitmap together with a face bitmap when face work is done.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto;

import android.graphics.Bitmap;

public interface FaceAsyncTaskListener {
    void onDone(Bitmap originBitmap, Bitmap faceBitmap);
}
