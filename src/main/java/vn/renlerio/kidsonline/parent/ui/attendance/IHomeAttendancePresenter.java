/*
 * Operations the attendance home screen asks of its presenter, bound to a HomeAttendanceView type.
 */
package vn.renlerio.kidsonline.parent.ui.attendance;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface IHomeAttendancePresenter<V extends HomeAttendanceView> extends MvpPresenter<V> {

    void logout();

    void prepareModule();

    void prepareUserGuide();

    boolean studentsStoreEmpty();

    void prepareUserInfo();
}
