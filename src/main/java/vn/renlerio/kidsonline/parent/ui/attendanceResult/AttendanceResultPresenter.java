package vn.renlerio.kidsonline.parent.ui.attendanceResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.AttendanceResultResponse;
import vn.renlerio.kidsonline.parent.data.model.post.PostSchoolId;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;

/**
 * Asks the data manager for a class's attendance result on an IO thread and handles the reply on
 * the main thread. The request carries the current school id, the given class id and a date one
 * day before now, in epoch seconds. Loading is shown on subscribe and hidden on completion, and
 * errors go to handleApiError. A SUCCESS status takes no further action here; every other status
 * is passed to handlerResponseStatus.
 */
public class AttendanceResultPresenter<V extends AttendanceResultView> extends BasePresenter<V>
        implements IAttendanceResultPresenter<V> {

    @Inject
    public AttendanceResultPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void fetchData(int classId) {
        PostSchoolId model = new PostSchoolId(getDataManager().getCurrentSchoolId());
        model.setClassId(classId);
        // The date is derived from now rather than passed in. For example, a call at 10:00 sends
        // yesterday at 10:00, converted from Joda milliseconds to seconds.
        model.setDate(new DateTime().minusDays(1).getMillis()/1000);
        getDataManager().getAttendanceResult(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<AttendanceResultResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the view, which holds the Disposable for this
                        // request.
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<AttendanceResultResponse> object) {
                        switch (object.getStatus()) {
                            case SUCCESS:
                                break;
                            default:
                                getMvpView().handlerResponseStatus(object);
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
