/*
 * Shows a transporter's profile in a dialog that reuses the student-detail layout, filled from the
 * TransporterStudent passed in through setTransporterStudent. setUp binds the views, hides the
 * transporter-list label, creates the holder and calls showTransporter, which fills name, avatar,
 * gender, birth date, face status, the create button and a horizontal strip of the faces returned
 * by get3FirstFaces. Tapping the strip opens FaceManagerActivity, and the create button opens
 * FaceTrainingActivity once permission is granted; both carry the transporter as the "transporter"
 * extra. The face-registration callback appends the new face and redraws everything. An EventBus
 * handler drops faces deleted elsewhere.
 */
package vn.renlerio.kidsonline.parent.ui.transporterList.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pr.swalert.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.Subscribe;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseDialog;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.RegisterFaceResponse;
import vn.renlerio.kidsonline.parent.data.model.enums.Gender;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.SimpleFaceAdapter;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.StudentDetailView;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager.FaceManagerActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto.FaceTrainingActivity;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;

public class TransporterDetailDialog extends BaseDialog implements StudentDetailView {

    public static final String TAG = TransporterDetailDialog.class.getName();

    private TextView tvListTransporter;
    private Button btnCreate;
    private View mBtnCancel;
    private RecyclerView rvFaces;

    private TransporterStudent transporterStudent;
    private int studentId;

    /**
     * Must be called before setUp runs, because showTransporter reads this field and returns
     * without filling anything while it is null.
     */
    public void setTransporterStudent(TransporterStudent transporterStudent) {
        this.transporterStudent = transporterStudent;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the id goes into the bundle, and onCreateView reads it back into studentId; the
        // TransporterStudent object itself is not saved here.
        if (transporterStudent != null)
            outState.putInt("studentId", transporterStudent.getId());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setUp(View view) {
        getActivityComponent().inject(this);
        bindView(view);
        tvListTransporter.setVisibility(View.GONE);
        // The horizontal face strip does not take part in nested scrolling with its parent.
        rvFaces.setNestedScrollingEnabled(false);
        rvFaces.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        // The holder must exist before showTransporter, which writes every displayed value through
        // it.
        holder = new StudentViewHolder(view);
        showTransporter(view.getContext());
    }

    @Subscribe
    public void faceDeletedSussces(Events.OnFaceTransporterDelete event) {
        // Removes from this transporter's list each face that the event's transporter marks as
        // selected. The match relies on FaceIdentity equality between the two lists.
        transporterStudent.getFaceIdentities().removeAll(StreamSupport.stream(event.transporterStudent.getFaceIdentities()).filter(FaceIdentity::isSelected).toList());
        // Only the strip is refreshed here; the status text and the create button keep their
        // earlier values until showTransporter runs again.
        rvFaces.getAdapter().notifyDataSetChanged();
    }

    private void showTransporter(Context context) {
        if (transporterStudent == null) return;
        holder.name.setText(transporterStudent.getName());
        GlideHelper.loadAvatar(holder.itemView.getContext(), transporterStudent.getAvatar(), holder.avatar, 8.0f);
        // Any gender other than Gender.MALE, including null, shows the female label.
        holder.gender.setText(String.format("%s: %s", holder.itemView.getContext().getString(R.string.gender), Gender.MALE.equals(transporterStudent.getGender()) ? holder.itemView.getContext().getString(R.string.male) : holder.itemView.getContext().getString(R.string.female)));
        // getDob is in seconds, so it is multiplied by 1000 for milliseconds. The label is quoted
        // inside the pattern so SimpleDateFormat prints it literally: a label "DOB" gives the
        // pattern "'DOB:' dd/MM/yyyy", which prints as "DOB: 05/03/2018".
        holder.dob.setText(new SimpleDateFormat(String.format("'%s:' dd/MM/yyyy", holder.itemView.getContext().getString(R.string.dob)), Locale.getDefault()).format(transporterStudent.getDob() * 1000L));
        holder.anotherName.setVisibility(View.GONE);
        // For example, 2 registered faces with a maximum of 5 shows the registered label followed
        // by "2/5".
        holder.status.setText(!transporterStudent.hasFaceIdentities() ? getString(R.string.no_face_registered) : String.format("%s %d/%d", getString(R.string.registed_face), transporterStudent.getFaceIdentities().size(), transporterStudent.getMaxAllowFaceIdentity()));
        holder.status.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), transporterStudent.hasFaceIdentities() ? R.color.colorPrimary : R.color.colorAccent));
        // With faces present, the button is always shown with the registered label. Without faces
        // it becomes the add button, hidden once getCountFaceIdentity reaches the maximum (for
        // example, count 3 and max 3 gives GONE). That count is a separate value from the list
        // size.
        if (transporterStudent.hasFaceIdentities()) {
            btnCreate.setText(R.string.registed_face);
            btnCreate.setVisibility(View.VISIBLE);
        } else {
            btnCreate.setText(R.string.add_face_identity);
            btnCreate.setVisibility(transporterStudent.getCountFaceIdentity() >= transporterStudent.getMaxAllowFaceIdentity() ? View.GONE : View.VISIBLE);
        }
        // A new adapter is built on every call, so each redraw from onFaceRegistered replaces the
        // previous one.
        List<FaceIdentity> faces = transporterStudent.get3FirstFaces();
        SimpleFaceAdapter adapter = new SimpleFaceAdapter(faces);
        adapter.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), FaceManagerActivity.class);
            intent.putExtra("transporter", transporterStudent);
            startActivity(intent);
        });
        rvFaces.setAdapter(adapter);
    }

    private void onCreateClicked() {
        // The context is read inside onTakePhotoClicked before dismiss, so the later permission
        // callback still has a context after the dialog is gone.
        onTakePhotoClicked();
        dismiss();
    }

    void onTakePhotoClicked() {
        Context context = getContext();
        // FaceTrainingActivity is started only from the accepted callback.
        getBaseActivity().askPermissionApp().onAccepted(result -> {
            Intent intent = new Intent(context, FaceTrainingActivity.class);
            intent.putExtra("transporter", transporterStudent);
            context.startActivity(intent);
        }).ask();
    }

    @Override
    public void onNoFaceDetected() {
        // Confirming restarts the photo flow; declining leaves the dialog unchanged.
        ToastUtils.showWarningConfirm(getBaseActivity(), getString(R.string.cant_detect_face), res -> {
            if (res) onTakePhotoClicked();
        });
    }

    @Override
    public void onMoreThanOneFaceDetected() {
        ToastUtils.showWarningConfirm(getBaseActivity(), getString(R.string.to_much_face), res -> {
            if (res) onTakePhotoClicked();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved id is restored only while studentId is still 0, so a value already set on this
        // instance is kept.
        if (studentId == 0 && savedInstanceState != null) {
            studentId = savedInstanceState.getInt("studentId");
        }
        return inflater.inflate(R.layout.dialog_student_detail, container, false);
    }

    private void onCancelClicked() {
        dismissDialog(TAG);
    }

    @Override
    public void onFaceRegistered(RegisterFaceResponse result) {
        onSuccess(R.string.register_face_success);
        // Builds a local face from the response's image and face paths. If transporterStudent is
        // null, the success toast still shows, but showTransporter then returns without redrawing.
        FaceIdentity faceIdentity = new FaceIdentity();
        faceIdentity.setImagePath(result.getImage());
        faceIdentity.setFacePath(result.getFaceImage());
        if (transporterStudent != null)
            transporterStudent.addFaceIdentity(faceIdentity);
        showTransporter(getContext());
    }

    private void bindView(View view) {
        btnCreate = view.findViewById(R.id.btn_create);
        rvFaces = view.findViewById(R.id.rv_faces);
        tvListTransporter = view.findViewById(R.id.tv_list_transporter);
        mBtnCancel = view.findViewById(R.id.btn_cancel);

        btnCreate.setOnClickListener(v -> onCreateClicked());
        mBtnCancel.setOnClickListener(v -> onCancelClicked());
    }

    /**
     * Assigned in setUp; it is null until then.
     */
    StudentViewHolder holder;

    /**
     * Looks up ids from the student layout. This dialog never fills className, schoolName or
     * studentCode.
     */
    class StudentViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView studentCode;
        ImageView avatar;
        TextView className;
        TextView schoolName;
        TextView anotherName;
        TextView dob;
        TextView gender;
        TextView status;

        public StudentViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tv_name);
            avatar = itemView.findViewById(R.id.iv_creator_avatar);
            anotherName = itemView.findViewById(R.id.tv_another_name);
            dob = itemView.findViewById(R.id.tv_dob);
            className = itemView.findViewById(R.id.tv_class_name);
            schoolName = itemView.findViewById(R.id.tv_school_name);
            studentCode = itemView.findViewById(R.id.tv_student_code);
            gender = itemView.findViewById(R.id.tv_gender);
            status = itemView.findViewById(R.id.tv_status);
            itemView.setOnClickListener(v -> getAbsoluteAdapterPosition());
        }
    }

}
