/*
 * Contract for the transporter list presenter: storing and reading the grid-or-list display
 * choice, and loading the transporters of one student in one class.
 */
package vn.renlerio.kidsonline.parent.ui.transporterList;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface ITransporterListPresenter<V extends TransporterListView> extends MvpPresenter<V> {
    void setDisplayMode(boolean isChecked);

    boolean isGirlViewMode();

    void getData(int studentId, int classId);
}
