/*
 * Finds faces on the device with Google Mobile Vision and calls AWS Rekognition to index and
 * search them. detectFace moves the image's bitmap to a computation thread, detects and crops
 * faces there, and reports through FaceDetectListener. The two AsyncTasks each make one
 * Rekognition call in the background and, when the target collection is missing, create it and
 * retry once. They read their listener from the execute arguments, report errors from the
 * background thread and deliver successful results on the main thread in onPostExecute.
 */
package vn.renlerio.kidsonline.parent.utils.faceUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.rekognition.AmazonRekognition;
import com.amazonaws.services.rekognition.model.FaceMatch;
import com.amazonaws.services.rekognition.model.FaceRecord;
import com.amazonaws.services.rekognition.model.Image;
import com.amazonaws.services.rekognition.model.IndexFacesRequest;
import com.amazonaws.services.rekognition.model.IndexFacesResult;
import com.amazonaws.services.rekognition.model.QualityFilter;
import com.amazonaws.services.rekognition.model.ResourceNotFoundException;
import com.amazonaws.services.rekognition.model.S3Object;
import com.amazonaws.services.rekognition.model.SearchFacesByImageRequest;
import com.amazonaws.services.rekognition.model.SearchFacesByImageResult;
import com.amazonaws.services.rekognition.model.UnindexedFace;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import vn.renlerio.kidsonline.parent.data.model.ImageEntry;
import vn.renlerio.kidsonline.parent.utils.LogUtils;

public class FaceUtils {
    /**
     * image.getBitmap() runs on the thread that subscribes, since there is no subscribeOn; only
     * detection moves to the computation scheduler, so listener callbacks arrive on that thread,
     * and a failure while getting the bitmap reaches onError as no face with a null bitmap.
     */
    public static void detectFace(Context ctx, ImageEntry image, FaceDetectListener listener) {
        try {
            Flowable.create((FlowableEmitter<Bitmap> emitter) -> {
                emitter.onNext(image.getBitmap());
                emitter.onComplete();
            }, BackpressureStrategy.DROP)
                    .observeOn(Schedulers.computation())
                    .subscribe(new DefaultSubscriber<Bitmap>() {
                        @Override
                        public void onNext(Bitmap bitmap) {
                            detectFace(ctx, bitmap, listener);

                        }

                        @Override
                        public void onError(Throwable t) {
                            LogUtils.e(t);
                            t.printStackTrace();
                            listener.onNoFaceDetected(null);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception ex) {
            // Reached only by exceptions thrown synchronously while building or subscribing to the
            // flow; reported the same way as onError.
            LogUtils.e(ex);
            ex.printStackTrace();
            listener.onNoFaceDetected(null);
        }
    }

    /**
     * Runs detection synchronously on the calling thread.
     */
    public static void detectFace(Context ctx, Bitmap bitmap, FaceDetectListener listener) {
                detectOld(ctx, bitmap, listener);
    }

    /**
     * Rotates a quarter turn counter-clockwise with filtering; width and height swap, and four
     * calls restore the original orientation.
     */
    static Bitmap rotateBitmap(Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.postRotate(-90);
       return   Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

    }

    /**
     * Builds a fast, non-tracking detector for this one image, detects faces, releases the
     * detector and then crops each face; the bitmap passed to either callback is the last rotated
     * version, which may differ from the input.
     */
    private static void detectOld(Context ctx, Bitmap bitmap, FaceDetectListener listener) {
        FaceDetector detector = new FaceDetector.Builder(ctx)
                .setTrackingEnabled(false)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .setMode(FaceDetector.FAST_MODE)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .build();
        SparseArray<Face> faces = new SparseArray<Face>();
        // retry with the image rotated by -90 degrees until an upright face is found (at most 4 attempts)
        for(int i= 0; faces.size() <=0 || faces.size() >0 && Math.abs(faces.valueAt(0).getEulerZ()) > 45; ++i) {
            if (i>3) break;
            if (detector.isOperational()) {
                if (i!=0) {
                    bitmap = rotateBitmap(bitmap);
                }
                faces = detector.detect(new Frame.Builder().setBitmap(bitmap).build());
            }
        }
        detector.release();
        if (faces.size() <= 0) {
            listener.onNoFaceDetected(bitmap);
            return;
        }
        List<Bitmap> newFaces = new ArrayList<>();
        //excrop face
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        for (int i = 0; i < faces.size(); ++i) {
            try {
                Face face = faces.valueAt(i);
                int x = (int) face.getPosition().x;
                int y = (int) face.getPosition().y;
                int width = (int) face.getWidth();
                int height = (int) face.getHeight();
                // Keeps the box inside the image: a face at x = 350 with width 100 in a
                // 400-pixel-wide image is cut to width 50; a crop that still fails, for example
                // one with a non-positive size, is logged and skipped.
                x = Math.max(x, 0);
                y = Math.max(y, 0);
                if ((x + width) > imgWidth)
                    width = imgWidth - x;
                if ((y + height) > imgHeight)
                    height =  imgHeight - y;
                newFaces.add(Bitmap.createBitmap(bitmap, x, y, width, height));
            } catch (Exception e ) {
                LogUtils.e(e);
            }
        }
        // Faces that were found but could not be cropped count as no face.
        if (newFaces.isEmpty()) {
            listener.onNoFaceDetected(bitmap);
            return;
        }

        listener.onFaceDetected(ctx, bitmap, newFaces);
    }


    /**
     * Indexes at most one face from an S3 image into a collection under the given external id;
     * with no listener passed to execute, results and errors go nowhere.
     */
    public static class IndexFaceAsyncTask extends AsyncTask<IndexFaceListener, Void, IndexFacesResult> {
        private String collectionName;
        private String externalImageId;
        private S3Object s3Object;
        IndexFaceListener listener = null;

        public IndexFaceAsyncTask(String collectionName, String externalImageId, S3Object s3Object) {
            this.collectionName = collectionName;
            this.externalImageId = externalImageId;
            this.s3Object = s3Object;
        }

        @Override
        protected IndexFacesResult doInBackground(IndexFaceListener... listeners) {
            if (listeners.length > 0) {
                listener = listeners[0];
            }
            AmazonRekognition rekognition = AWSUtils.getAmazonRekognition();
            Image image = new Image().withS3Object(s3Object);
            // QualityFilter.AUTO lets Rekognition skip low-quality faces, which then come back as
            // unindexed faces instead of face records.
            IndexFacesRequest request = new IndexFacesRequest()
                    .withImage(image)
                    .withQualityFilter(QualityFilter.AUTO)
                    .withMaxFaces(1)
                    .withCollectionId(collectionName)
                    .withExternalImageId(externalImageId)
                    .withDetectionAttributes("DEFAULT");
            try {
                return rekognition.indexFaces(request);
            } catch (ResourceNotFoundException e) {
                // A missing collection is created and the call is retried once.
                return indexInNewCollection(rekognition, request);
            } catch (Exception e) {
                // Exceptions of other types are also treated as a missing collection when their
                // message says so; String.valueOf turns a null message into "null", so contains
                // never throws.
                if (String.valueOf(e.getMessage()).contains("does not exist")) {
                    return indexInNewCollection(rekognition, request);
                } else {
                    // onError runs here on the background thread; returning null makes
                    // onPostExecute do nothing, so no second callback follows.
                    if (listener != null) {
                        listener.onError(e);
                    }
                    return null;
                }
            }
        }

        /**
         * Creates the missing collection and indexes once more; a failure goes to the listener.
         */
        private IndexFacesResult indexInNewCollection(AmazonRekognition rekognition, IndexFacesRequest request) {
            try {
                // The returned value, which is null right after creation, is ignored; only the
                // create side effect matters before the retry.
                AWSUtils.getOrCreateFacesCollection(collectionName);
                return rekognition.indexFaces(request);
            } catch (Exception retryError) {
                if (listener != null) {
                    listener.onError(retryError);
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(IndexFacesResult result) {
            super.onPostExecute(result);
            // Runs on the main thread; a null result comes only from the error paths, which have
            // already informed any listener.
            if (result == null) {
                return;
            }
            List<FaceRecord> faceRecords = result.getFaceRecords();
            List<UnindexedFace> unindexedFaces = result.getUnindexedFaces();
            if (listener != null) {
                // Null lists are replaced by empty ones, so the listener can iterate without
                // checks.
                listener.onDone(result, faceRecords == null ? new ArrayList<>() : faceRecords,
                        unindexedFaces == null ? new ArrayList<>() : unindexedFaces);
            }
        }
    }

    /**
     * Searches a collection using the given image and reports matches through the listener passed
     * to execute, following the same retry rules as the indexing task.
     */
    public static class SearchFaceAsyncTask extends AsyncTask<SearchFaceListener, Void, SearchFacesByImageResult> {
        private String collectionName;
        private Image image;
        Float allowSimilarity;
        SearchFaceListener listener = null;

        public SearchFaceAsyncTask(String collectionName, Image image, Float allowSimilarity) {
            this.collectionName = collectionName;
            this.image = image;
            this.allowSimilarity = allowSimilarity;
        }

        @Override
        protected SearchFacesByImageResult doInBackground(SearchFaceListener... listeners) {
            if (listeners.length > 0) {
                listener = listeners[0];
            }
            AmazonRekognition rekognition = AWSUtils.getAmazonRekognition();
            // allowSimilarity is sent as the match threshold, so Rekognition returns no matches
            // below it.
            SearchFacesByImageRequest request = new SearchFacesByImageRequest()
                    .withCollectionId(collectionName)
                    .withImage(image)
                    .withFaceMatchThreshold(allowSimilarity);
            try {
                return rekognition.searchFacesByImage(request);
            } catch (AmazonClientException e) {
                // ResourceNotFoundException is a subclass of AmazonClientException, so it is
                // picked out here; other client and service errors are reported and null is
                // returned.
                if (e instanceof ResourceNotFoundException) {
                    return searchInNewCollection(rekognition, request);
                } else {
                    if (listener != null) {
                        listener.onError(e);
                    }
                    return null;
                }
            } catch (Exception e) {
                // Non-SDK exceptions still count as a missing collection when their message says
                // so.
                if (String.valueOf(e.getMessage()).contains("does not exist")) {
                    return searchInNewCollection(rekognition, request);
                } else {
                    if (listener != null) {
                        listener.onError(e);
                    }
                    return null;
                }
            }
        }

        /**
         * Creates the missing collection and searches once more; a failure goes to the listener.
         */
        private SearchFacesByImageResult searchInNewCollection(AmazonRekognition rekognition, SearchFacesByImageRequest request) {
            try {
                AWSUtils.getOrCreateFacesCollection(collectionName);
                return rekognition.searchFacesByImage(request);
            } catch (Exception retryError) {
                if (listener != null) {
                    listener.onError(retryError);
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(SearchFacesByImageResult result) {
            super.onPostExecute(result);
            // Null means an error was already sent to onError, so nothing more is reported.
            if (result == null) {
                return;
            }
            List<FaceMatch> faceMatches = result.getFaceMatches();
            if (listener != null) {
                listener.onDone(result, faceMatches);
            }
        }
    }
}
