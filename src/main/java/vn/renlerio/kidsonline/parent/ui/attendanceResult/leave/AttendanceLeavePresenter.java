/*
 * Runs the leave-attendance requests for the fragment through DataManager: loading a class's day,
 * submitting edited student entries, and deleting a student's attendance image. Each request runs
 * on the io scheduler and reports back on the main thread to the view returned by getMvpView().
 * Loaded and updated data come back through showData. Update and delete results are also broadcast
 * on the default EventBus so that listening screens can refresh.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeave;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeavePost;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeaveStudent;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeaveStudentPost;
import vn.renlerio.kidsonline.parent.data.model.post.PostClassIdDate;
import vn.renlerio.kidsonline.parent.data.model.post.PostDeleteAttendanceImage;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.data.network.api.ObjectObserver;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;

public class AttendanceLeavePresenter<V extends AttendanceLeaveView> extends BasePresenter<V> implements IAttendanceLeavePresenter<V> {

    @Inject
    public AttendanceLeavePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void fetchData(int classId, long time) {
        // The request combines the current school id from DataManager with the class and day.
        // ObjectObserver is given the view, and the success result goes straight to showData.
        getDataManager().getAttendanceLeave(new PostClassIdDate(getDataManager().getCurrentSchoolId(), classId, time))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectObserver<AttendanceLeave>(getMvpView()) {
                    @Override
                    public void onSuccess(AttendanceLeave data) {
                        getMvpView().showData(data);
                    }
                });
    }

    @Override
    public void updateAttendance(AttendanceLeave data, int classId, long time) {
        AttendanceLeavePost postData = new AttendanceLeavePost();
        postData.setClassId(classId);
        postData.setDate(time);
        postData.setSchoolId(getDataManager().getCurrentSchoolId());
        postData.setAttendanceLeaveStudents(data.getAttendanceLeaveStudents());
        // Blank time strings become null, so a student with no time sends null instead of an empty
        // string. For example, an empty value is nulled while 16:45 is kept.
        for (AttendanceLeaveStudentPost item : postData.getAttendanceLeaveStudents()
        ) {
            if (TextUtils.isEmpty(item.getTime()))
                item.setTime(null);
        }

        getDataManager().updateAttendanceLeave(postData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectObserver<AttendanceLeave>(getMvpView()) {
                    @Override
                    public void onSuccess(AttendanceLeave data) {
                        // The success message shows first. Showing the returned data and
                        // broadcasting OnAttendanceLeaveUpdated follow 100 ms later on the main
                        // thread.
                        getMvpView().onSuccess(R.string.update_attendance_leave_success);
                        new Handler().postDelayed(() -> {
                            getMvpView().showData(data);
                            EventBus.getDefault().post(new Events.OnAttendanceLeaveUpdated(data));
                        },100);
                    }
                });
    }

    @Override
    public void deleteAttendanceImage(long date, int classId, int position, AttendanceLeaveStudent student) {
        // The image id falls back to 0 when the student has no image, and the attendance type is
        // always LEAVE for this screen.
        PostDeleteAttendanceImage postDeleteAvatar = PostDeleteAttendanceImage.newBuilder()
                .schoolId(getDataManager().getCurrentSchoolId())
                .classId(classId)
                .date(date)
                .studentId(student.getStudentId())
                .attendanceType(AttendanceType.LEAVE.getType())
                .imageId(student.getImage() == null ? 0 : student.getImage().getId())
                .build();

        getDataManager().deleteAttendanceImage(postDeleteAvatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<JsonElement>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the view along with the loading indicator,
                        // which onComplete hides again.
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<JsonElement> response) {
                        // Only a SUCCESS status shows the message and posts OnImageDeletedLeave
                        // with the position, student and class, which the fragment uses to update
                        // its adapter. Any other status goes to the view's generic status handler.
                        switch (response.getStatus()) {
                            case SUCCESS:
                                getMvpView().onSuccess(R.string.delete_success);
                                EventBus.getDefault().post(new Events.OnImageDeletedLeave(position, student, classId));
                                break;
                            default:
                                getMvpView().handlerResponseStatus(response);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors go to the view's shared error handler.
                        getMvpView().handleApiError(e);
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }
                });
    }
}
