/*
 * Callbacks of the transporter screen: receiving grouped data, recording a tapped transporter, and
 * reporting the current pick so the adapter can highlight it.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.Transporter;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.TransporterContainer;

public interface TransporterView extends MvpView {

    void onFetchDataSuccess(List<TransporterContainer> users);

    void showTransporterDetail(Transporter contact);

    Transporter getPickedTransporter();

}
