/*
 * Callback for an S3 upload: relays transfer state, progress and errors, and on completion adds a
 * public URL and a Rekognition S3Object naming the key.
 */
package vn.renlerio.kidsonline.parent.utils.faceUtils;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.rekognition.model.S3Object;

public interface S3Listener {
    void onStateChanged(int id, TransferState state);
    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);
    void onError(int id, Exception e);
    void onCompleted(int id, TransferState state, String url, S3Object s3Object);
}
