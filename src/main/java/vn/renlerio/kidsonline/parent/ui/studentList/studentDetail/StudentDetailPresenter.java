/*
 * Runs face registration for one student: detection on a captured image, then, for a single face,
 * upload of that face crop to S3 and indexing it into the school's face collection. The student is
 * set with onAttach(Student) and must be set before detection, because the upload names use it.
 * Results travel back through FaceDetectListener callbacks into this class and then to the
 * attached view as loading changes, retry prompts or errors.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail;

import android.content.Context;
import android.graphics.Bitmap;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.rekognition.model.FaceRecord;
import com.amazonaws.services.rekognition.model.IndexFacesResult;
import com.amazonaws.services.rekognition.model.S3Object;
import com.amazonaws.services.rekognition.model.UnindexedFace;

import java.util.List;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.ImageEntry;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.utils.Constants;
import vn.renlerio.kidsonline.parent.utils.LogUtils;
import vn.renlerio.kidsonline.parent.utils.faceUtils.AWSUtils;
import vn.renlerio.kidsonline.parent.utils.faceUtils.FaceDetectListener;
import vn.renlerio.kidsonline.parent.utils.faceUtils.FaceUtils;
import vn.renlerio.kidsonline.parent.utils.faceUtils.IndexFaceListener;
import vn.renlerio.kidsonline.parent.utils.faceUtils.S3Listener;
import vn.renlerio.kidsonline.parent.utils.faceUtils.S3Utils;

public class StudentDetailPresenter<V extends StudentDetailView> extends BasePresenter<V>
        implements IStudentDetailPresenter<V>, FaceDetectListener {

    /**
     * Detection results kept between the detection callback and the upload; only the first face
     * bitmap is uploaded.
     */
    private List<Bitmap> mFaceBitmaps;
    private Bitmap mBitmap;
    private Student student;

    @Override
    public void onAttach(Student student) {
        this.student = student;
    }

    @Inject
    public StudentDetailPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void detectFaceInImage(Context context, ImageEntry imageEntry) {
        // Loading is shown here and hidden by the no-face path, the indexing result or an error.
        getMvpView().showLoading();
        LogUtils.e("Start detect face");
        // This presenter is the listener, so detection answers arrive in onNoFaceDetected or
        // onFaceDetected.
        FaceUtils.detectFace(context, imageEntry, this);
    }

    @Override
    public void onNoFaceDetected(Bitmap bitmap) {
        mBitmap = bitmap;
        getMvpView().hideLoading();
        getMvpView().onNoFaceDetected();
    }

    @Override
    public void onFaceDetected(Context context, Bitmap bm, List<Bitmap> faceBm) {
        mBitmap = bm;
        mFaceBitmaps = faceBm;
        // Two or more faces make the view prompt for a retake; otherwise registration goes on with
        // the first bitmap.
        if (faceBm.size() > 1) {
            getMvpView().onMoreThanOneFaceDetected();
        } else {
            registerFaceResponse(context);
        }
    }

    /**
     * Delegates to the AWS path.
     */
    private void registerFaceResponse(Context context) {
        registerFaceUsingAWS(context);
    }

    private void registerFaceUsingAWS(Context context) {
        LogUtils.e("Start index face");
        // The school and student feed both the S3 file name and, later, the collection name and
        // external id, all at face index 0.
        School school = getDataManager().getCurrentSchool();
        S3Utils.S3Upload.newBuilder()
                .context(context)
                .bitmap(mFaceBitmaps.get(0))
                .fileName(AWSUtils.getFaceName(school, student, 0))
                .bucketName(Constants.getFaceBucketName())
                .s3Listener(new S3Listener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    }

                    @Override
                    public void onCompleted(int id, TransferState state, String key, S3Object s3Object) {
                        // Indexing starts only after the upload completes, using the S3 object
                        // just written.
                        new FaceUtils.IndexFaceAsyncTask(AWSUtils.getFacesCollectionName(school), AWSUtils.getStudentExternalId(student, 0), s3Object)
                                .execute(new IndexFaceListener() {
                                    @Override
                                    public void onDone(IndexFacesResult indexFacesResult, List<FaceRecord> faceRecordList, List<UnindexedFace> unindexedFaces) {
                                        // A finished indexing call hides the loading indicator.
                                        getMvpView().hideLoading();
                                        for (FaceRecord faceDetail : faceRecordList) {
                                        }

                                        for (UnindexedFace unindexedFace : unindexedFaces) {
                                            for (String reason : unindexedFace.getReasons()) {
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // Indexing failures go to the view's network error
                                        // handling, and upload failures go to handlerError below.
                                        getMvpView().handleNetworkError(e);
                                    }
                                });
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        handlerError(ex);
                    }
                })
                .build()
                .upload();
    }

    /**
     * Prints the trace, hides loading and lets the view handle the error as an API error.
     */
    private void handlerError(Throwable error) {
        error.printStackTrace();
        getMvpView().hideLoading();
        getMvpView().handleApiError(error);
    }

    void uploadComplete() {
        getMvpView().hideLoading();
    }
}
