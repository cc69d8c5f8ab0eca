/*
 * Base presenter holding a DataManager and the attached view; callbacks check getMvpView() for
 * null, so results that arrive after onDetach are dropped. The constructor loads server URLs from
 * the root preferences into the static Constants and rebuilds the AppApi services when the main
 * URL has changed. Both sync methods fetch the current school's student list on the io scheduler,
 * deliver it on the main thread, store it on SUCCESS and pass other statuses or failures to the
 * view.
 */
package vn.renlerio.kidsonline.parent.base;

import android.util.Log;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.network.ApiList;
import vn.renlerio.kidsonline.parent.data.network.StatusCode;
import vn.renlerio.kidsonline.parent.data.network.api.AppApi;
import vn.renlerio.kidsonline.parent.utils.Constants;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private final static String TAG = "BasePresenterComment";
    private final DataManager mDataManager;
    private V mMvpView;

    @Inject
    public BasePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
        // Kept to compare against the saved URL; if preferences hold no "main_url", LOGIN_URL is
        // used as the new value.
        String OLD_BASE_URL = Constants.BASE_URL;
        String newBaseUrl = mDataManager.getRootPreference().getString("main_url", Constants.LOGIN_URL);
        // These are overwritten each time a presenter is built, falling back to LOGIN_URL;
        // AWS_ENDPOINT keeps its current value when nothing is saved.
        Constants.IMAGE_URL = mDataManager.getRootPreference().getString("image_url", Constants.LOGIN_URL);
        Constants.VIDEO_URL = mDataManager.getRootPreference().getString("video_url", Constants.LOGIN_URL);
        Constants.FILE_URL = mDataManager.getRootPreference().getString("file_url", Constants.LOGIN_URL);
        Constants.AWS_ENDPOINT = mDataManager.getRootPreference().getString("aws_endpoint", Constants.AWS_ENDPOINT);
        // Only when the saved main URL differs from the current one: BASE_URL is replaced, the
        // services are rebuilt, then auth and the language code are applied again. An equal URL
        // leaves AppApi untouched.
        if (!OLD_BASE_URL.equals(newBaseUrl)) {
            Constants.BASE_URL = newBaseUrl;
            AppApi.reConfigAppServices();
            AppApi.configAuth(mDataManager.getAuth(), mDataManager.getAppLanguage().getCode());
        }

    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    /**
     * Throws MvpViewNotAttachedException while no view is attached.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new MvpViewNotAttachedException();
        }
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    @Override
    public void handleApiError(Exception e) {
        // No null check on the view, so this needs an attached view.
        getMvpView().onError(e.getMessage());
    }

    @Override
    public void syncClassListIfNeed() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("school_id", getDataManager().getCurrentSchoolId());
        getDataManager().getSchoolStudentList(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiList<Student>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the subscription to the view lets a BaseFragment dispose it in
                        // onDestroy.
                        if (getMvpView() != null)
                            getMvpView().setDisposable(d);
                    }

                    @Override
                    public void onNext(ApiList<Student> listApiList) {
                        // SUCCESS stores the students; any other status goes to the view's
                        // handlerResponseStatus. This variant shows no loading dialog.
                        switch (listApiList.getStatus()) {
                            case SUCCESS:
                                if (getDataManager() != null) {
                                    Log.d("DevLog", "syncClassListIfNeed = [" + listApiList + "]");
                                    getDataManager().storeStudents(listApiList.getData(), null);
                                }
                                break;
                            default:
                                if (getMvpView() != null) {
                                    getMvpView().handlerResponseStatus(listApiList);
                                }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null)
                            getMvpView().handleApiError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Variant that shows loading on subscribe and reports to a callback. onSuccess is called
     * before the students are stored, onFailed only on a thrown error, and a non-success status
     * calls neither.
     */
    public void syncClassListIfNeed(OnSyncStudents getPresenter) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("school_id", getDataManager().getCurrentSchoolId());
        getDataManager().getSchoolStudentList(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiList<Student>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getMvpView() != null) {
                            getMvpView().setDisposable(d);
                            getMvpView().showLoading();
                        }
                    }

                    @Override
                    public void onNext(ApiList<Student> studentApiList) {
                        if (studentApiList.getStatus() == StatusCode.SUCCESS) {
                            if (getDataManager() != null) {
                                getPresenter.onSuccess();
                                getDataManager().storeStudents(studentApiList.getData(), null);
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().handlerResponseStatus(studentApiList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().handleApiError(e);
                        }
                        // Called even when no view is attached; with a BaseFragment view,
                        // handleApiError above has already hidden the loading dialog.
                        getPresenter.onFailed();
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden only on completion here; the error path relies on the
                        // view's handleApiError.
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                    }
                });
    }

    @Override
    public void setUserAsLoggedOut() {
    }


    /**
     * Result callback for the sync overload that takes a listener.
     */
    public interface OnSyncStudents {
        void onSuccess();

        void onFailed();
    }

    /**
     * Unchecked exception thrown by checkViewAttached.
     */
    public static class MvpViewNotAttachedException extends RuntimeException {

        public MvpViewNotAttachedException() {
            super("Please call Presenter.onAttach(CommentMvpView) before" +
                    " requesting data to the Presenter");
        }
    }
}
