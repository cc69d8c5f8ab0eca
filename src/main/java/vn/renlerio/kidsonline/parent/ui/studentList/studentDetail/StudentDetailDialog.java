/*
 * Dialog that shows one student's profile, face-registration status and registered faces, and
 * leads to the transporter list, face manager and face-training screens. The student comes from
 * setStudent or, after recreation, from the id kept in the instance state and looked up through
 * the presenter's data manager. setUp injects the presenter, attaches the dialog and the student
 * to it, and renders; event-bus events and presenter callbacks then re-render or update the face
 * strip. A captured image result goes to the presenter for face detection, and its outcomes come
 * back through the StudentDetailView methods.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.runtimepermission.PermissionResult;
import com.pr.swalert.toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseDialog;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.ImageEntry;
import vn.renlerio.kidsonline.parent.data.model.RegisterFaceResponse;
import vn.renlerio.kidsonline.parent.data.model.enums.Gender;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager.FaceManagerActivity;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto.FaceTrainingActivity;
import vn.renlerio.kidsonline.parent.ui.transporterList.TransporterListActivity;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;

public class StudentDetailDialog extends BaseDialog implements StudentDetailView {

    public static final String TAG = StudentDetailDialog.class.getName();
    @Inject
    StudentDetailPresenter<StudentDetailView> presenter;
    private TextView name;
    private ImageView avatar;
    private TextView anotherName;
    private TextView dob;
    private TextView schoolName;
    private TextView className;
    private TextView studentCode;
    private TextView gender;
    private TextView status;
    private TextView tvListTransporter;
    private Button btnCreate;
    private RecyclerView rvFaces;
    private Student student;
    /**
     * Id restored from saved state in onCreateView; showStudent uses it only when no student was
     * set.
     */
    private int studentId;
    private SimpleFaceAdapter faceAdapter;
    private List<FaceIdentity> faceIdentities;
    private View mTvListTransporter;
    private View mBtnCreate;
    private View mBtnCancel;

    public void setStudent(Student student) {
        this.student = student;
    }

    /**
     * Dismisses before the null check, so the dialog closes even when there is no student to open
     * the list for.
     */
    private void showTransporter() {
        dismiss();
        if (student == null) {
            return;
        }
        Intent intent = new Intent(getContext(), TransporterListActivity.class);
        intent.putExtra("studentId", student.getId());
        intent.putExtra("classId", student.getClassId());
        requireContext().startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the id is saved; onCreateView restores it and showStudent reloads the full student.
        if (student != null) {
            outState.putInt("studentId", student.getId());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setUp(View view) {
        // Injection must come first because presenter is null until then, and bindView must run
        // before showStudent touches the views.
        getActivityComponent().inject(this);
        bindView(view);
        presenter.onAttach(this);
        presenter.onAttach(student);
        rvFaces.setNestedScrollingEnabled(false);
        rvFaces.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        showStudent(view.getContext());
    }

    /**
     * Copies the changed fields into the held student rather than replacing it, then re-renders on
     * the main thread; needs student to be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.OnStudentChanged changed) {
        student.copy(changed.student);
        showStudent(getContext());
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread; faceIdentities and
     * faceAdapter are assigned only in showStudent, so this needs a prior render.
     */
    @Subscribe
    public void onUpdate(Events.OnTransporterChanged changed) {
        faceIdentities.clear();
        faceIdentities.addAll(changed.transporterStudent.getFaceIdentities());
        faceAdapter.notifyDataSetChanged();
    }

    private void showStudent(Context context) {
        if (student == null) {
            // Load the student by its saved id when none was set
            student = presenter.getDataManager().getStudent(studentId);
        }
        // Still null when neither setStudent nor the stored id found a student; the views then
        // stay unfilled.
        if (student == null) return;
        name.setText(student.getName());
        GlideHelper.loadAvatar(context, student.getAvatar(), avatar, 8);
        String anotherNameStr = "";
        if (!TextUtils.isEmpty(student.getAnother())) {
            anotherNameStr = String.format("%s: %s", context.getString(R.string.another_name), student.getAnother());
        }
        anotherName.setText(anotherNameStr);
        // Any gender value other than Gender.MALE, null included, is shown as female.
        gender.setText(String.format("%s: %s", context.getString(R.string.gender),
                context.getString(Gender.MALE.equals(student.getGender()) ? R.string.male : R.string.female)));
        // The label is quoted inside the pattern so SimpleDateFormat prints it literally; getDob
        // is in seconds, so 86400 becomes 86400000 ms, one day after the epoch, formatted in the
        // default time zone.
        SimpleDateFormat sdf2 = new SimpleDateFormat(String.format("'%s:' dd/MM/yyyy", context.getString(R.string.dob)),
                Locale.getDefault());
        dob.setText(sdf2.format(student.getDob() * 1000L));

        if (!TextUtils.isEmpty(student.getStudentCode())) {
            studentCode.setVisibility(View.VISIBLE);
            studentCode.setText(String.format("%s: %s", context.getString(R.string.student_code), student.getStudentCode()));
        } else {
            studentCode.setVisibility(View.GONE);
        }

        // With faces registered this reads as the registered label followed by a count such as
        // "2/5", registered over allowed maximum; otherwise it is a fixed no-face label. The color
        // follows the same test.
        String statusStr = student.hasFaceIdentities() ? String.format("%s %s/%s", getString(R.string.registed_face), student.getFaceIdentities().size(), student.getMaxAllowFaceIdentity())
                : getString(R.string.no_face_registered);
        status.setText(statusStr);
        status.setTextColor(ContextCompat.getColor(context, student.hasFaceIdentities() ? R.color.colorPrimary : R.color.colorAccent));

        // Quyết định show nút Create Face Identity
        if (student.hasFaceIdentities()) {
            btnCreate.setText(R.string.registed_face);
            btnCreate.setVisibility(View.VISIBLE);
        } else {
            btnCreate.setText(R.string.add_face_identity);
            // Without faces the button appears only while the count is under the maximum: a count
            // of 0 with a maximum of 3 shows it, and a maximum of 0 hides it.
            btnCreate.setVisibility(student.getCountFaceIdentity() < student.getMaxAllowFaceIdentity() ? View.VISIBLE : View.GONE);
            rvFaces.setVisibility(View.VISIBLE);
        }


        // A new adapter is built on each render from the get3FirstFaces list; clicking any cell,
        // "more" included, opens the face manager for this student.
        faceIdentities = student.get3FirstFaces();
        faceAdapter = new SimpleFaceAdapter(faceIdentities);
        faceAdapter.setOnClickListener(v -> {
            // Open face manager
            Intent intent = new Intent(getContext(), FaceManagerActivity.class);
            intent.putExtra("studentId", student.getId());
            startActivity(intent);
        });
        rvFaces.setAdapter(faceAdapter);
    }

    private void onCreateClicked() {
        onTakePhotoClicked();
    }

    /**
     * Ask for permissions, then open face training
     */

    void onTakePhotoClicked() {
        // The training screen opens only when the permission request is accepted; a denial leaves
        // the dialog as it is.
        getBaseActivity().askPermissionApp()
                .onAccepted((PermissionResult result) -> {
                    Intent intent = new Intent(getContext(), FaceTrainingActivity.class);
                    intent.putExtra("studentId", student.getId());
                    startActivity(intent);
                })
                .ask();
    }


    File captureImageFile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request code 1338, and only while captureImageFile
        // is set.
        if (resultCode == Activity.RESULT_OK && requestCode == 1338 && captureImageFile != null) {
            handleCapturedImage();
        }
    }

    private void handleCapturedImage() {
        // dateAdded is given in seconds, dividing the millisecond clock by 1000.
        ImageEntry entry = ImageEntry.Builder.from(captureImageFile.getPath())
                .dateAdded(System.currentTimeMillis() / 1000)
                .build();
        // Start detect face on image
        presenter.detectFaceInImage(getContext(), entry);
    }

    @Override
    public void onNoFaceDetected() {
        // Confirming the warning restarts the photo flow through the permission request; declining
        // does nothing here.
        ToastUtils.showWarningConfirm(getBaseActivity(), getString(R.string.cant_detect_face), confirm -> {
            if (confirm) onTakePhotoClicked();
        });
    }

    @Override
    public void onMoreThanOneFaceDetected() {
        ToastUtils.showWarningConfirm(getBaseActivity(), getString(R.string.to_much_face), confirm -> {
            // Confirm yes sẽ mở chụp ảnh lại
            if (confirm) onTakePhotoClicked();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the saved id only when none is held yet, so a value already on this instance is
        // kept.
        if (this.studentId == 0 && savedInstanceState != null) {
            this.studentId = savedInstanceState.getInt("studentId");
        }
        View view = inflater.inflate(R.layout.dialog_student_detail, container, false);
        return view;
    }

    private void onCancelClicked() {
        dismissDialog(TAG);
    }

    /**
     * Builds a FaceIdentity from the response's image and face-image paths, adds it to the student
     * when one is held, then re-renders so the status, button and strip reflect the new count.
     */
    @Override
    public void onFaceRegistered(RegisterFaceResponse response) {
        onSuccess(R.string.register_face_success);
        FaceIdentity faceIdentity = new FaceIdentity();
        faceIdentity.setImagePath(response.getImage());
        faceIdentity.setFacePath(response.getFaceImage());
        if (student != null)
            student.addFaceIdentity(faceIdentity);
        showStudent(getContext());
    }

    /**
     * btn_create and tv_list_transporter are each looked up twice: listeners go on the untyped
     * copies, while the typed fields are used for text and visibility.
     */
    private void bindView(View view) {
        btnCreate = view.findViewById(R.id.btn_create);
        rvFaces = view.findViewById(R.id.rv_faces);
        tvListTransporter = view.findViewById(R.id.tv_list_transporter);
        name = view.findViewById(R.id.tv_name);
        avatar = view.findViewById(R.id.iv_creator_avatar);
        anotherName = view.findViewById(R.id.tv_another_name);
        dob = view.findViewById(R.id.tv_dob);
        className = view.findViewById(R.id.tv_class_name);
        schoolName = view.findViewById(R.id.tv_school_name);
        studentCode = view.findViewById(R.id.tv_student_code);
        gender = view.findViewById(R.id.tv_gender);
        status = view.findViewById(R.id.tv_status);
        mTvListTransporter = view.findViewById(R.id.tv_list_transporter);
        mBtnCreate = view.findViewById(R.id.btn_create);
        mBtnCancel = view.findViewById(R.id.btn_cancel);

        mTvListTransporter.setOnClickListener(v -> showTransporter());
        mBtnCreate.setOnClickListener(v -> onCreateClicked());
        mBtnCancel.setOnClickListener(v -> onCancelClicked());
    }
}
