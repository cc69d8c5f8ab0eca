package vn.renlerio.kidsonline.parent.data.network.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.data.network.StatusCode;

/**
 * Use for ApiObject
 *
 * The Observer class to simplify retrieving and handling data from the API
 * Usage:
 * Implement onSuccess (by overriding it) to handle the received data.
 * Override handleError if has to handle specific non-success statuses
 *
 * <D> Response class
 */
public abstract class ObjectObserver<D> implements Observer<ApiObject<D>> {

    ApiObject<D> apiObject;
    private MvpView mvpView;

    public String getGenericClass() {
        String canonicalName = null;
        Type superclass = getClass().getGenericSuperclass();
        if (superclass != null) {
            Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            if (type != null) {
                canonicalName = type.toString();
            }
        }
        return canonicalName != null ? canonicalName : "";
    }

    public ObjectObserver(MvpView mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (shouldDisposeOnExit()) {
            mvpView.setDisposable(d);
        }
        if (shouldShowLoadingBeforeCall()) {
            mvpView.showLoading();
        }
    }

    @Override
    public final void onNext(ApiObject<D> apiObject) {
        this.apiObject = apiObject;
    }

    @Override
    public void onError(Throwable e) {
        mvpView.handleApiError(e);
    }

    @Override
    public final void onComplete() {
        if (apiObject.getStatus() == StatusCode.SUCCESS) {
            D data = apiObject.getData();
            if (data != null) {
                onSuccess(data);
            } else {
                // Json-typed responses may legitimately carry no data
                if (getGenericClass().contains("Json")) {
                    onSuccess(null);
                }
            }
        } else {

            if (!handleError(apiObject)) {
                mvpView.handlerResponseStatus(apiObject);
            }
        }
        if (shouldHideLoadingAfterCall()) {
            mvpView.hideLoading();
        }
    }

    public abstract void onSuccess(D data);

    public boolean shouldHideLoadingAfterCall() {
        return true;
    }

    public boolean shouldShowLoadingBeforeCall() {
        return true;
    }

    public boolean shouldDisposeOnExit() {
        return true;
    }

    // Override this to handle special cases; return true if handled
    public boolean handleError(ApiObject<D> apiObject) {
        return false;
    }
}
