/*
 * Dialog that lists a student's contacts and places a phone call when one is tapped. setUp reads
 * the contacts from the fragment arguments and gives them to a ContactsStudentAdapter, with this
 * dialog as its listener. onClickCall asks for the CALL_PHONE permission and starts an ACTION_CALL
 * intent once it is granted.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.RuntimePermission;
import com.github.florent37.runtimepermission.callbacks.PermissionListener;
import com.pr.swalert.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseDialog;
import vn.renlerio.kidsonline.parent.data.model.ContactTransporter;

public class ParentCallDialog extends BaseDialog implements ContactsStudentAdapter.OnClickCallListener {

    RecyclerView contactsRcv;


    public ParentCallDialog() {
        super(R.layout.dialog_parent_call);
    }

    @Override
    protected void setUp(View view) {
        contactsRcv = view.findViewById(R.id.contacts_rcv);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 56 side inset is not scaled with screen density.
        params.setMargins(56, 0, 56, 0);
        view.setLayoutParams(params);
        // Without arguments the layout is still sized, but no adapter is attached.
        if (getArguments() == null) {
            return;
        }
        // The caller must put the contacts under the list_contact key as a parcelable array list.
        ArrayList<ContactTransporter> contactTransporters = getArguments().getParcelableArrayList("list_contact");
        ContactsStudentAdapter contactsStudentAdapter = new ContactsStudentAdapter(contactTransporters, this);
        contactsRcv.setAdapter(contactsStudentAdapter);
    }

    @Override
    public void onClickCall(String phoneNumber) {
        // Null, empty or whitespace-only numbers are ignored, and so is a tap after the dialog has
        // detached.
        if (getActivity() == null || phoneNumber == null || phoneNumber.trim().isEmpty()) {
            return;
        }
        new RuntimePermission(getActivity())
                .request(Manifest.permission.CALL_PHONE)
                .ask(new PermissionListener() {
                    @Override
                    public void onAccepted(PermissionResult permissionResult, List<String> accepted) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + phoneNumber));
                        // The permission answer arrives asynchronously, so the activity is checked
                        // again before the call starts.
                        if (getActivity() != null) {
                            getActivity().startActivity(callIntent);
                        }
                    }

                    @Override
                    public void onDenied(PermissionResult permissionResult, List<String> denied, List<String> deniedForever) {
                        // A one-time denial and a permanent denial both end in the same error
                        // toast.
                        ToastUtils.showToastErrorConfirm(getActivity(), R.string.need_permission);
                    }
                });
    }
}
