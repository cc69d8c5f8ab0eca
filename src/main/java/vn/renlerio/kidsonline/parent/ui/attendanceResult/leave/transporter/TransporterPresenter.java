/*
 * Groups a flat transporter list for the view. fetchData first writes an HTML "additional" line
 * into each transporter. It then splits them by type code into REGULARLY (1), UNEXPECTED (2) and
 * GUARDIAN (3) groups, in that order. It drops empty groups and passes the rest straight to the
 * view's onFetchDataSuccess on the calling thread. Transporters with any other type code appear in
 * no group.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.Transporter;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.TransporterContainer;

public class TransporterPresenter<V extends TransporterView> extends BasePresenter<V>
        implements ITransporterPresenter<V> {

    @Inject
    public TransporterPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void fetchData(Context context, boolean isPickMode, ArrayList<Transporter> transporterses) {
        List<TransporterContainer> containers = new ArrayList<>();

        // Mutates the passed transporters in place. A new builder per item means a refresh
        // overwrites the text instead of appending to it.
        for (Transporter ut : transporterses) {
            StringBuilder sb = new StringBuilder();

            // For example, a transporter with no account and the note " gate B " gets the
            // no-account text, then a line break and the italic note label followed by ": gate B".
            if (!ut.hasAccount()) {
                sb.append(context.getString(R.string.dont_have_system_account));
            }

            // A blank note after trimming adds nothing. Otherwise the leading <br/> puts the note
            // on its own line.
            if (!TextUtils.isEmpty(ut.getNote().trim())) {
                sb.append("<br/><i>");
                sb.append(context.getString(R.string.note));
                sb.append(": ");
                sb.append(ut.getNote().trim());
                sb.append("</i>");
            }

            // Always set, and empty when neither condition applies.
            ut.setAdditional(sb.toString());
        }

        TransporterContainer regularly = new TransporterContainer(TransporterContainer.Type.REGULARLY);
        // Integer.valueOf(1).equals avoids unboxing, so a transporter with a null type is simply
        // left out.
        regularly.getTransporters().addAll(StreamSupport.stream(transporterses).filter(item -> Integer.valueOf(1).equals(item.getType())).collect(Collectors.toList()));
        containers.add(regularly);

        TransporterContainer unexpected = new TransporterContainer(TransporterContainer.Type.UNEXPECTED);
        unexpected.getTransporters().addAll(StreamSupport.stream(transporterses).filter(item -> Integer.valueOf(2).equals(item.getType())).collect(Collectors.toList()));
        containers.add(unexpected);

        TransporterContainer guardian = new TransporterContainer(TransporterContainer.Type.GUARDIAN);
        guardian.getTransporters().addAll(StreamSupport.stream(transporterses).filter(item -> Integer.valueOf(3).equals(item.getType())).collect(Collectors.toList()));
        containers.add(guardian);

        // Keeps only groups with at least one transporter, so the list may be empty.
        List<TransporterContainer> validContainers = StreamSupport.stream(containers).filter(item -> item.getTransporters() != null && item.getTransporters().size() != 0)
                .collect(Collectors.toList());

        // The view must be attached, since the result is delivered through it right away.
        getMvpView().onFetchDataSuccess(validContainers);
    }
}
