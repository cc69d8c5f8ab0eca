/*
 * Presenter contract whose single extra call, fetchData, loads the about data into the view.
 */
package vn.renlerio.kidsonline.parent.ui.about;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;
import vn.renlerio.kidsonline.parent.base.MvpView;

public interface IAboutPresenter<V extends MvpView> extends MvpPresenter<V> {

    void fetchData();
}
