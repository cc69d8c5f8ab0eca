/*
 * Loads one class's attendance results for the current day and hands them to a ClassListView. It
 * also saves and reads the grid-or-list preference through the DataManager. The screen must call
 * setAttendanceType before fetchData, because fetchData reads that type for the request field and
 * to choose the query: COME runs getAttendanceResult, and any other type runs
 * getAttendanceLeaveResult. Results arrive through an RxJava chain that works on the io scheduler
 * and reports on the Android main thread.
 */
package vn.renlerio.kidsonline.parent.ui.studentsAttendance;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.AttendanceResultResponse;
import vn.renlerio.kidsonline.parent.data.model.post.PostSchoolId;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;

public class ClassListPresenter<V extends ClassListView> extends BasePresenter<V> implements IClassListPresenter<V> {
    /**
     * Values saved as the display preference; the view's setMode receives one of them back.
     */
    public static final int MODE_GRID = 1;
    public static final int MODE_LIST = 2;
    private AttendanceType attendanceType;

    @Override
    public void setDisplayMode(boolean isList) {
        // true is saved as MODE_LIST (2), false as MODE_GRID (1).
        getDataManager().setCurrentAlbumDisplayMode(isList ? MODE_LIST : MODE_GRID);
    }

    @Override
    public void getCurrentDisplayMode() {
        // Reads the saved value and pushes it to the attached view, so a view must be attached
        // first.
        int mode = getDataManager().getCurrentAlbumDisplayMode();
        getMvpView().setMode(mode);
    }

    @Inject
    public ClassListPresenter(DataManager dataManager) {
        super(dataManager);
    }


    @Override
    public void fetchData(int classId) {
        // The request carries the current school id, the given class, the time now in whole
        // seconds and the attendance type's code. For example, 5,250 ms becomes 5 after the
        // integer division.
        PostSchoolId request = new PostSchoolId(getDataManager().getCurrentSchoolId());
        request.setClassId(classId);
        request.setDate(System.currentTimeMillis() / 1000);
        request.setAttendanceType(attendanceType.getType());
        final Observable<ApiObject<AttendanceResultResponse>> source = AttendanceType.COME.equals(attendanceType) ? getDataManager().getAttendanceResult(request) : getDataManager().getAttendanceLeaveResult(request);
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<AttendanceResultResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The view keeps the subscription handle and shows its loading state
                        // before any response arrives.
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<AttendanceResultResponse> responseApiObject) {
                        // Only SUCCESS passes the student list on; every other status goes to the
                        // view's status handler.
                        switch (responseApiObject.getStatus()) {
                            case SUCCESS:
                                getMvpView().showStudents(responseApiObject.getData().getStudents());
                                break;
                            default:
                                getMvpView().handlerResponseStatus(responseApiObject);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().handleApiError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The loading state is cleared here, after the response has been handled.
                        getMvpView().hideLoading();
                    }
                });

    }

    public void setAttendanceType(AttendanceType attendanceType) {
        // Stays null until set, and fetchData needs it set.
        this.attendanceType = attendanceType;
    }

    public AttendanceType getAttendanceType() {
        return attendanceType;
    }
}
