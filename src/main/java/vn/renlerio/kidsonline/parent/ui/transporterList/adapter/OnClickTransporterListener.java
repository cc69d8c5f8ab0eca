/*
 * Callback run when a transporter cell or row is tapped; it receives that item's transporter.
 */
package vn.renlerio.kidsonline.parent.ui.transporterList.adapter;

import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;

public interface OnClickTransporterListener {
    void onClickTransporter(TransporterStudent data);
}
