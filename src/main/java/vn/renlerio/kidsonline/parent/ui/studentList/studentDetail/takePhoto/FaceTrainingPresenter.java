/*
 * Registers a student's or a transporter's face from camera captures, and counts stored and
 * pending faces against a limit for each person. setStudent or setTransporter loads the limit, the
 * count and the next index from the person, and one of them must run before any capture. Each
 * capture in registerFaceUsingAWS claims a slot and uploads the face crop to S3. It then indexes
 * the crop in the school's Rekognition collection. When exactly one face is found, it posts the
 * result to the app server through the DataManager and uploads the original image to a second
 * bucket. Server success updates the person, posts EventBus events and asks the view to save both
 * bitmaps; rejections and errors release the slot.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto;

import android.content.Context;
import android.graphics.Bitmap;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.rekognition.model.FaceRecord;
import com.amazonaws.services.rekognition.model.IndexFacesResult;
import com.amazonaws.services.rekognition.model.S3Object;
import com.amazonaws.services.rekognition.model.UnindexedFace;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.data.network.StatusCode;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.utils.Constants;
import vn.renlerio.kidsonline.parent.utils.FirebaseUtils;
import vn.renlerio.kidsonline.parent.utils.LogUtils;
import vn.renlerio.kidsonline.parent.utils.faceUtils.AWSUtils;
import vn.renlerio.kidsonline.parent.utils.faceUtils.FaceUtils;
import vn.renlerio.kidsonline.parent.utils.faceUtils.IndexFaceListener;
import vn.renlerio.kidsonline.parent.utils.faceUtils.S3Listener;
import vn.renlerio.kidsonline.parent.utils.faceUtils.S3Utils;

public class FaceTrainingPresenter<V extends FaceTrainingView> extends BasePresenter<V> implements IFaceTrainingPresenter<V>
{
    /**
     * Counts faces already stored plus captures still in progress. A capture that is rejected, fails
     * or is not registered subtracts one again.
     */
    private int faceCount = 0;
    /**
     * Limit on stored faces; it stays 10 until setStudent or setTransporter replaces it with the
     * person's own maximum.
     */
    private int maxFaceCount = 10;
    /**
     * Base for external ids and file names: each capture raises it by one and uses the value it
     * held before, so 4 becomes 5 and the capture is named with 4.
     */
    private int currentIdentityIndex = 0;
    /**
     * A non-null student selects the student path in every branch below; otherwise transporter is
     * used.
     */
    private Student student;
    private TransporterStudent transporter;
    /**
     * The setters fill this with a false entry for each key in a range of upcoming indexes.
     */
    Map<Integer, Boolean> mapDone;
    /**
     * The DataManager goes to BasePresenter, which hands it back through getDataManager for the
     * school, the API calls and the student store.
     */
    @Inject
    public FaceTrainingPresenter(DataManager dataManager)
    {
        super(dataManager);
    }

    /**
     * The slot is claimed before any upload starts, so rapid captures each get their own index.
     * With max 3 and faceCount 2, the call raises faceCount to 3, notifies the view, calls onDone
     * and uploads. The next call is rejected, leaves faceCount at 3 and returns.
     */
    public void registerFaceUsingAWS(final Context context, final Bitmap originBitmap, final Bitmap faceBitmap)
    {
        LogUtils.e("Start index face");
        School school = getDataManager().getCurrentSchool();
        // The index is raised before the limit check, so a rejected capture still uses up an
        // index.
        currentIdentityIndex++;
        faceCount++;
        LogUtils.d("Current index " + currentIdentityIndex + "; max " + maxFaceCount);
        if (faceCount > maxFaceCount)
        {
            faceCount--;
            return;
        }

        // The view gets the optimistic count, which already includes this capture before any
        // upload has finished.
        getMvpView().notifyFaceBitmap(faceCount, maxFaceCount, faceBitmap);

        // onDone fires as soon as the last slot is claimed, not when its upload or registration
        // succeeds; a later failure can lower faceCount again.
        if (faceCount == maxFaceCount)
        {
            getMvpView().onDone();
        }

        String externalid;
        final String fileName;
        // Both names use the index from before the increment, so the file name and the external id
        // of one capture share the same number.
        if (student != null)
        {
            externalid = AWSUtils.getStudentExternalId(student, currentIdentityIndex - 1);
            fileName = AWSUtils.getFaceName(school, student, currentIdentityIndex - 1);
        }
        else
        {
            fileName = AWSUtils.getFaceName(school, transporter.getTransporterId(), currentIdentityIndex - 1);
            externalid = AWSUtils.getStudentExternalId(transporter.getTransporterId(), currentIdentityIndex - 1);
        }


        // The face crop goes to the face bucket, not the original; the S3 object this upload
        // produces is what Rekognition indexes.
        S3Utils.S3Upload s3Utils = S3Utils.S3Upload.newBuilder()
                .context(context)
                .bitmap(faceBitmap)
                .fileName(fileName)
                .bucketName(Constants.getFaceBucketName())
                .s3Listener(new S3Listener()
                {
                    @Override
                    public void onStateChanged(int id, TransferState state)
                    {
                        //noop
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal)
                    {
                        //noop
                    }

                    @Override
                    public void onCompleted(final int id, TransferState state, final String url, S3Object s3Object)
                    {
                       // Indexing runs against the school's collection and tags the face with
                       // externalid, which links the Rekognition record to this person's slot.
                       new FaceUtils.IndexFaceAsyncTask(AWSUtils.getFacesCollectionName(school), externalid, s3Object)
                               .execute(new IndexFaceListener()
                               {
                                   @Override
                                   public void onDone(IndexFacesResult indexFacesResult, List<FaceRecord> faceRecords, List<UnindexedFace> unindexedFaces)
                                   {
                                       // Only an image with exactly one detected face is
                                       // registered. With zero or several faces, the slot is
                                       // released and the view is updated.
                                       if (faceRecords.size() == 1)
                                       {
                                           // Server registration and the original-image upload
                                           // start together; the original upload does not wait for
                                           // the server result.
                                           uploadToKOMT(indexFacesResult, faceRecords, school, url, fileName, originBitmap, faceBitmap);
                                           uploadOriginImage(context, originBitmap, fileName);
                                       }
                                       else
                                       {
                                           faceCount--;
                                           getMvpView().notifyIfNeed(faceCount, maxFaceCount);
                                       }
                                   }

                                   @Override
                                   public void onError(Exception exception)
                                   {
                                        getMvpView().handleNetworkError(exception);
                                   }
                               });

                    }

                    @Override
                    public void onError(int id, Exception ex)
                    {
                        // A failed S3 upload releases the slot claimed at the start, but the view
                        // gets only the error, with no fresh count.
                        faceCount--;
                        getMvpView().handleApiError(ex);
                    }
                })
                .build();

        s3Utils.upload();
    }

    /**
     * Copies the full camera frame under the same file name into a separate fixed bucket; every
     * listener callback is empty, so completion or failure changes neither the counts nor the
     * view.
     */
    private void uploadOriginImage(Context context, Bitmap originBitmap, final String fileName)
    {
        S3Utils.S3Upload.newBuilder()
                .context(context)
                .bitmap(originBitmap)
                .fileName(fileName)
                .bucketName("omt.kidsonline.original")
                .s3Listener(new S3Listener()
                {
                    @Override
                    public void onStateChanged(int i, TransferState transferState)
                    {
                        //noop
                    }

                    @Override
                    public void onProgressChanged(int i, long l, long l1)
                    {
                        //noop
                    }

                    @Override
                    public void onCompleted(int i, TransferState transferState, String s, S3Object s3Object)
                    {
                        //noop
                    }

                    @Override
                    public void onError(int i, Exception e)
                    {
                        //noop
                    }
                })
                .build().upload();

    }

    /**
     * Builds the registration body from the single indexed face. The app's Gson serialises its
     * face id, image id, face detail and the full IndexFaces result, next to the S3 url, bucket,
     * collection, device id and file name. The register method chosen below adds the owner id.
     */
    private void uploadToKOMT(IndexFacesResult indexFacesResult, List<FaceRecord> faceRecords, School school, String url, String fileName, Bitmap originBitmap, Bitmap faceBitmap)
    {
        // The caller has already checked that the list holds exactly one record.
        FaceRecord faceRecord = faceRecords.get(0);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("school_id", school.getId());
        jsonObject.addProperty("device_id", FirebaseUtils.getDeviceId());
        jsonObject.addProperty("aws_url", url);
        jsonObject.addProperty("aws_bucket_name", Constants.getFaceBucketName());
        jsonObject.add("aws_face_detail", AppApi.gson.toJsonTree(faceRecord.getFaceDetail()));
        jsonObject.addProperty("aws_face_collection_name", AWSUtils.getFacesCollectionName(school));
        jsonObject.addProperty("aws_face_collection_face_id", faceRecord.getFace().getFaceId());
        jsonObject.addProperty("aws_face_collection_image_id", faceRecord.getFace().getImageId());
        jsonObject.add("aws_face_collection_result", AppApi.gson.toJsonTree(indexFacesResult));
        jsonObject.addProperty("image_name", fileName);


        if (student != null)
            registerStudent(jsonObject, url, school.getId(), student, fileName, originBitmap, faceBitmap);
        else
            registerTransporter(jsonObject, url, school.getId(), transporter, fileName, originBitmap, faceBitmap);

    }

    /**
     * Sends the body with transporter_id to the transporter endpoint. On success it builds a
     * FaceIdentity from the url and from the id and created_at that the server returns, attaches
     * it to the transporter and posts OnTransporterChanged.
     */
    private void registerTransporter(JsonObject jsonObject, String url, Integer schoolId, TransporterStudent transporterStudent, String fileName, Bitmap originBitmap, Bitmap faceBitmap)
    {
        jsonObject.addProperty("transporter_id", transporterStudent.getTransporterId());

        getDataManager().registerFaceTransporter(jsonObject)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<JsonObject>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        //noop
                    }

                    @Override
                    public void onNext(ApiObject<JsonObject> response)
                    {
                        if (response.getStatus() == StatusCode.SUCCESS)
                        {
                            FaceIdentity faceIdentity = new FaceIdentity();
                            faceIdentity.setAwsUrl(url);
                            faceIdentity.setFacePath(url);
                            faceIdentity.setIsFeatureImage(1);
                            faceIdentity.setId(response.getData().get("id").getAsInt());
                            faceIdentity.setCreatedAt(response.getData().get("created_at").getAsLong());

                            transporterStudent.addFaceIdentity(faceIdentity);
                            EventBus.getDefault().post(new Events.OnTransporterChanged(transporterStudent));

                            // faceCount already includes this capture, so success leaves it
                            // unchanged.
                            getMvpView().notifyIfNeed(faceCount, maxFaceCount);

                            // The name given to the view drops .jpg and the school-id prefix: with
                            // schoolId 12, a file name 12/abc.jpg becomes abc.
                            getMvpView().callSaveFile(schoolId, originBitmap, faceBitmap, fileName.replace(".jpg", "").replace(schoolId + "/", ""));
                        }
                        else
                        {
                            // A non-success status releases the slot and leaves the response to
                            // the view.
                            faceCount--;
                            getMvpView().handlerResponseStatus(response);
                        }

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // RxJava does not call onComplete after onError, so handleApiError tells the
                        // view and hides loading here. The error is also recorded in Crashlytics.
                        faceCount--;
                        getMvpView().handleApiError(e);
                        FirebaseCrashlytics.getInstance().setUserId(getDataManager().getUsername());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onComplete()
                    {
                        // Runs after onNext on a normal completion, whether the status was success
                        // or not.
                        getMvpView().hideLoading();
                    }
                });

    }

    /**
     * Student counterpart of registerTransporter, using the endpoint that takes no image bytes.
     * The FaceIdentity here holds only the url and the feature flag, with no server id or creation
     * time.
     */
    private void registerStudent(JsonObject jsonObject, final String url, final int schoolId, final Student student, final String fileName, final Bitmap originBitmap, final Bitmap faceBitmap)
    {
        jsonObject.addProperty("student_id", student.getId());

        getDataManager().registerStudentFaceWithoutImage(jsonObject)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<JsonElement>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        //noop
                    }

                    @Override
                    public void onNext(ApiObject<JsonElement> response)
                    {
                        if (response.getStatus() == StatusCode.SUCCESS)
                        {
                            FaceIdentity faceIdentity = new FaceIdentity();
                            faceIdentity.setAwsUrl(url);
                            faceIdentity.setFacePath(url);
                            faceIdentity.setIsFeatureImage(1);

                            student.addFaceIdentity(faceIdentity);
                            // The updated student is stored through the DataManager as well as
                            // broadcast to listeners.
                            getDataManager().updateStudent(student);
                            EventBus.getDefault().post(new Events.OnStudentChanged(student));
                            // The second argument is true only when this is the student's first
                            // face, that is, the list has size 1 after the add.
                            EventBus.getDefault().post(new Events.OnFaceRegistered(student.getClassId(), student.getFaceIdentities().size() == 1, student.getId(), faceIdentity));
                            getMvpView().notifyIfNeed(faceCount, maxFaceCount);

                            getMvpView().callSaveFile(schoolId, originBitmap, faceBitmap, fileName.replace(".jpg", "").replace(schoolId + "/", ""));
                        }
                        else
                        {
                            faceCount--;
                            getMvpView().handlerResponseStatus(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        faceCount--;
                        getMvpView().handleApiError(e);
                        FirebaseCrashlytics.getInstance().setUserId(getDataManager().getUsername());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onComplete()
                    {
                        getMvpView().hideLoading();
                    }
                });
    }

    /**
     * Loads the student's limit, count and next index and replaces any earlier state;
     * registerFaceUsingAWS reads these fields.
     */
    public void setStudent(Student student)
    {
        this.student = student;
        maxFaceCount = student.getMaxAllowFaceIdentity();
        currentIdentityIndex = student.getCurrentIdentityIndex();
        faceCount = student.getCountFaceIdentity();
        mapDone = new HashMap<>();
        if (faceCount < maxFaceCount) {
            // Puts keys from currentIdentityIndex + 1 up to, but not including,
            // currentIdentityIndex + (max - count): with index 5, max 10 and count 7, keys 6 and 7
            // get false.
            for (int i = currentIdentityIndex + 1 ; i< currentIdentityIndex + (maxFaceCount - faceCount); i++){
                mapDone.put(i, false);
            }
        }


        // At or over the limit the view hears so first; it gets the counts in either case.
        if (faceCount >= maxFaceCount)
            getMvpView().onMaxFaceReached();

        getMvpView().notifyIfNeed(faceCount, maxFaceCount);
    }

    public int getFaceCount()
    {
        return faceCount;
    }

    public int getMaxFaceCount()
    {
        return maxFaceCount;
    }

    public Student getStudent()
    {
        return student;
    }

    /**
     * Same setup as setStudent, for a transporter. The student field is left as it was, and a
     * non-null student still takes priority during registration.
     */
    public void setTransporter(TransporterStudent transporterStudent)
    {
        this.transporter = transporterStudent;
        maxFaceCount = transporterStudent.getMaxAllowFaceIdentity();
        currentIdentityIndex = transporterStudent.getCurrentIdentityIndex();
        faceCount = transporterStudent.getCountFaceIdentity();

        mapDone = new HashMap<>();
        if (faceCount < maxFaceCount) {
            for (int i = currentIdentityIndex + 1 ; i< currentIdentityIndex + (maxFaceCount - faceCount); i++){
                mapDone.put(i, false);
            }
        }


        if (faceCount >= maxFaceCount)
            getMvpView().onMaxFaceReached();

        getMvpView().notifyIfNeed(faceCount, maxFaceCount);
    }


}
