/*
 * Loads one class's students and stores the grid or list display preference, both through the
 * DataManager. fetchData sends the current school id and the class id, runs the request on the io
 * scheduler and reports back on the main thread. A successful response stores the students for
 * that class, then passes the students and then the class info to the view; other statuses and
 * errors go to the view's handlers. The display-mode methods turn the view's switch state into one
 * of two int constants and back.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.classList.ClassDetailResponse;
import vn.renlerio.kidsonline.parent.data.model.post.PostSchoolId;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;

public class StudentListPresenter<V extends StudentListView> extends BasePresenter<V> implements IStudentListPresenter<V> {
    /**
     * Values saved for the display mode: 1 means grid and 2 means list.
     */
    public static final int MODE_GRID = 1;
    public static final int MODE_LIST = 2;
    /**
     * true saves MODE_LIST and false saves MODE_GRID.
     */
    @Override
    public void setDisplayMode(boolean listMode) {
        getDataManager().setCurrentAlbumDisplayMode(listMode ? MODE_LIST : MODE_GRID);
    }

    /**
     * Passes the stored int straight to the view, which checks its switch only for MODE_LIST.
     */
    @Override
    public void getCurrentDisplayMode() {
        int mCurrentAlbumDisplayMode = getDataManager().getCurrentAlbumDisplayMode();
        getMvpView().setMode(mCurrentAlbumDisplayMode);
    }

    @Inject
    public StudentListPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void fetchData(int classId) {
        // The request body carries the current school id plus classId.
        PostSchoolId postBody = new PostSchoolId(getDataManager().getCurrentSchoolId());
        postBody.setClassId(classId);
        getDataManager().getStudentsInClass(postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<ClassDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getMvpView().setDisposable(disposable);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<ClassDetailResponse> newsApiObject) {

                        switch (newsApiObject.getStatus()) {

                            // Students are stored under classId before the view shows them, and
                            // they are shown before the class info, so the title is set after the
                            // adapter is built.
                            case SUCCESS: {
                                Log.d("DevTrace", "fetchData = [" + newsApiObject + "]");
                                getDataManager().storeStudents(newsApiObject.getData().getStudents(), classId);
                                getMvpView().showStudents(newsApiObject.getData().getStudents());
                                getMvpView().showClassInfo(newsApiObject.getData().getaClass());
                                break;
                            }
                            // Any other status goes to the view's general status handler.
                            default:
                                getMvpView().handlerResponseStatus(newsApiObject);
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
