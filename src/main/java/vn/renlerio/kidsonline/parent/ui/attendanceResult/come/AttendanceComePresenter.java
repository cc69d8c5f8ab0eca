/*
 * Drives the arrival attendance screen: it loads a class's result for a date, sends updated
 * attendance with a note, deletes a student's arrival image, and builds per-status counts for the
 * summary row. Each network call runs on the io scheduler and reports back on the main thread. On
 * subscribe it hands its Disposable to the view and shows loading, and it hides loading on
 * completion. A SUCCESS status leads to a view callback or an EventBus post; any other status goes
 * to handlerResponseStatus, and errors go to handleApiError. The school id always comes from the
 * DataManager's current school.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.come;

import android.content.Context;

import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceCheckStatus;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeCount;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComePost;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeStudent;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.AttendanceResultResponse;
import vn.renlerio.kidsonline.parent.data.model.post.PostDeleteAttendanceImage;
import vn.renlerio.kidsonline.parent.data.model.post.PostSchoolId;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;

public class AttendanceComePresenter<V extends AttendanceComeView>
    extends BasePresenter<V> implements IAttendanceComePresenter<V> {


    /**
     * Dagger builds the presenter through this constructor; the DataManager goes to BasePresenter
     * and is read back through getDataManager.
     */
    @Inject
    public AttendanceComePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void fetchData(int classId, long time) {
        // The request carries the current school plus the class and date given by the fragment.
        PostSchoolId postSchoolId = new PostSchoolId(getDataManager().getCurrentSchoolId());
        postSchoolId.setClassId(classId);
        postSchoolId.setDate(time);

        getDataManager().getAttendanceResult(postSchoolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<AttendanceResultResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts and the Disposable reaches the view before any response
                        // comes in.
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<AttendanceResultResponse> attendanceCome) {
                        switch (attendanceCome.getStatus()) {
                            case SUCCESS:
                                // showData is the only path that fills the screen; other statuses
                                // leave it untouched.
                                getMvpView().showData(attendanceCome.getData());
                                break;

                            default:
                                getMvpView().handlerResponseStatus(attendanceCome);
                                break;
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
    public void updateAttendance(int classId, AttendanceResultResponse attendanceCome, long time, String note) {

        AttendanceComePost attendanceComePost = new AttendanceComePost();
        attendanceComePost.setClassId(classId);
        attendanceComePost.setDate(time);
        // Sends the student list inside the response the fragment holds, the same object it gave
        // its adapter.
        attendanceComePost.setAttendanceComeStudentPosts(attendanceCome.getStudents());
        attendanceComePost.setAttendanceNote(note);
        attendanceComePost.setSchoolId(getDataManager().getCurrentSchoolId());

        getDataManager().updateAttendanceCome(attendanceComePost)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<AttendanceResultResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<AttendanceResultResponse> attendanceCome) {
                        // Only this response's status is used; its data is ignored.
                        switch (attendanceCome.getStatus()) {
                            case SUCCESS:
                                getMvpView().onSuccess(R.string.update_attendance_come_success);
                                // Posted on success only; this presenter does not reload the
                                // result itself.
                                EventBus.getDefault().post(new Events.OnAttendanceUpdated());
                                syncClassListIfNeed();
                                break;

                            default:
                                getMvpView().handlerResponseStatus(attendanceCome);
                                break;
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
    public void prepareAttendanceSummary(AttendanceResultResponse attendanceCome, Context context) {
        List<AttendanceCheckStatus> types = attendanceCome.getTypes();

        // Without types there is no summary, and showAttendanceSummary is never called.
        if (types == null) {
            return;
        }

        List<AttendanceComeStudent> students = attendanceCome.getStudents();

        // A mutable holder, because the lambda below cannot assign a captured local; the stream is
        // sequential, so the get-then-set update never races.
        AtomicInteger countGoing = new AtomicInteger();

        // Example: statuses A (counted as going) and B (not going), with five students typed A, A,
        // A, B and one matching neither. The entries are A=3 and B=1, countGoing ends at 3, and
        // the class entry added below shows 3 of 5.
        List<AttendanceComeCount> summaries =
                new ArrayList<>(StreamSupport.stream(types)
                        .map(attendanceCheckStatus -> {
                            AttendanceComeCount attendanceComeCount =
                                    new AttendanceComeCount(attendanceCheckStatus);
                            // Counts the students whose type equals this status's code; a student
                            // matching no status is counted in no entry but still counts in the
                            // class size.
                            attendanceComeCount.setCount((int) StreamSupport.stream(students)
                                    .filter(student -> attendanceCheckStatus.getCode().equals(student.getType()))
                                    .count());
                            // Only statuses whose countGoing is true add to the attending total.
                            if (attendanceComeCount.countGoing()) {
                                countGoing.set(countGoing.get() + attendanceComeCount.getCount());
                            }
                            return attendanceComeCount;
                        })
                        .collect(Collectors.toList()));

        // Whole-class entry shown first: attending count out of the class size
        AttendanceComeCount countAll = new AttendanceComeCount(new AttendanceCheckStatus());
        // Only the Vietnamese label is set, taken from the given context's resources.
        countAll.setLabelVi(context.getString(R.string.class_size));
        // A fixed code for the whole-class entry, not taken from any status.
        countAll.setCode(-113);
        // The total is every student in the response, while the count is only the going total
        // computed above.
        countAll.setCountTotal(students.size());
        countAll.setChilds(new ArrayList<>());
        countAll.setCount(countGoing.get());
        // Index 0 puts the whole-class entry before the per-status entries.
        summaries.add(0, countAll);

        // When types is non-null the list always holds at least the class entry, even if types is
        // empty.
        getMvpView().showAttendanceSummary(summaries);
    }

    @Override
    public void deleteAttendanceImage(long time,int classId, int position, AttendanceComeStudent student) {
        // A student with no image sends image id 0, and the attendance type is always the arrival
        // type.
        PostDeleteAttendanceImage deleteAttendanceImage = PostDeleteAttendanceImage.newBuilder()
                .schoolId(getDataManager().getCurrentSchoolId())
                .classId(classId)
                .date(time)
                .studentId(student.getStudentId())
                .attendanceType(AttendanceType.COME.getType())
                .imageId(student.getImage() == null ? 0 : student.getImage().getId().intValue())
                .build();

        getDataManager().deleteAttendanceImage(deleteAttendanceImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<JsonElement>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<JsonElement> jsonElementApiObject) {
                        switch (jsonElementApiObject.getStatus()){
                            case SUCCESS:
                                getMvpView().onSuccess(R.string.delete_success);
                                // The fragment removes the image locally from this event, from
                                // the student it was given.
                                EventBus.getDefault().post(new Events.OnImageDeleted(position, student, classId));
                                break;
                            default:
                                getMvpView().handlerResponseStatus(jsonElementApiObject);
                                break;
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
}
