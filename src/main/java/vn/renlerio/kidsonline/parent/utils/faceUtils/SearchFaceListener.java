/*
 * Callback for a Rekognition face search by image, reporting either the result with its face
 * matches or the error raised.
 */
package vn.renlerio.kidsonline.parent.utils.faceUtils;

import com.amazonaws.services.rekognition.model.FaceMatch;
import com.amazonaws.services.rekognition.model.SearchFacesByImageResult;

import java.util.List;

public interface SearchFaceListener {
    void onDone(SearchFacesByImageResult searchResultFace, List<FaceMatch> faceMatches);
    void onError(Throwable throwable);
}
