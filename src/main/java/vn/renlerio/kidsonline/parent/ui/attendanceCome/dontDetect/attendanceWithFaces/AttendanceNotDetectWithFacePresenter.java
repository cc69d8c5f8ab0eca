/*
 * Loads a chosen photo through Glide, keeps the bitmap, and sends it as a multipart attendance
 * request with the parent, school, class, student, time and attendance type. It then updates the
 * cached student and reports the outcome to the view and to EventBus subscribers.
 * detectFaceInImage starts the chain: the Glide callback stores the bitmap in mBitmap, starts the
 * upload, then hands the same bitmap to the caller's target. The upload runs inside a Flowable
 * whose emitter completes on success, so uploadComplete hides loading, while error paths hide
 * loading themselves. The type, student, class and time setters must be called before
 * detectFaceInImage, since the upload reads them. The face-detection helpers share mFaces and
 * mFaceBitmaps with the crop and log code.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.ImageEntry;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceImage;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.data.network.StatusCode;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.uploadImage.api.response.CountingRequestBody;
import vn.renlerio.kidsonline.parent.utils.GlideApp;
import vn.renlerio.kidsonline.parent.utils.HTTPUtils;
import vn.renlerio.kidsonline.parent.utils.LogUtils;

public class AttendanceNotDetectWithFacePresenter<V extends AttendanceNotDetectWithFaceView> extends BasePresenter<V>
        implements IAttendanceNotDetectWithFacePresenter<V> {
    /**
     * Image the upload sends; handleLoadedImage writes it just before uploadFaceForAttendance
     * reads it, and prepareFaces also overwrites it.
     */
    private Bitmap mBitmap;
    /**
     * Faces from the last operational detector run in detectFaces, read by prepareFaces and
     * logFaceData; null until such a run has happened.
     */
    private SparseArray<Face> mFaces;
    /**
     * Replaced with a new list on every prepareFaces call and filled with the face crops that call
     * cuts.
     */
    private List<Bitmap> mFaceBitmaps;
    private AttendanceType attendanceType;
    /**
     * Sent as the only entry of the student id list and used to look up the cached Student to
     * mark; 0 if setStudentId was never called.
     */
    private int studentId;
    private int classId;
    /**
     * Sent as the attendance time field and appended to upload file names, e.g. time 1700 gives
     * the file name "image-1700".
     */
    private long time;

    @Inject
    public AttendanceNotDetectWithFacePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void detectFaceInImage(Context context, ImageEntry image, CustomTarget<Bitmap> detectTarget) {
        // The matching hideLoading comes from uploadComplete, the SingleObserver's onError or the
        // request-building catch.
        getMvpView().showLoading();
        // Glide decodes for a 1152-pixel override target, so a large camera photo is downsampled
        // before it is uploaded.
        GlideApp.with(context)
                .asBitmap().load(image.getPath()).apply(new RequestOptions().override(1152))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The upload is handed off before the caller's target sees the bitmap, so
                        // the request is already under way when the view gets the image.
                        handleLoadedImage(resource, context);
                        detectTarget.onResourceReady(resource, transition);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Forwarded so the caller's target can drop its reference when Glide
                        // clears the load.
                        detectTarget.onLoadCleared(placeholder);
                    }
                });
    }

    private void handleLoadedImage(Bitmap bitmap, Context context) {
        this.mBitmap = bitmap;
        uploadFaceForAttendance(context);
    }

    /**
     * Cuts each face's bounding box out of the bitmap and wraps each crop as a "faces_image[]"
     * form part; detectFaces must have filled mFaces first, since a null mFaces makes size()
     * throw.
     */
    private List<MultipartBody.Part> prepareFaces(Bitmap bitmap) {
        this.mBitmap = bitmap;
        List<MultipartBody.Part> parts = new ArrayList<>();
        mFaceBitmaps = new ArrayList<>();

        for (int i = 0; i < mFaces.size(); i++) {
            try {
                Face face = mFaces.valueAt(i);
                // Position and size are truncated to ints. A box with a negative corner, or one
                // running past the edge, makes createBitmap throw, e.g. x 1100 plus width 100 on a
                // 1152-wide bitmap, and the catch skips that face.
                Bitmap faceBitmap = Bitmap.createBitmap(mBitmap,
                        ((int) (face.getPosition().x)),
                        ((int) (face.getPosition().y)),
                        ((int) (face.getWidth())),
                        ((int) (face.getHeight())));
                mFaceBitmaps.add(faceBitmap);

                RequestBody body = HTTPUtils.createRequestBody(faceBitmap);
                // Every part gets the same file name, because only time varies it.
                MultipartBody.Part part = MultipartBody.Part.createFormData("faces_image[]", "face-image-" + time, body);
                parts.add(part);
            } catch (Exception ignored) {
            }
        }
        return parts;
    }

    /**
     * Runs the accurate-mode Vision detector once on the bitmap and reports whether any face was
     * found; when none is found it ends loading and calls onNoFaceDetected before returning false.
     */
    private boolean detectFaces(Bitmap bitmap, Context context) {
        FaceDetector faceDetector = new FaceDetector.Builder(context)
                .setTrackingEnabled(true)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .setMode(FaceDetector.ACCURATE_MODE)
                .build();

        // mFaces is replaced only when the detector is operational; otherwise the size check reads
        // whatever the previous run left.
        if (faceDetector.isOperational()) {
            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
            mFaces = faceDetector.detect(frame);
            faceDetector.release();
        }

        if (mFaces.size() <= 0) {
            getMvpView().hideLoading();
            getMvpView().onNoFaceDetected();
            return false;
        }
        return true;
    }

    /**
     * Builds the multipart request on a computation thread and runs the call on the io scheduler;
     * the Flowable's emitter is handed to the counting body and also carries the request's
     * completion or failure back to this presenter.
     */
    private void uploadFaceForAttendance(Context context) {
        Flowable.create((FlowableOnSubscribe<Double>) emitter -> {
            try {
                RequestBody requestFile = HTTPUtils.createRequestBody(mBitmap);

                // Any values the counting body emits through the emitter reach the empty onNext
                // consumer below and are discarded.
                CountingRequestBody requestBody = HTTPUtils.createCountingRequestBody(requestFile, emitter);

                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("image", "image-" + time, requestBody);

                RequestBody parentId = HTTPUtils.getPlainTextRequestBody(getDataManager().getUser().getId());
                RequestBody timeAtt = HTTPUtils.getPlainTextRequestBody(time);
                RequestBody schoolId = HTTPUtils.getPlainTextRequestBody(getDataManager().getCurrentSchoolId());
                RequestBody platform = HTTPUtils.getPlainTextRequestBody("Android");
                // A null attendance type makes this line throw, which lands in the catch below and
                // shows an API error instead of sending.
                RequestBody type = HTTPUtils.getPlainTextRequestBody(String.valueOf(getAttendanceType().getType()));
                RequestBody classId = HTTPUtils.getPlainTextRequestBody(String.valueOf(getClassId()));
                // The endpoint takes a list of student ids; this path always sends exactly one.
                List<Integer> idStudents = new ArrayList<>();
                idStudents.add(getStudentId());
                Single<ApiObject<AttendanceImage>> upload =
                        AppApi.getUploadService(context).attendanceNoDetect(body, schoolId, timeAtt, platform, parentId, classId, idStudents, type);

                upload.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<ApiObject<AttendanceImage>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Handing the disposable to the view lets the view cancel the
                                // in-flight request.
                                getMvpView().setDisposable(d);
                                LogUtils.e("Bắt đầu", (System.currentTimeMillis() / 1000) + "");
                            }

                            @Override
                            public void onSuccess(ApiObject<AttendanceImage> response) {
                                LogUtils.e("Response upload", response.toString());
                                // Completing the emitter routes to uploadComplete, so loading is
                                // hidden for both success and non-success statuses.
                                emitter.onComplete();
                                if (response.getStatus().equals(StatusCode.SUCCESS)) {
                                    // Marks the locally stored student as attended; a student
                                    // missing from the cache is skipped, but the success callbacks
                                    // still run.
                                    Student student = getDataManager().getStudent(studentId);
                                    if (student != null) {
                                        student.setHasAttendance(1);
                                        List<Student> students = new ArrayList<>();
                                        students.add(student);
                                        getDataManager().storeStudents(students, null);
                                    }
                                    getMvpView().onAttendanceSuccess();
                                    // Carries the type, response data and student id to
                                    // subscribers outside this screen.
                                    EventBus.getDefault().post(new Events.OnAttendanceSuccess
                                            (getAttendanceType(), response.getData(), studentId));
                                } else {
                                    getMvpView().handlerResponseStatus(response);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // tryOnError does not throw if the stream has already ended; the
                                // outer error handler only prints, so loading is hidden and the
                                // error is shown here.
                                emitter.tryOnError(e);
                                e.printStackTrace();
                                getMvpView().hideLoading();
                                getMvpView().handleApiError(e);
                            }
                        });
            } catch (Exception e) {
                // Ends in handlerError, which only prints the trace; the view is told on the main thread.
                emitter.tryOnError(e);
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    getMvpView().hideLoading();
                    getMvpView().handleApiError(e);
                });
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                        },
                        this::handlerError,
                        this::uploadComplete);
    }

    /**
     * Error sink of the outer stream; whoever called tryOnError has already informed the view.
     */
    private void handlerError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Runs on the main thread after the emitter completes, which happens only in onSuccess.
     */
    void uploadComplete() {
        getMvpView().hideLoading();
    }

    /**
     * Writes each detected face's smiling and eye-open probabilities and its Y and Z head angles
     * to the error log, five lines per face; mFaces must already be set.
     */
    private void logFaceData() {
        float smilingProbability;
        float leftEyeOpenProbability;
        float rightEyeOpenProbability;
        float eulerY;
        float eulerZ;
        for (int i = 0; i < mFaces.size(); i++) {
            Face face = mFaces.valueAt(i);
            smilingProbability = face.getIsSmilingProbability();
            leftEyeOpenProbability = face.getIsLeftEyeOpenProbability();
            rightEyeOpenProbability = face.getIsRightEyeOpenProbability();
            eulerY = face.getEulerY();
            eulerZ = face.getEulerZ();
            Log.e("Tuts+ Face Detection", "Smiling: " + smilingProbability);
            Log.e("Tuts+ Face Detection", "Left eye open: " + leftEyeOpenProbability);
            Log.e("Tuts+ Face Detection", "Right eye open: " + rightEyeOpenProbability);
            Log.e("Tuts+ Face Detection", "Euler Y: " + eulerY);
            Log.e("Tuts+ Face Detection", "Euler Z: " + eulerZ);
        }
    }

    /**
     * Read by uploadFaceForAttendance to fill the type field, so it must be set before
     * detectFaceInImage.
     */
    public void setAttendanceType(AttendanceType attendanceType) {
        this.attendanceType = attendanceType;
    }

    public AttendanceType getAttendanceType() {
        return attendanceType;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getStudentId() {
        return studentId;
    }

    /**
     * Sent as the class id field of the upload; 0 if never set.
     */
    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getClassId() {
        return classId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
