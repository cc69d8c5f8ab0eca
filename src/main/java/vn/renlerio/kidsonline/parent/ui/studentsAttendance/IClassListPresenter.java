/*
 * Operations the attendance screen asks of its presenter: load a class, save the display mode and
 * read it back.
 */
package vn.renlerio.kidsonline.parent.ui.studentsAttendance;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface IClassListPresenter<V extends ClassListView> extends MvpPresenter<V> {
    void fetchData(int classId);

    void setDisplayMode(boolean isList);

    void getCurrentDisplayMode();
}
