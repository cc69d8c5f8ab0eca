/*
 * Presenter contract for the student list: reads and saves the grid or list display mode and loads
 * the students of a class id.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface IStudentListPresenter<V extends StudentListView> extends MvpPresenter<V> {
    void getCurrentDisplayMode();

    void setDisplayMode(boolean isGrid);

    void fetchData(int classId);
}
