/*
 * Lets the user pick one student per detected face and reports the outcome through
 * OnStudentAccepted. get inflates the layout, stores the map and image, binds the views and
 * adapter in setUp, and makes the window full screen with a transparent background. Accept gathers
 * the first selected student of each face and reports them with cancel false. Any other dismissal
 * (cancel button, back, or a touch outside) reports an empty list with cancel true. The
 * acceptClicked flag keeps the two paths from both firing.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.selectStudent;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.faceUtils.StudentFound;

public class SelectStudentDialog extends Dialog {

    private View btnAccept;
    private RecyclerView rvStudents;
    private Map<Bitmap, List<StudentFound>> studentFoundByFace;
    private TextView tvTitle;
    private OnStudentAccepted onStudentAccepted;
    private View mBtnCancel, mBtnAccept;
    /**
     * Set before dismiss in onAcceptClicked, so the dismiss listener sees that a result was
     * already sent and skips the empty cancel report.
     */
    boolean acceptClicked = false;
    /**
     * Static, so all instances share it: get writes it and setUp reads it right afterwards, and
     * the most recent get call decides the title.
     */
    private static boolean isConfirm = false;
    private Bitmap image;

    public SelectStudentDialog(Context context) {
        super(context);
    }

    public SelectStudentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectStudentDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setOnStudentAccepted(OnStudentAccepted onStudentAccepted) {
        this.onStudentAccepted = onStudentAccepted;
    }

    /**
     * Dismissing goes through the listener set in get, which reports an empty list with cancel
     * true because acceptClicked is still false.
     */
    private void onCancelClicked() {
        dismiss();
    }

    // Collects the selected student of each detected face
    private void onAcceptClicked() {
        // With no listener set, accept does nothing and the dialog stays open.
        if (onStudentAccepted == null) {
            return;
        }
        acceptClicked = true;
        List<StudentFound> accepted = new ArrayList<>();
        for (Bitmap bitmap : studentFoundByFace.keySet()) {
            // findFirst keeps one pick per face, and faces with no selection are skipped. For
            // example, three faces with picks made on two of them give a list of two students.
            Optional<StudentFound> selectedOpt = StreamSupport.stream(studentFoundByFace.get(bitmap)).filter(StudentFound::isSelected).findFirst();
            if (selectedOpt.isPresent()) {
                // The face crop is written onto the chosen entry, so the caller receives each
                // student together with the face that matched it.
                selectedOpt.get().setBitmap(bitmap);
                accepted.add(selectedOpt.get());
            }
        }
        // false marks a real acceptance, even when the list is empty because nothing was picked.
        onStudentAccepted.onAccepted(accepted, false);
        dismiss();
    }

    protected void setUp(View view) {
        bindView(view);
        rvStudents.setLayoutManager(new LinearLayoutManager(getContext()));
        SelectStudentAdapter adapter = new SelectStudentAdapter(studentFoundByFace);
        rvStudents.setAdapter(adapter);
        // In confirm mode the default title is replaced with the confirmation prompt.
        if (isConfirm)
            tvTitle.setText("Vui lòng xác nhận điểm danh");
    }

    /**
     * setStudentFoundByFace must run before setUp, because setUp hands the map to the adapter.
     */
    public static SelectStudentDialog get(Context context, Map<Bitmap, List<StudentFound>> studentFoundByFace, Bitmap image, boolean isConfirm) {
        SelectStudentDialog.isConfirm = isConfirm;
        View view = View.inflate(context, R.layout.dialog_select_student, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SelectStudentDialog dialog = new SelectStudentDialog(context);
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setStudentFoundByFace(studentFoundByFace);
        dialog.setImage(image);
        dialog.setContentView(view);
        dialog.setUp(view);

        // Full-screen layout with a transparent background lets the inflated view draw its own
        // frame, and the window resizes when the keyboard opens.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // A touch outside dismisses the dialog, which the dismiss listener reports as a cancel.
        dialog.setCanceledOnTouchOutside(true);
        // Dismissing without accepting reports a cancelled, empty result
        dialog.setOnDismissListener(dialogInterface -> {
            if (dialog.acceptClicked) {
                return;
            }
            if (dialog.onStudentAccepted != null) {
                dialog.onStudentAccepted.onAccepted(new ArrayList<>(), true);
            }
        });
        return dialog;
    }

    public void setStudentFoundByFace(Map<Bitmap, List<StudentFound>> studentFoundByFace) {
        this.studentFoundByFace = studentFoundByFace;
    }

    public Map<Bitmap, List<StudentFound>> getStudentFoundByFace() {
        return studentFoundByFace;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }


    private void bindView(View view) {
        rvStudents = view.findViewById(R.id.rv_students);
        btnAccept = view.findViewById(R.id.btn_accept);
        tvTitle = view.findViewById(R.id.tv_title);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnAccept = view.findViewById(R.id.btn_accept);
        mBtnCancel.setOnClickListener(v -> onCancelClicked());
        mBtnAccept.setOnClickListener(v -> onAcceptClicked());
    }

    /**
     * cancel is true only for a dismissal without accept, and in that case the list is always
     * empty. Accept always sends false.
     */
    public interface OnStudentAccepted {
        void onAccepted(List<StudentFound> students, boolean cancel);
    }
}
