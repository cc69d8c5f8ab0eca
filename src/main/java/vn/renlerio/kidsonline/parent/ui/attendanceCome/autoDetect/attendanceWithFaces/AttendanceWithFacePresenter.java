/*
 * Runs face-based attendance for a school. A photo is split into face crops, and each crop is
 * searched against the school's AWS Rekognition face collection. Matches are gathered into
 * per-crop candidate lists and into a flat list of found students. Once every crop has reported,
 * onRecogDone chooses the next view step: no student, a picker, a confirmation or a direct accept.
 * Accepting records attendance with the backend and uploads the full photo and each face crop to
 * S3, then sends either an image sync with its own retry budget or, for temperature, a temperature
 * request. Per-scan state sits in fields that prepareDetect resets, so callbacks still pending
 * from an earlier scan write into the same fields.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.rekognition.model.FaceMatch;
import com.amazonaws.services.rekognition.model.Image;
import com.amazonaws.services.rekognition.model.S3Object;
import com.amazonaws.services.rekognition.model.SearchFacesByImageResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.ImageEntry;
import vn.renlerio.kidsonline.parent.data.model.attendance.StatusImageUpload;
import vn.renlerio.kidsonline.parent.data.model.attendance.Thermograph;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.data.network.StatusCode;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.Constants;
import vn.renlerio.kidsonline.parent.utils.FirebaseUtils;
import vn.renlerio.kidsonline.parent.utils.faceUtils.AWSUtils;
import vn.renlerio.kidsonline.parent.utils.faceUtils.FaceDetectListener;
import vn.renlerio.kidsonline.parent.utils.faceUtils.FaceUtils;
import vn.renlerio.kidsonline.parent.utils.faceUtils.S3Listener;
import vn.renlerio.kidsonline.parent.utils.faceUtils.S3Utils;
import vn.renlerio.kidsonline.parent.utils.faceUtils.SearchFaceListener;
import vn.renlerio.kidsonline.parent.utils.faceUtils.StudentFound;

/**
 * Presenter that is also the FaceDetectListener handed to FaceUtils.detectFace, so detection
 * results come back through onNoFaceDetected and onFaceDetected on this object.
 */
public class AttendanceWithFacePresenter<V extends AttendanceWithFaceView> extends BasePresenter<V>
        implements IAttendanceWithFacePresenter<V>, FaceDetectListener {

    /**
     * Thermometer reading set from the view; it is attached to the found student only when
     * temperature mode is on, one student was found and no confirmation is needed.
     */
    private Thermograph thermograph;
    /**
     * Chooses the flow, since COME, LEAVE and TEMPERATURE each take a different path; it is read
     * unchecked through getType() by updateStudent and syncWithKOMT.
     */
    private AttendanceType attendanceType;

    /**
     * Stored only by the ImageEntry overload of detectFaceInImage; the Bitmap overload keeps the
     * previous value.
     */
    private boolean usingTemperature;

    /**
     * The transporter setting is read once here, so useAttendanceWithParent does not follow a
     * later school change.
     */
    @Inject
    public AttendanceWithFacePresenter(DataManager mDataManager) {
        super(mDataManager);
        syncClassListIfNeed();

        useAttendanceWithParent = mDataManager.getCurrentSchool().useAttendanceTransporter();
        imageUploadMap = new HashMap<>();
    }

    /**
     * Face crops from the last detection; a crop's position in this list is the index passed
     * through detectSingleFace to notifyStudentFound.
     */
    private List<Bitmap> mFaceBitmaps;
    /**
     * Full photo the faces were cut from; it is uploaded as the attendance image and passed to the
     * view.
     */
    private Bitmap mBitmap;
    /**
     * Candidate students per face crop, keyed by the crop bitmap; the picker views receive it when
     * any crop has more than one candidate.
     */
    Map<Bitmap, List<StudentFound>> mapStudentFoundByFace;
    /**
     * Flat list of matches across all crops, each tagged with its crop bitmap and index; empty at
     * the end of a scan means no student was recognised.
     */
    private List<StudentFound> studentFounds;
    private final boolean useAttendanceWithParent;
    /**
     * Number of crop searches that have reported back; reaching mFaceBitmaps.size() triggers
     * onRecogDone.
     */
    int countDone = 0;
    /**
     * Set once any crop has two or more candidates, which sends onRecogDone to a picker instead of
     * a direct accept.
     */
    boolean hasMoreThanOneStudentFound = false;

    /**
     * Collects one search result for the crop at index: studentFoundList becomes that crop's
     * candidate list or is appended to it, and studentFound joins the flat list when it carries a
     * student. An index outside mFaceBitmaps gives a null bitmap, so the map is untouched but the
     * result still counts as done. Example: three crops raise countDone to 1, 2 and 3, and only
     * the third call reaches onRecogDone.
     */
    private void notifyStudentFound(Context context, StudentFound studentFound, int index, List<StudentFound> studentFoundList) {
        if (mapStudentFoundByFace == null) {
            mapStudentFoundByFace = new HashMap<>();
        }

        Bitmap bitmap = index >= 0 && index < mFaceBitmaps.size() ? mFaceBitmaps.get(index) : null;
        if (bitmap != null) {
            List<StudentFound> studentFoundList1 = mapStudentFoundByFace.get(bitmap);
            if (studentFoundList1 == null) {
                // The caller's list is stored as the value itself, so a later addAll for the same
                // crop grows that same list object.
                mapStudentFoundByFace.put(bitmap, studentFoundList);
            } else {
                studentFoundList1.addAll(studentFoundList);
                mapStudentFoundByFace.put(bitmap, studentFoundList1);
            }

            // Two students matching one crop is enough to set the flag for the whole scan.
            if (mapStudentFoundByFace.get(bitmap) != null && Objects.requireNonNull(mapStudentFoundByFace.get(bitmap)).size() > 1) {
                hasMoreThanOneStudentFound = true;
            }
        }

        if (studentFounds == null) {
            studentFounds = new ArrayList<>();
        }

        // A result without a student still counts toward countDone below, so a crop with no match
        // does not stall the scan.
        if (studentFound != null && studentFound.getStudent() != null) {
            studentFound.setBitmapIndex(index);
            studentFound.setBitmap(bitmap);
            studentFounds.add(studentFound);
        }

        countDone++;

        School currentSchool = getDataManager().getCurrentSchool();

        // Both branches call onRecogDone on the same condition; the transporter handling itself
        // happens inside onRecogDone.
        if (useAttendanceWithParent && AttendanceType.LEAVE == attendanceType) {
            if (countDone >= mFaceBitmaps.size()) {
                onRecogDone(context, currentSchool);
            }
        } else if (countDone >= mFaceBitmaps.size()) {
            onRecogDone(context, currentSchool);
        }
    }

    // filter those students that has transporter detected

    private Map<Bitmap, List<StudentFound>> filterStudentWithTransPorter() {
        // Keeps only the crops whose candidates include a student with a transporter whose id was
        // seen in mapFaceTransporter. As a side effect, every transporter of every candidate gets
        // setExists, and the seen ones get their face crop. syncWithKOMT later reads those flags
        // for transporter_ids. The inner toList runs the check on every candidate instead of
        // stopping at the first hit.
        Map<Bitmap, List<StudentFound>> newMap = StreamSupport.stream(mapStudentFoundByFace.entrySet())
                .filter(item -> CollectionUtils.isNotEmpty(StreamSupport.stream(item.getValue()).filter(studentFound -> {

                    boolean hasTransporterDetected = false;

                    // found face that in parent face list
                    for (TransporterStudent transporterStudent : studentFound.getStudent().getTransporters()) {
                        // check transporter with logged parent
                        transporterStudent.setExists(mapFaceTransporter.containsKey(transporterStudent.getTransporterId()));

                        if (transporterStudent.isExists()) {
                            hasTransporterDetected = true;
                            transporterStudent.setFace(mapFaceTransporter.get(transporterStudent.getTransporterId()));
                        }
                    }

                    return hasTransporterDetected;
                }).toList())
                ).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

        // When no crop has a detected transporter, the unfiltered map is returned so the picker
        // still shows every candidate.
        return newMap.isEmpty() ? mapStudentFoundByFace : newMap;
    }

    /**
     * isUpdate is false when several candidates per crop must be chosen between, and true when a
     * match only needs confirmation, per the calls in onRecogDone.
     */
    private void showSelectStudentWithTransPorter(boolean isUpdate) {
        // Filtering has to run before mapFaceTransporter is cleared below, because it reads the
        // transporter faces.
        mapStudentFoundByFace = filterStudentWithTransPorter();

        getMvpView().hideLoading();
        mapFaceTransporter.clear();

        getMvpView().showSelectStudentWithTransporter(mapStudentFoundByFace, mBitmap, isUpdate);
    }

    /**
     * Flat-list form of the transporter check: returns the found students with at least one
     * transporter seen in the photo, setting the exists flag and face on each transporter along
     * the way.
     */
    private List<StudentFound> getStudentFoundWithTransporter() {
        return StreamSupport.stream(studentFounds).filter(studentFound -> {
            boolean hasTransporterDetected = false;

            // found face that in parent face list
            for (TransporterStudent transporterStudent : studentFound.getStudent().getTransporters()) {
                // check parent with logged parent
                transporterStudent.setExists(mapFaceTransporter.containsKey(transporterStudent.getTransporterId()));

                if (transporterStudent.isExists()) {
                    hasTransporterDetected = true;
                    transporterStudent.setFace(mapFaceTransporter.get(transporterStudent.getTransporterId()));
                }
            }

            return hasTransporterDetected;
        }).toList();
    }

    /**
     * Runs once per scan after every crop has reported. LEAVE with transporter mode checks who was
     * seen picking the student up; every other case follows the school's confirmation setting.
     * Each branch after the empty check clears mapFaceTransporter so transporter faces do not
     * carry into the next scan.
     */
    private void onRecogDone(Context context, School school) {
        // No crop matched a student; the view is told and nothing is accepted.
        if (CollectionUtils.isEmpty(studentFounds)) {
            getMvpView().onNoStudentDetected();
            return;
        }

        if (useAttendanceWithParent && AttendanceType.LEAVE == attendanceType) {
            // At least one face in the photo was reported as a transporter.
            if (MapUtils.isNotEmpty(mapFaceTransporter)) {
                if (hasMoreThanOneStudentFound) {
                    showSelectStudentWithTransPorter(false);
                } else {
                    // Example: one found student whose transporter list holds an id present in
                    // mapFaceTransporter gives a one-item list and, without confirmation, an
                    // immediate accept.
                    List<StudentFound> list = getStudentFoundWithTransporter();

                    if (CollectionUtils.isNotEmpty(list)) {
                        if (school.isNeedConfirmation()) {
                            showSelectStudentWithTransPorter(true);
                        } else {
                            getMvpView().hideLoading();
                            mapFaceTransporter.clear();
                            acceptStudentWithTransporter(context, list);
                        }
                    } else {
                        getMvpView().hideLoading();
                        mapFaceTransporter.clear();
                        // Transporter faces were seen, but none belongs to a found student's
                        // transporters, so the view handles this as a leave without a transporter.
                        getMvpView().attendanceWithNoTransporter(studentFounds, mBitmap);
                    }
                }
            } else {
                getMvpView().hideLoading();
                mapFaceTransporter.clear();
                if (hasMoreThanOneStudentFound) {
                    getMvpView().showSelectStudent(mapStudentFoundByFace, mBitmap, true);
                } else {
                    getMvpView().attendanceWithNoTransporter(studentFounds, mBitmap);
                }
            }

            return;
        }

        if (school.isNeedConfirmation()) {
            mapFaceTransporter.clear();
            getMvpView().hideLoading();

            if (hasMoreThanOneStudentFound) {
                getMvpView().showSelectStudent(mapStudentFoundByFace, mBitmap, false);
            } else {
                getMvpView().showConfirmStudents(studentFounds, mBitmap);
            }
        } else {
            mapFaceTransporter.clear();
            getMvpView().hideLoading();

            if (hasMoreThanOneStudentFound) {
                getMvpView().showSelectStudent(mapStudentFoundByFace, mBitmap, false);
            } else {
                // The reading is attached only for a single student, matching the one-face rule in
                // uploadFaceForAttendance and the one-student rule in attendanceWithTemperature.
                if (studentFounds.size() == 1 && usingTemperature) {
                    StreamSupport.stream(studentFounds).forEach(studentFound -> studentFound.setThermograph(thermograph));
                }

                // No confirmation needed, so the result is accepted at once with the welcome
                // shown.
                acceptAttendanceResult(context, studentFounds, true);
            }
        }
    }

    /**
     * Used when a leave needs no confirmation; it goes through acceptAttendanceResult, so the
     * arrival check still applies.
     */
    private void acceptStudentWithTransporter(Context context, List<StudentFound> list) {
        acceptAttendanceResult(context, list, true);
    }

    /**
     * Entry point for an ImageEntry; target is not used here. State is reset before detection so
     * the callbacks write to fresh fields.
     */
    @Override
    public void detectFaceInImage(Context context, ImageEntry entry, CustomTarget<Bitmap> target, boolean usingTemperature) {
        this.usingTemperature = usingTemperature;
        prepareDetect();
        FaceUtils.detectFace(context, entry, this);
    }

    /**
     * Clears all per-scan state and shows loading. countDone and hasMoreThanOneStudentFound must
     * start at zero and false, or onRecogDone would fire early or pick the picker path. timeGot
     * returns to 0 so the first match of this scan sets a new timestamp.
     */
    private void prepareDetect() {
        getMvpView().showLoading();
        countDone = 0;
        mFaceBitmaps = new ArrayList<>();
        mapStudentFoundByFace = new HashMap<>();
        mBitmap = null;
        studentFounds = new ArrayList<>();
        timeGot = 0L;
        hasMoreThanOneStudentFound = false;

        LogUtils.e("Start detect face");
    }

    /**
     * Bitmap entry point; usingTemperature keeps whatever the last ImageEntry call set.
     */
    @Override
    public void detectFaceInImage(Context context, Bitmap bitmap) {
        prepareDetect();
        FaceUtils.detectFace(context, bitmap, this);
    }

    /**
     * Also serves as the fallback when a face search fails, showing the no-face state with the
     * last full photo.
     */
    @Override
    public void onNoFaceDetected(Bitmap bitmap) {
        mBitmap = bitmap;
        getMvpView().hideLoading();
        getMvpView().onNoFaceDetected(bitmap);
    }

    /**
     * Called by FaceUtils with the full photo and one crop per face; it starts a search for each
     * crop.
     */
    @Override
    public void onFaceDetected(Context context, Bitmap bitmap, List<Bitmap> list) {
        this.mBitmap = bitmap;
        this.mFaceBitmaps = list;

        uploadFaceForAttendance(context);
    }

    private void uploadFaceForAttendance(Context context) {
        School currentSchool = getDataManager().getCurrentSchool();

        // Temperature attendance handles one person, so two or more faces stop the scan and the
        // view is told instead.
        if (mFaceBitmaps.size() > 1 && usingTemperature) {
            getMvpView().moreFaceDetected();
            return;
        }

        // One search starts per crop, carrying its index; they can finish in any order because
        // notifyStudentFound only counts them.
        for (int i = 0; i < mFaceBitmaps.size(); i++) {
            detectSingleFace(context, currentSchool, mFaceBitmaps.get(i), i);
        }
    }

    /**
     * Sends one crop to the Rekognition face search in the school's collection, using the school's
     * similarity threshold. AWSUtils.findStudentByFacesResult turns matches into students. It
     * reports found students to notifyStudentFound and transporter ids to mapFaceTransporter.
     */
    private void detectSingleFace(Context context, School school, Bitmap bitmap, int index) {
        // The crop is sent as raw image bytes rather than as an S3 reference.
        Image image = new Image().withBytes(ByteBuffer.wrap(CommonUtils.bitmapToByteArray(bitmap)));
        FaceUtils.SearchFaceAsyncTask searchFacesByImageRequest = new FaceUtils.SearchFaceAsyncTask(
                AWSUtils.getFacesCollectionName(school),
                image,
                school.getAllowSimilarity()
        );

        searchFacesByImageRequest.execute(new SearchFaceListener() {
            @Override
            public void onDone(SearchFacesByImageResult searchFacesByImageResult, final List<FaceMatch> faceMatches) {
                AWSUtils.findStudentByFacesResult(
                        searchFacesByImageResult,
                        school.getAllowSimilarity(),
                        school.getAllowNumberOfFacesRecognized(),
                        getDataManager(),
                        attendanceType,
                        (studentFound, foundList) -> {
                            // timeGot is the first match of the scan, in seconds since the epoch,
                            // and is sent as both time and date in every request; for example,
                            // 5,432,100 ms stores 5,432.
                            if (timeGot == null || timeGot == 0) {
                                timeGot = System.currentTimeMillis() / 1000;
                            }

                            notifyStudentFound(context, studentFound, index, foundList);
                        },
                        s -> {
                            // The string is later compared with transporter ids in the transporter
                            // checks, and this crop becomes that transporter's face.
                            if (useAttendanceWithParent && s != null) {
                                mapFaceTransporter.put(s, bitmap);
                            }
                        }
                );
            }

            @Override
            public void onError(Throwable e) {
                // A failed search ends the scan through the no-face path; other crops still in
                // flight keep reporting into the same fields.
                getMvpView().handleNetworkError(e);
                onNoFaceDetected(mBitmap);
            }
        });
    }

    public AttendanceType getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(AttendanceType attendanceType) {
        this.attendanceType = attendanceType;
    }

    /**
     * Routes an accepted list by attendance type. COME is recorded at once. TEMPERATURE skips the
     * backend attendance update and goes straight to the photo uploads, whose face uploads lead to
     * the temperature request. Any other type, such as LEAVE, first needs every student to already
     * have attendance.
     */
    @Override
    public void acceptAttendanceResult(Context context, List<StudentFound> addedStudents, boolean needShowWelcome) {
        // The S3 upload callbacks keep this context after the call returns, so the application
        // context is used rather than the screen's.
        context = context.getApplicationContext();
        if (attendanceType == AttendanceType.COME) {
            acceptAttendanceResultByType(context, addedStudents, attendanceType, needShowWelcome);
        } else if (attendanceType == AttendanceType.TEMPERATURE) {
            getMvpView().showLoading();

            uploadToS3(context, addedStudents, mBitmap);
        } else {
            // The false partition holds the students with no recorded arrival; a single one blocks
            // the whole list and the view alerts instead.
            List<StudentFound> notAttendanceCome = StreamSupport.stream(addedStudents).collect(Collectors.partitioningBy(item -> item.getStudent().hasAttendance())).get(false);
            if (notAttendanceCome != null && notAttendanceCome.size() > 0) {
                getMvpView().alertNotAttendanceCome(notAttendanceCome);
                return;
            }

            acceptAttendanceResultByType(context, addedStudents, attendanceType, needShowWelcome);
        }
    }

    /**
     * Leave with a transporter confirmed in the view: same arrival check, then the welcome is
     * shown here and switched off for acceptAttendanceResultByType so it appears only once.
     */
    @Override
    public void acceptAttendanceWithTransporter(Context context, List<StudentFound> addedStudents, boolean needShowWelcome) {
        List<StudentFound> notAttendanceCome = StreamSupport.stream(addedStudents).collect(Collectors.partitioningBy(item -> item.getStudent().hasAttendance())).get(false);

        if (notAttendanceCome != null && notAttendanceCome.size() > 0) {
            getMvpView().alertNotAttendanceCome(notAttendanceCome);
            return;
        }

        getMvpView().welcomeStudents(attendanceType, addedStudents, mBitmap);
        // The photo upload and sync run through acceptAttendanceResultByType.
        acceptAttendanceResultByType(context, addedStudents, attendanceType, false);
    }

    /**
     * The welcome comes first so the view reacts before the background update and uploads start.
     */
    @Override
    public void acceptAttendanceResultByType(Context context, List<StudentFound> addedStudents, AttendanceType attendanceType, boolean needShowWelcome) {
        if (needShowWelcome) {
            getMvpView().welcomeStudents(attendanceType, addedStudents, mBitmap);
        }

        updateDataAfterAccept(context, addedStudents, mBitmap);
    }

    /**
     * Flowable.create only serves to run the update and uploads on an IO thread; the emitter never
     * emits, so the backpressure strategy has no effect. updateStudent subscribes its request and
     * returns, so uploadToS3 starts without waiting for the backend reply.
     */
    private void updateDataAfterAccept(Context context, List<StudentFound> addedStudents, Bitmap bitmap) {
        Flowable.create(flowableEmitter -> {
            updateStudent(addedStudents);
            uploadToS3(context, addedStudents, bitmap);
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).subscribe();
    }

    // update in backend

    private void updateStudent(List<StudentFound> addedStudents) {
        // Records the attendance with the backend. On success it stores copies of the students
        // with hasAttendance set to 1, so a later LEAVE passes the arrival check, then syncs the
        // class list.
        School currentSchool = getDataManager().getCurrentSchool();

        List<JsonObject> studentData = StreamSupport.stream(addedStudents).map(item -> {
            JsonObject dataStudentIn = new JsonObject();
            dataStudentIn.addProperty("id", item.getStudent().getId());
            dataStudentIn.addProperty("class_id", item.getStudent().getClassId());

            return dataStudentIn;
        }).collect(Collectors.toList());

        JsonObject data = new JsonObject();
        // time and date both carry timeGot in seconds.
        data.addProperty("time", timeGot);
        data.addProperty("date", timeGot);
        data.addProperty("device_id", FirebaseUtils.getDeviceId());
        data.addProperty("user_id", getDataManager().getCurrentUserId());
        data.addProperty("school_id", getDataManager().getCurrentSchoolId());
        data.addProperty("attendance_type", attendanceType.getType());
        // 1 when the school uses face recognition, otherwise 0.
        data.addProperty("is_auto_detected", currentSchool.isUseFaceRecognition() ? 1 : 0);
        data.add("students", AppApi.gson.toJsonTree(studentData));

        // Results are observed on a new thread, which is why the failure branch posts to the UI
        // thread itself.
        getDataManager().updateStudentAppearance(data)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<ApiObject<JsonElement>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiObject<JsonElement> jsonElementApiObject) {

                        if (jsonElementApiObject.getStatus() == StatusCode.SUCCESS) {
                            // update local data
                            getDataManager().storeStudents(
                                    StreamSupport.stream(addedStudents).map(item -> {
                                        Student student = new Student();
                                        // A new Student is filled by copy, and the flag is set on
                                        // it rather than on the student held by StudentFound.
                                        student.copy(item.getStudent());
                                        student.setHasAttendance(1);

                                        return student;
                                    }).collect(Collectors.toList()), null
                            );

                            // sync list class
                            syncClassListIfNeed();

                        } else {
                            ThreadUtils.runOnUiThread(() -> {
                                getMvpView().handlerResponseStatus(jsonElementApiObject);
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().handleApiError(e);
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }
                });
    }

    @Override
    public void setThermograph(Thermograph selectedThermogram) {
        this.thermograph = selectedThermogram;
    }

    /**
     * The full photo's S3 name comes from the school; the same name is then the imageUploadMap key
     * and the image_name in the sync payload.
     */
    private void uploadToS3(Context context, List<StudentFound> addedStudents, Bitmap bitmap) {
        School currentSchool = getDataManager().getCurrentSchool();
        String imageName = AWSUtils.getAttendanceImageUrl(currentSchool);

        uploadOriginImage(context, currentSchool, addedStudents, imageName, bitmap);
    }

    /**
     * Uploads the full photo. On completion it starts the image sync for non-temperature types and
     * then the per-student face uploads, so face uploads wait on the full photo. A failure is
     * logged and the same upload starts again with the same name and bitmap.
     */
    private void uploadOriginImage(Context context, School school, List<StudentFound> addedStudents, String imageName, Bitmap bitmap) {
        S3Utils.S3Upload.newBuilder()
                .context(context)
                .bitmap(bitmap)
                .fileName(imageName)
                .bucketName(Constants.getAttendanceBucketName())
                .s3Listener(new S3Listener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        // The entry appears once the transfer is in progress;
                        // uploadImageOriginalToServer later attaches its request's Disposable to
                        // it and removes it on a successful sync.
                        if (state == TransferState.IN_PROGRESS) {
                            imageUploadMap.put(imageName, new StatusImageUpload());
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    }

                    @Override
                    public void onCompleted(int id, TransferState state, String pathName, S3Object s3Object) {
                        if (attendanceType != AttendanceType.TEMPERATURE) {
                            syncWithKOMT(pathName, addedStudents, imageName);
                        }

                        uploadFaceImage(context, school, addedStudents);
                    }

                    @Override
                    public void onError(int id, Exception exception) {
                        if (exception != null) {
                            FirebaseCrashlytics.getInstance().log("S3 upload: " + exception.getMessage());
                        }

                        uploadOriginImage(context, school, addedStudents, imageName, bitmap);
                    }
                }).build().upload();
    }

    /**
     * Sends the temperature request for exactly one student; any other count returns without a
     * request. It needs the student's thermograph, which onRecogDone attaches for a single student
     * in temperature mode. It also uses the image name and path that uploadFaceImage stores on
     * success.
     */
    private void attendanceWithTemperature(int schoolId, List<StudentFound> students) {
        if (students == null || students.size() != 1) {
            return;
        }

        StudentFound studentFound = students.get(0);

        JsonObject data = new JsonObject();
        data.addProperty("time", timeGot);
        data.addProperty("date", timeGot);
        data.addProperty("device_id", FirebaseUtils.getDeviceId());
        data.addProperty("school_id", schoolId);
        // Fixed at 1 here, while syncWithKOMT picks 1 or 2 from the face recognition setting.
        data.addProperty("type", 1);
        data.addProperty("temperature_env", studentFound.getThermograph().getEnvironmentTemperature());
        data.addProperty("temperature_device_id", studentFound.getThermograph().getId());
        data.addProperty("temperature_device_name", studentFound.getThermograph().getName());

        List<JsonObject> studentData = StreamSupport.stream(students).map(studentFoundItem -> {
            JsonObject dataStudentIn = new JsonObject();
            dataStudentIn.addProperty("id", studentFoundItem.getStudent().getId());
            dataStudentIn.addProperty("class_id", studentFoundItem.getStudent().getClassId());
            dataStudentIn.addProperty("school_id", schoolId);
            dataStudentIn.addProperty("temperature", studentFoundItem.getThermograph().getBodyTemperature());
            dataStudentIn.addProperty("image_name", studentFoundItem.getImageName());
            // studentFound is the only element, so its URL is the same as studentFoundItem's.
            dataStudentIn.addProperty("image_aws_path", studentFound.getImageUrl());

            return dataStudentIn;
        }).toList();

        data.add("students", AppApi.gson.toJsonTree(studentData));

        // Results are observed on the main thread, so the view is called directly.
        getDataManager().attendanceTemperature(data)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiObject<JsonObject> jsonObjectApiObject) {
                        if (jsonObjectApiObject.getStatus() == StatusCode.SUCCESS) {
                            getMvpView().attendanceTemperatureSuccess();
                        } else {
                            getMvpView().handlerResponseStatus(jsonObjectApiObject);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().handleApiError(e);
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }
                });
    }

    /**
     * Builds the image sync payload from the uploaded photo's path and name. For each student it
     * adds thermograph fields when a reading is attached, and transporter_ids for transporters
     * marked seen by the transporter checks. Example: a student with transporters A and B where
     * only B's face was seen sends transporter_ids [B].
     */
    private void syncWithKOMT(String photoUrl, List<StudentFound> students, String imageName) {
        List<JsonObject> studentData = StreamSupport.stream(students).map(studentFound -> {
            JsonObject dataStudentIn = new JsonObject();
            dataStudentIn.addProperty("id", studentFound.getStudent().getId());
            dataStudentIn.addProperty("class_id", studentFound.getStudent().getClassId());
            dataStudentIn.addProperty("image_name", imageName);
            dataStudentIn.addProperty("image_aws_path", photoUrl);

            if (studentFound.getThermograph() != null) {
                dataStudentIn.addProperty("temperature", studentFound.getThermograph().getBodyTemperature());
                dataStudentIn.addProperty("temperature_env", studentFound.getThermograph().getEnvironmentTemperature());
                dataStudentIn.addProperty("temperature_device_id", studentFound.getThermograph().getId());
                dataStudentIn.addProperty("temperature_device_name", studentFound.getThermograph().getName());
            }

            List<TransporterStudent> transporterStudents = StreamSupport.stream(studentFound.getStudent().getTransporters()).filter(TransporterStudent::isExists).toList();
            if (CollectionUtils.isNotEmpty(transporterStudents)) {
                JsonArray arrTransators = new JsonArray();

                for (TransporterStudent transporterStudent : transporterStudents) {
                    arrTransators.add(transporterStudent.getTransporterId());
                }

                dataStudentIn.add("transporter_ids", arrTransators);
            }

            return dataStudentIn;
        }).collect(Collectors.toList());
        School currentSchool = getDataManager().getCurrentSchool();

        JsonObject data = new JsonObject();
        data.addProperty("time", timeGot);
        data.addProperty("date", timeGot);
        data.addProperty("device_id", FirebaseUtils.getDeviceId());
        data.addProperty("user_id", getDataManager().getCurrentUserId());
        data.addProperty("school_id", currentSchool.getId());
        data.addProperty("attendance_type", attendanceType.getType());
        data.addProperty("is_auto_detected", currentSchool.isUseFaceRecognition() ? 1 : 0);
        // 2 marks attendance taken without face recognition.
        data.addProperty("type", currentSchool.isUseFaceRecognition() ? 1 : 2);
        // The retry budget travels inside the payload and is lowered there by
        // uploadImageOriginalToServer.
        data.addProperty("total_retry", 3);

        data.add("students", AppApi.gson.toJsonTree(studentData));

        uploadImageOriginalToServer(data, imageName);
    }

    /**
     * Sends the image sync and tries again on a non-success status or an error, each time lowering
     * total_retry in the same JsonObject. Example: 3 fails to 2, 2 fails to 1, 1 fails to 0; the
     * call with 0 sends nothing but still reports syncImageAttendanceSuccess and hides loading, so
     * at most three requests go out.
     */
    void uploadImageOriginalToServer(JsonObject data, String imageName) {
        int totalRetry = data.get("total_retry").getAsInt();
        if (totalRetry <= 0) {
            getMvpView().syncImageAttendanceSuccess();
            getMvpView().hideLoading();
            return;
        }

        // The full payload, including the current retry count, is logged to Crashlytics before
        // each attempt.
        FirebaseCrashlytics.getInstance().log("KOMT Sync: " + new Gson().toJson(data));

        getDataManager().updateStudentAttendanceImage(data)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(new Observer<ApiObject<JsonElement>>() {
                    // Held per attempt, so only the attempt that succeeded reports completion.
                    private boolean succeeded = false;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Lets a reader of getImageUploadMap dispose the pending request for this
                        // image.
                        StatusImageUpload statusImageUpload = imageUploadMap.get(imageName);

                        if (statusImageUpload != null) {
                            statusImageUpload.setDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(ApiObject<JsonElement> jsonElementApiObject) {
                        if (jsonElementApiObject.getStatus() == StatusCode.SUCCESS) {
                            succeeded = true;
                            imageUploadMap.remove(imageName);
                        } else {
                            // The next attempt starts inside this callback and gets its own
                            // observer.
                            data.addProperty("total_retry", totalRetry - 1);
                            uploadImageOriginalToServer(data, imageName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.addProperty("total_retry", totalRetry - 1);
                        uploadImageOriginalToServer(data, imageName);
                    }

                    @Override
                    public void onComplete() {
                        if (succeeded) {
                            getMvpView().syncImageAttendanceSuccess();
                            getMvpView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Returns the field itself, so callers see entries as uploads start and finish.
     */
    public Map<String, StatusImageUpload> getImageUploadMap() {
        return imageUploadMap;
    }

    /**
     * Transporter face crops by id string, filled during the face search and read by the
     * transporter checks; cleared in onRecogDone's branches and in
     * showSelectStudentWithTransPorter.
     */
    private final Map<String, Bitmap> mapFaceTransporter = new HashMap<>();

    /**
     * Seconds since the epoch of the first match in the current scan; 0 after prepareDetect until
     * that match.
     */
    private Long timeGot;
    /**
     * Shared count of finished (completed or failed) face-crop uploads. It is reset only when the
     * temperature request is triggered.
     */
    private int countFaceUploaded = 0;
    /**
     * Pending image syncs keyed by the full photo's S3 name; the map is created in the
     * constructor.
     */
    private Map<String, StatusImageUpload> imageUploadMap;

    /**
     * Uploads each student's face crop after the full photo. Success stores the S3 path and name
     * on the StudentFound. Success and failure both call notifyFaceUploaded, so the count reaches
     * the list size either way.
     */
    private void uploadFaceImage(Context context, School school, List<StudentFound> students) {
        for (StudentFound student : students) {
            String imageName = AWSUtils.getAttendanceFaceImageUrl(school, student.getStudent());
            S3Utils.S3Upload.newBuilder()
                    .context(context)
                    .bitmap(student.getBitmap())
                    .fileName(imageName)
                    .bucketName(Constants.getAttendanceBucketName())
                    .s3Listener(new S3Listener() {
                        @Override
                        public void onStateChanged(int id, TransferState state) {

                        }

                        @Override
                        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        }

                        @Override
                        public void onCompleted(int id, TransferState state, String pathName, S3Object s3Object) {
                            student.setImageUrl(pathName);
                            student.setImageName(imageName);

                            notifyFaceUploaded(students);
                        }

                        @Override
                        public void onError(int id, Exception exception) {
                            if (exception != null) {
                                FirebaseCrashlytics.getInstance().log("S3 upload: " + exception.getMessage());
                            }

                            notifyFaceUploaded(students);
                        }
                    }).build().upload();
        }
    }

    /**
     * Example: one TEMPERATURE student; its upload finishes, the count goes from 0 to 1, equals
     * the size, resets to 0 and the temperature request is sent.
     */
    private void notifyFaceUploaded(List<StudentFound> students) {
        countFaceUploaded++;

        // The temperature request is sent only when the number of finished face uploads equals
        // the number of students.
        if (countFaceUploaded == students.size() && attendanceType == AttendanceType.TEMPERATURE) {
            countFaceUploaded = 0;

            int schoolId = getDataManager().getCurrentSchoolId();

            // The school id is read from the data manager at send time, not taken from the school
            // passed to the uploads.
            attendanceWithTemperature(schoolId, students);
        }
    }
}
