/*
 * View side of the transporter list: receives the loaded response so the screen can render its
 * transporters.
 */
package vn.renlerio.kidsonline.parent.ui.transporterList;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.classList.ParentStudentResponse;

public interface TransporterListView extends MvpView {
    void showData(ParentStudentResponse body);
}
