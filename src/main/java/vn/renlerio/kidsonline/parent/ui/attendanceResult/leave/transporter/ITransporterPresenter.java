/*
 * Presenter contract that turns a transporter list into grouped data for a TransporterView.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter;

import android.content.Context;

import java.util.ArrayList;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.Transporter;

public interface ITransporterPresenter<V extends TransporterView> extends MvpPresenter<V> {

    /**
     * The implementation groups the list and returns it through the view's onFetchDataSuccess.
     */
    void fetchData(Context context, boolean isPickMode, ArrayList<Transporter> transporterses);

}
