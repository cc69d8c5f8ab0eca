/*
 * Loads the school's attendance classes for one attendance type and hands them to the view. The
 * type must be set with setAttendanceType before fetchData, which builds the request from it and
 * chooses between the come and leave endpoints. The call runs on an IO thread and results arrive
 * on the main thread. On success the view gets the list, or a warning on a day off; other statuses
 * and errors go to the view's shared handlers.
 */
package vn.renlerio.kidsonline.parent.ui.classesAttendance;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.SchoolAttendanceResponse;
import vn.renlerio.kidsonline.parent.data.model.post.PostSchoolId;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;

public class ClassesPresenter<V extends ClassesAttendanceView> extends BasePresenter<V>
        implements IClassesPresenter<V> {

    @Inject
    public ClassesPresenter(DataManager dataManager) {
        super(dataManager);
    }

    private AttendanceType attendanceType;

    @Override
    public void fetchData() {
        PostSchoolId postSchoolId = new PostSchoolId(getDataManager().getCurrentSchoolId());
        // The date is sent in Unix seconds; for example, 1700000000123 ms becomes 1700000000.
        postSchoolId.setDate(System.currentTimeMillis() / 1000L);
        postSchoolId.setAttendanceType(attendanceType.getType());
        // COME uses the attendance endpoint; every other type uses the leave endpoint.
        Observable<ApiObject<SchoolAttendanceResponse>> attendance =
                AttendanceType.COME.equals(attendanceType) ?
                getDataManager().getAttendanceBySchool(postSchoolId) :
                getDataManager().getAttendanceLeaveBySchool(postSchoolId);

        attendance
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<SchoolAttendanceResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The view keeps the subscription's Disposable, and loading is shown
                        // before any result arrives.
                        getMvpView().setDisposable(disposable);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<SchoolAttendanceResponse> attendanceResponse) {
                        switch (attendanceResponse.getStatus()) {
                            case SUCCESS:
                                if (attendanceResponse.getData().isDayOff()) {
                                    getMvpView().onWarning(R.string.selected_day_is_day_off);
                                } else {
                                    getMvpView().showClasses(attendanceResponse.getData().getClasses());
                                }
                                break;

                            default:
                                getMvpView().handlerResponseStatus(attendanceResponse);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().handleApiError(e);
                    }

                    // Under RxJava, onComplete does not follow onError, so on failure this
                    // hideLoading is not reached and only handleApiError runs.
                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }
                });
    }

    public void setAttendanceType(AttendanceType attendanceType) {
        this.attendanceType = attendanceType;
    }

    public AttendanceType getAttendanceType() {
        return this.attendanceType;
    }
}
