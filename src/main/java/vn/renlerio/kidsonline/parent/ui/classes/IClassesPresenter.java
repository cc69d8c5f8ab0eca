/*
 * Adds fetchData, which pushes the school's classes to the attached view.
 */
package vn.renlerio.kidsonline.parent.ui.classes;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface IClassesPresenter<V extends ClassesView> extends MvpPresenter<V> {
    void fetchData();
}
