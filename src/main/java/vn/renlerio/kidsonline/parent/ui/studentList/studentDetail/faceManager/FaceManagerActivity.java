/*
 * Shows the face images registered for either a student or a transporter in a grid and lets the
 * user add, delete or pick one as avatar. The images come either from the presenter, which loads
 * them by `studentId` and calls back `showStudent`, or directly from a `TransporterStudent` passed
 * in the intent. The activity, the adapter and the presenter share one list of `FaceIdentity`
 * objects, and each item's selected flag records what is picked. A long press in the adapter
 * switches on selection mode; the presenter then reports counts back through `notifyCount`.
 * EventBus events after deletes, new registrations and transporter changes update that shared list
 * in place.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.pr.swalert.toast.ToastUtils;

import java.util.List;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.FaceIdentity;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.databinding.ActivityFaceManagerBinding;
import vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto.FaceTrainingActivity;
import vn.renlerio.kidsonline.parent.utils.UIUtil;

public class FaceManagerActivity extends BaseActivity implements FaceManagerView {

    /**
     * Stays 0 when there are no extras or no "studentId" key; a positive value picks the fetch
     * path in `onCreate`.
     */
    int studentId;
    ActivityFaceManagerBinding binding;
    @Inject
    FaceManagerPresenter<FaceManagerView> presenter;

    private FaceManagerAdapter faceManagerAdapter;
    private Student student;
    /**
     * When non-null, deletes go through the transporter overload of `deleteImage` instead of the
     * student one.
     */
    private TransporterStudent transporter;
    /**
     * Same list object handed to the adapter, so `onUpdate` refilling it in place changes what the
     * grid shows.
     */
    private List<FaceIdentity> faceIdentities;

    /**
     * Drives the "select all" checkbox; `notifyCount` unhooks it while syncing the checkbox, so
     * that syncing does not flip every item's flag again.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        if (faceManagerAdapter == null)
            return;
        faceManagerAdapter.switchSelected(isChecked);

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaceManagerBinding.inflate(getLayoutInflater());
        // Must run before anything touches `presenter` further down.
        getActivityComponent().inject(this);
        setContentView(binding.getRoot());
        setFullScreenToolbar(R.id.app_bar_layout);
        StatusBarUtil.setLightMode(this);
        binding.btnCancel.setOnClickListener(view -> onCancelClicked());
        binding.ivBack.setOnClickListener(view -> onBackClicked());
        binding.btnDelete.setOnClickListener(view -> onDeleteClicked());
        binding.btnAddImage.setOnClickListener(view -> onAddImageClicked());
        setTitle(R.string.face_manager);
        // The screen starts in browse mode: no cancel, delete or select-all controls.
        binding.btnCancel.setVisibility(GONE);
        binding.btnDelete.setVisibility(GONE);
        binding.checkboxSelect.setVisibility(GONE);
        binding.checkboxSelect.setOnCheckedChangeListener(onCheckedChangeListener);

        if (getIntent().getExtras() != null) {
            studentId = getIntent().getExtras().getInt("studentId", 0);
            transporter = getIntent().getExtras().getParcelable("transporter");
        }
        binding.rvClasses.setLayoutManager(new GridLayoutManager(this, UIUtil.getNumberOfColumn(this)));
        // Attach before `fetchData` so the presenter already has a view to call `showStudent` on.
        presenter.onAttach(this);
        // A positive `studentId` wins over a transporter; with neither, no adapter is created,
        // which is why the listener and `onDeleteClicked` check for null.
        if (studentId > 0) {
            presenter.fetchData(studentId);
        } else if (transporter != null) {
            showFace(transporter.getFaceIdentities());
        }
        binding.btnAddImage.setVisibility(presenter.canAddMoreImage() ? VISIBLE : GONE);

    }

    /**
     * Each call builds a new adapter, whose `isSelectable` starts false, so the grid always comes
     * back in browse mode.
     */
    private void showFace(List<FaceIdentity> faceIdentities) {
        this.faceIdentities = faceIdentities;
        faceManagerAdapter = new FaceManagerAdapter(presenter, faceIdentities);
        binding.rvClasses.setAdapter(faceManagerAdapter);
    }

    void onBackClicked() {
        onBackPressed();
    }

    /**
     * Leaves selection mode; `setSelectable(false)` also clears every item's selected flag before
     * the controls are reset.
     */
    void onCancelClicked() {
        if (faceManagerAdapter != null) {
            faceManagerAdapter.setSelectable(false);
        }

        binding.btnCancel.setVisibility(GONE);
        binding.btnDelete.setVisibility(GONE);
        binding.checkboxSelect.setVisibility(GONE);
        binding.btnAddImage.setVisibility((presenter.canAddMoreImage()) ? VISIBLE : GONE);
    }

    @Override
    public void showStudent(Student student) {
        this.student = student;
        binding.btnCancel.setVisibility(GONE);
        binding.btnDelete.setVisibility(GONE);
        binding.checkboxSelect.setVisibility(GONE);
        binding.btnAddImage.setVisibility(presenter.canAddMoreImage() ? VISIBLE : GONE);
        setTitle(student.getNameWithAnother());
        showFace(this.student.getFaceIdentities());
    }

    @Override
    public void changeSelectMode(boolean canSelected) {
        if (canSelected) {
            binding.btnCancel.setVisibility(VISIBLE);
            binding.checkboxSelect.setVisibility(VISIBLE);
            binding.btnAddImage.setVisibility(GONE);
            binding.checkboxSelect.setText(R.string.action_select_all);
            binding.checkboxSelect.setChecked(false);

        } else {
            binding.btnAddImage.setVisibility(presenter.canAddMoreImage() ? VISIBLE : GONE);
            binding.btnCancel.setVisibility(GONE);
            binding.btnDelete.setVisibility(GONE);
            binding.checkboxSelect.setVisibility(GONE);
        }

    }

    void onAddImageClicked() {
        // Only after the permission request is accepted does it open the capture screen,
        // forwarding the same `studentId` and transporter it received.
        askPermissionApp()
                .onAccepted(result -> {
                    Intent intent = new Intent(this, FaceTrainingActivity.class);

                    intent.putExtra("studentId", studentId);
                    intent.putExtra("transporter", transporter);

                    startActivity(intent);
                }).ask();

    }

    @Override
    public void notifyCount(long selectedCount, List<FaceIdentity> faceIdentityList) {
        binding.btnDelete.setVisibility((selectedCount > 0) ? VISIBLE : GONE);
        binding.btnDelete.setText(String.format(getString(R.string.delete_image_count), selectedCount));
        // Detached here so `setChecked` below does not reach `switchSelected` and overwrite the
        // user's individual picks.
        binding.checkboxSelect.setOnCheckedChangeListener(null);
        if (selectedCount < faceIdentityList.size()) {
            binding.checkboxSelect.setChecked(false);
            binding.checkboxSelect.setText(R.string.action_select_all);
        } else {
            binding.checkboxSelect.setChecked(true);
            binding.checkboxSelect.setText(R.string.action_deselect_all);

        }
        binding.checkboxSelect.setOnCheckedChangeListener(onCheckedChangeListener);

    }

    /**
     * Asks for confirmation, then passes the adapter's whole list; the items' selected flags mark
     * which ones are meant.
     */
    void onDeleteClicked() {
        if (faceManagerAdapter == null)
            return;
        ToastUtils.alertYesNo(this, R.string.ask_delete_face_identity, agree -> {
            if (agree) {
                if (transporter == null)
                    presenter.deleteImage(studentId, faceManagerAdapter.getFaceIdentities());
                else presenter.deleteImage(transporter, faceManagerAdapter.getFaceIdentities());
            }
        });
    }

    @Subscribe
    public void faceDeletedSuccess(Events.OnFaceTransporterDelete event) {
        ToastUtils.showToastSuccess(this, R.string.delete_face_identity_success);

        transporter.getFaceIdentities().removeAll(StreamSupport.stream(transporter.getFaceIdentities())
                .filter(FaceIdentity::isSelected)
                .toList());
        faceManagerAdapter.setSelectable(false);
        onCancelClicked();
        // A full refresh is used because several rows may have gone at once.
        binding.rvClasses.getAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void faceRegistered(Events.OnFaceRegistered event) {
        // Adds the new face to the student and inserts it as the last row; if the count becomes 4,
        // row 3 is announced.
        student.addFaceIdentity(event.faceIdentity);
        faceManagerAdapter.notifyItemInserted(student.getCountFaceIdentity() - 1);
    }

    @Subscribe
    public void onEvent(Events.OnFaceIdDeleted event) {
        // Removes the listed ids from the grid; no adapter yet means nothing to update.
        if (faceManagerAdapter != null)
            faceManagerAdapter.delete(event.studentId, event.facesToDelete);
    }

    @Subscribe
    public void onUpdate(Events.OnTransporterChanged event) {
        // Refills the shared list in place rather than replacing it, so the adapter keeps pointing
        // at the current data.
        faceIdentities.clear();
        faceIdentities.addAll(event.transporterStudent.getFaceIdentities());
        // Moves the transporter's current identity index forward by one on each change event.
        transporter.setCurrentIdentityIndex(transporter.getCurrentIdentityIndex() + 1);
        faceManagerAdapter.notifyDataSetChanged();

    }

    @Override
    public void askForSetAvatar(FaceIdentity faceIdentity) {
        ToastUtils.alertYesNo(this, R.string.ask_set_avatar, agree -> {
            if (agree) {
                presenter.setImageAsAvatar(faceIdentity);
            }
        });
    }
}
