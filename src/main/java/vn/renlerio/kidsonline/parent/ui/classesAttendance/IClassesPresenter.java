/*
 * Presenter contract for the class list screen, adding fetchData to MvpPresenter.
 */
package vn.renlerio.kidsonline.parent.ui.classesAttendance;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface IClassesPresenter<V extends ClassesAttendanceView> extends MvpPresenter<V> {

    void fetchData();

}
