/*
 * Callback for a face-indexing request: gets the full result with its indexed face records and
 * unindexed faces, or the exception on failure.
 */
package vn.renlerio.kidsonline.parent.utils.faceUtils;

import com.amazonaws.services.rekognition.model.FaceRecord;
import com.amazonaws.services.rekognition.model.IndexFacesResult;
import com.amazonaws.services.rekognition.model.UnindexedFace;

import java.util.List;

public interface IndexFaceListener {
    void onDone(IndexFacesResult resultIndexFace, List<FaceRecord> faceRecordList, List<UnindexedFace> unindexedFaces);
    void onError(Exception error);
}
