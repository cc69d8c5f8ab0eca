/*
 * Holds the RxJava Disposable tied to an image upload; it stays null until setDisposable is
 * called.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance;

import io.reactivex.disposables.Disposable;

public class StatusImageUpload {
    private Disposable disposable;

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public Disposable getDisposable() {
        return disposable;
    }
}
