/*
 * Drives the face-image screen for one student. fetchData loads the stored student, takes its
 * current and maximum face counts, and shows it on the view. Selection changes coming from the
 * view are counted and sent back to it. Delete and set-as-avatar requests are built as JSON bodies
 * and sent through DataManager on an IO thread, with results handled on the main thread. After a
 * successful student request, the locally stored student is updated and change events are posted
 * on the default EventBus. setImageAsAvatar reads the id saved by fetchData, so fetchData must run
 * first.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;

public class FaceManagerPresenter<V extends FaceManagerView> extends BasePresenter<V> implements IFaceManagerPresenter<V> {
    /**
     * Cached copy from fetchData. The response handlers re-read the student from DataManager
     * instead of using this field.
     */
    private Student student;
    /**
     * Saved by fetchData and sent by setImageAsAvatar; it stays 0 until fetchData has run.
     */
    int studentId;

    /**
     * These defaults of 0 and 10 stay in effect whenever fetchData finds no stored student.
     */
    private int currentFaceCount = 0;
    private int maxFaceCount = 10;

    @Inject
    public FaceManagerPresenter(DataManager dataManager) {
        super(dataManager);
    }

    public int getCurrentFaceCount() {
        return currentFaceCount;
    }

    public int getMaxFaceCount() {
        return maxFaceCount;
    }

    /**
     * Strict comparison: with 10 faces and a maximum of 10 this returns false; with 9 it returns
     * true.
     */
    public boolean canAddMoreImage() {
        return currentFaceCount < maxFaceCount;
    }

    @Override
    public void fetchData(int studentId) {
        this.studentId = studentId;
        // A null result leaves the counts unchanged and shows nothing on the view.
        student = getDataManager().getStudent(studentId);
        if (student != null) {
            currentFaceCount = student.getCountFaceIdentity();
            maxFaceCount = student.getMaxAllowFaceIdentity();
            getMvpView().showStudent(student);
        }
    }

    @Override
    public void onSelectChange(List<FaceIdentity> identities) {
        // Counts only the selected items but passes the full list, so the view gets both the count
        // and the items.
        long count = StreamSupport.stream(identities).filter(FaceIdentity::isSelected).count();
        getMvpView().notifyCount(count, identities);
    }

    @Override
    public void deleteImage(final int studentId, List<FaceIdentity> identities) {
        JsonObject object = new JsonObject();
        object.addProperty("student_id", studentId);
        object.addProperty("school_id", getDataManager().getCurrentSchool().getId());
        object.addProperty("user_id", getDataManager().getCurrentUserId());
        // Only selected identities are sent. With none selected, the request still goes out, with
        // an empty image_ids array.
        List<Integer> idsToDelete = StreamSupport.stream(identities).filter(FaceIdentity::isSelected).map(FaceIdentity::getId).collect(Collectors.toList());
        // Gson turns the Integer list into a JSON array of numbers; for example, ids 4 and 7
        // become [4,7].
        object.add("image_ids", AppApi.gson.toJsonTree(idsToDelete));
        getDataManager()
                .deleteFaceIdentities(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<JsonElement>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The view gets the Disposable so it can cancel the request. Loading
                        // starts only once the subscription exists.
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<JsonElement> response) {
                        switch (response.getStatus()) {
                            case SUCCESS:
                                getMvpView().onSuccess(R.string.delete_face_identity_success);
                                // The event carries the same id list that was sent, so subscribers
                                // can drop exactly the deleted faces.
                                EventBus.getDefault().post(new Events.OnFaceIdDeleted(studentId, idsToDelete));
                                Student student = getDataManager().getStudent(studentId);
                                if (student != null) {
                                    // The stored student is edited and saved again, then shown and
                                    // broadcast, so the local copy matches the server without
                                    // another fetch.
                                    student.removeFaceId(idsToDelete);
                                    getDataManager().storeStudent(student);
                                    getMvpView().showStudent(student);
                                    EventBus.getDefault().post(new Events.OnStudentChanged(student));
                                }
                                break;
                            default:
                                // Any status other than SUCCESS goes to the view's generic status
                                // handler, and no local data changes.
                                getMvpView().handlerResponseStatus(response);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getMvpView().handleApiError(t);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden here on normal completion; the error path hands off to
                        // handleApiError instead.
                        getMvpView().hideLoading();
                    }
                });
    }

    @Override
    public void deleteImage(TransporterStudent transporterStudent, List<FaceIdentity> identities) {
        // Unlike the student overload, loading starts before the body is built rather than in
        // onSubscribe.
        getMvpView().showLoading();
        JsonObject object = new JsonObject();
        // This request identifies the transporter and school only. School comes from
        // getCurrentSchoolId rather than getCurrentSchool().getId().
        object.addProperty("transporter_id", transporterStudent.getTransporterId());
        object.addProperty("school_id", getDataManager().getCurrentSchoolId());

        JsonArray jsonArray = new JsonArray();
        // Selected ids are copied one by one into a JsonArray, which gives the same shape as the
        // Gson conversion in the other overload.
        List<Integer> faceIds = StreamSupport.stream(identities).filter(FaceIdentity::isSelected).map(FaceIdentity::getId).toList();
        for (Integer id: faceIds) {
            jsonArray.add(id);
        }
        object.add("image_ids", jsonArray);

        getDataManager().deleteFaceTransporter(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getMvpView().setDisposable(d);
                    }

                    @Override
                    public void onNext(ApiObject<JsonObject> jsonObjectApiObject) {
                        // Posts the transporter and the sent ids for each response received. The
                        // response body and status are not read.
                        EventBus.getDefault().post(new Events.OnFaceTransporterDelete(transporterStudent, faceIds));
                    }

                    @Override
                    public void onError(Throwable t) {
                        getMvpView().handleApiError(t);
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }
                });
    }

    @Override
    public void setImageAsAvatar(final FaceIdentity identity) {
        // Uses the studentId field saved by fetchData, not a parameter.
        JsonObject object = new JsonObject();
        object.addProperty("student_id", studentId);
        object.addProperty("school_id", getDataManager().getCurrentSchool().getId());
        object.addProperty("image_id", identity.getId());
        getDataManager()
                .setFaceAsAvatar(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<JsonElement>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<JsonElement> response) {
                        switch (response.getStatus()) {
                            case SUCCESS:
                                // On success, the stored student's avatar becomes this face's
                                // path, is saved, and is broadcast; the success message shows even
                                // when no stored student is found.
                                Student student = getDataManager().getStudent(studentId);
                                if (student != null) {
                                    student.setAvatar(identity.getFacePath());
                                    getDataManager().storeStudent(student);
                                    EventBus.getDefault().post(new Events.OnStudentChanged(student));
                                }
                                getMvpView().onSuccess("Đã đặt làm ảnh đại diện");
                                break;
                            default:
                                getMvpView().handlerResponseStatus(response);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getMvpView().handleApiError(t);
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }
                });
    }
}
