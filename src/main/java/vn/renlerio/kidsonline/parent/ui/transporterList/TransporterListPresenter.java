/*
 * Loads one student's transporter data and keeps the grid-or-list display mode in DataManager,
 * where it outlives this presenter. getData builds a JSON body from the given student and class
 * ids plus the school id stored in DataManager. It runs the request on the io scheduler, delivers
 * results on the main thread and passes them to the attached view.
 */
package vn.renlerio.kidsonline.parent.ui.transporterList;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.classList.ParentStudentResponse;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.data.network.StatusCode;

public class TransporterListPresenter<V extends TransporterListView> extends BasePresenter<V> implements ITransporterListPresenter<V> {
    @Inject
    public TransporterListPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setDisplayMode(boolean isChecked) {
        // 1 = grid, 2 = list
        getDataManager().setCurrentAlbumDisplayMode(isChecked ? 1 : 2);
    }

    @Override
    public boolean isGirlViewMode() {
        // Any stored value other than 1 counts as list mode, including values that setDisplayMode
        // never wrote.
        return getDataManager().getCurrentAlbumDisplayMode() == 1;
    }

    @Override
    public void getData(int studentId, int classId) {
        // Loading is shown before the request starts. hideLoading runs only from onComplete; on
        // failure, control passes to handleApiError instead.
        getMvpView().showLoading();
        JsonObject params = new JsonObject();
        params.addProperty("student_id", studentId);
        params.addProperty("class_id", classId);
        params.addProperty("school_id", getDataManager().getCurrentSchoolId());
        getDataManager().getParentStudent(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<ParentStudentResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The view keeps the Disposable, so it can end the request.
                        getMvpView().setDisposable(d);
                    }

                    @Override
                    public void onNext(ApiObject<ParentStudentResponse> response) {
                        // A status other than SUCCESS shows nothing and leaves the previous data
                        // on screen.
                        if (response.getStatus().equals(StatusCode.SUCCESS))
                            getMvpView().showData(response.getData());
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
