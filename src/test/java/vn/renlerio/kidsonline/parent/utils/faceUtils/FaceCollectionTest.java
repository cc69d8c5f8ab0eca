/*
 * Exercises the face pipeline against the server that AwsStubServer starts. A bitmap is uploaded
 * through S3Utils, read back over HTTP, indexed into the school's collection with
 * IndexFaceAsyncTask, and searched with SearchFaceAsyncTask. Each asynchronous step reports to a
 * listener that stores its result or error in an AtomicReference, and waitFor spins the main
 * looper until something lands. The server lives for a single test; its endpoint reaches the app
 * through the static Constants.AWS_ENDPOINT, which is set before any call and cleared afterwards.
 */
package vn.renlerio.kidsonline.parent.utils.faceUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.rekognition.model.FaceMatch;
import com.amazonaws.services.rekognition.model.FaceRecord;
import com.amazonaws.services.rekognition.model.Image;
import com.amazonaws.services.rekognition.model.IndexFacesResult;
import com.amazonaws.services.rekognition.model.S3Object;
import com.amazonaws.services.rekognition.model.SearchFacesByImageResult;
import com.amazonaws.services.rekognition.model.UnindexedFace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import awsstub.AwsStubServer;
import vn.renlerio.kidsonline.parent.FaceTestSupport;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.Constants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceCollectionTest {

    /**
     * Started fresh in startAws and stopped in stopAws for each test.
     */
    private AwsStubServer aws;

    @Before
    public void startAws() throws Exception {
        aws = AwsStubServer.start();
        // This must be set before the first S3 or Rekognition call so that the app's clients use
        // this server's endpoint.
        Constants.AWS_ENDPOINT = aws.getEndpoint();
    }

    @After
    public void stopAws() {
        // The endpoint is static and shared by every test in the process, so it is cleared before
        // the server behind it stops.
        Constants.AWS_ENDPOINT = null;
        aws.stop();
    }

    @Test
    public void uploadedFaceIsIndexedAndFoundOnlyForThatChild() throws Exception {
        School school = new School();
        school.setId(12);
        String collection = AWSUtils.getFacesCollectionName(school);
        // The same arguments with the last flag set to true give the other child's face, which is
        // searched at the end.
        Bitmap child = FaceTestSupport.face(240, 300, 20, 30, false);

        // Upload the face as FaceTrainingPresenter does; the object is stored and served back.
        AtomicReference<S3Object> uploaded = new AtomicReference<>();
        AtomicReference<Exception> failed = new AtomicReference<>();
        // The file name built from school 12, student "7" and index 0 becomes the key 12/7_1.jpg
        // that is read back below.
        S3Utils.S3Upload upload = S3Utils.S3Upload.newBuilder()
                .context(RuntimeEnvironment.getApplication())
                .bitmap(child)
                .fileName(AWSUtils.getFaceName(school, "7", 0))
                .bucketName(Constants.getFaceBucketName())
                .s3Listener(new S3Listener() {
                    public void onStateChanged(int id, TransferState state) {
                    }

                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    }

                    public void onError(int id, Exception e) {
                        failed.set(e);
                    }

                    public void onCompleted(int id, TransferState state, String url, S3Object s3Object) {
                        uploaded.set(s3Object);
                    }
                })
                .build();
        upload.upload();
        // Either callback ends the wait; failed is checked right after, so an upload error shows
        // its exception in the assertion.
        waitFor(() -> uploaded.get() != null || failed.get() != null);
        assertEquals(null, failed.get());
        // The object is fetched by plain URL from the bucket, and its bytes must equal the bitmap
        // as encoded by CommonUtils.bitmapToByteArray.
        try (InputStream in = new URL(aws.getEndpoint() + "/" + Constants.getFaceBucketName() + "/12/7_1.jpg").openStream()) {
            assertArrayEquals(CommonUtils.bitmapToByteArray(child), in.readAllBytes());
        }

        // Indexing into a school without a collection creates it first.
        assertFalse(AWSUtils.isFacesCollectionExist(school));
        AtomicReference<List<FaceRecord>> indexed = new AtomicReference<>();
        // Indexing uses the S3Object the upload reported and the external id from student "7" and
        // index 0, which the search below expects back as 7_1.
        new FaceUtils.IndexFaceAsyncTask(collection, AWSUtils.getStudentExternalId("7", 0), uploaded.get())
                .execute(new IndexFaceListener() {
                    public void onDone(IndexFacesResult result, List<FaceRecord> records, List<UnindexedFace> unindexed) {
                        indexed.set(records);
                    }

                    public void onError(Exception error) {
                        failed.set(error);
                    }
                });
        waitFor(() -> indexed.get() != null || failed.get() != null);
        assertEquals(1, indexed.get().size());
        // A face count of one shows the collection was created and holds only this face.
        assertEquals(1L, (long) AWSUtils.getFacesCollection(school).getFaceCount());

        // The same child in another, larger picture is found; another child is not.
        List<FaceMatch> same = search(collection, FaceTestSupport.face(400, 360, 90, 20, false));
        // A different, larger picture of the same face must give exactly one match, carrying the
        // indexed face's external id.
        assertEquals(1, same.size());
        assertEquals("7_1", same.get(0).getFace().getExternalImageId());
        // The match's similarity must reach the 90 that search passes as its threshold.
        assertTrue(same.get(0).getSimilarity() >= 90f);
        // The other child's face, drawn at the same size and offsets, must match nothing at that
        // threshold.
        assertTrue(search(collection, FaceTestSupport.face(240, 300, 20, 30, true)).isEmpty());
    }

    /**
     * Runs one search and returns its matches; a search error is raised as an AssertionError
     * instead of being returned.
     */
    private List<FaceMatch> search(String collection, Bitmap photo) {
        Image image = new Image().withBytes(ByteBuffer.wrap(CommonUtils.bitmapToByteArray(photo)));
        AtomicReference<List<FaceMatch>> matches = new AtomicReference<>();
        // 90f is passed to the task as the match threshold.
        new FaceUtils.SearchFaceAsyncTask(collection, image, 90f).execute(new SearchFaceListener() {
            public void onDone(SearchFacesByImageResult result, List<FaceMatch> faceMatches) {
                matches.set(faceMatches);
            }

            public void onError(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        waitFor(() -> matches.get() != null);
        return matches.get();
    }


    /**
     * Each pass checks the condition, then fails if 20 seconds have passed since the call, and
     * otherwise runs the queued main-looper tasks and sleeps 20 ms. A listener callback posted to
     * the main looper runs only inside idle().
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
