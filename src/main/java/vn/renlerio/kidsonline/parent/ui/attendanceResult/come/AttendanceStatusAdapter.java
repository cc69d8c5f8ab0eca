/*
 * Renders a list of attendance status options as checkboxes, where any option may carry child
 * options shown in a nested list inside its row. A row is checked when its code equals the
 * adapter's attendanceStatus. Each nested list gets its own adapter with the same presenter, edit
 * flag and status, and its selection callback is forwarded to this adapter's listener, so a code
 * picked at any depth reaches the top-level listener. The view holder's check listener updates
 * attendanceStatus and lastCheckedRB so that checking one box unchecks the one checked before it.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.come;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceCheckStatus;
import vn.renlerio.kidsonline.parent.utils.view.CustomCheckbox;

public class AttendanceStatusAdapter extends RecyclerView.Adapter<AttendanceStatusAdapter.StudentAttendanceViewHolder> {
    private List<AttendanceCheckStatus> temp = new ArrayList<>();
    private List<AttendanceCheckStatus> students;
    private AttendanceComePresenter<AttendanceComeView> presenter;
    private OnAttendanceStatusChecked onAttendanceStatusChecked;
    /**
     * The box most recently checked through the listener, or null; it is unchecked as soon as
     * another box gets checked.
     */
    private CheckBox lastCheckedRB = null;
    /**
     * Currently selected status code; a null value leaves every row unchecked, since
     * Objects.equals never matches null against a code.
     */
    private Integer attendanceStatus;
    private boolean canEdit;


    public AttendanceStatusAdapter(List<AttendanceCheckStatus> students, AttendanceComePresenter<AttendanceComeView> presenter, Boolean canEdit, Integer attendanceStatus){
        // A null list is swapped for an empty one, so students is non-null from here on.
        if (students == null) students = new ArrayList<>();
        this.attendanceStatus = attendanceStatus;
        this.students = students;
        this.presenter = presenter;
        this.temp.addAll(students);
        this.canEdit = canEdit;
    }

    public void setOnAttendanceStatusChecked(OnAttendanceStatusChecked onAttendanceStatusChecked) {
        this.onAttendanceStatusChecked = onAttendanceStatusChecked;
    }

    @NonNull
    @Override
    public StudentAttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_status, parent, false);
        return new StudentAttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentAttendanceViewHolder holder, int position) {
        AttendanceCheckStatus student = students.get(position);
        holder.checkBox.setText(student.getLabel(presenter.getDataManager().getAppLanguage()));
        // Whether a row shows as checked is worked out again from attendanceStatus on every bind,
        // not kept per row.
        holder.checkBox.setChecked(Objects.equals(attendanceStatus, student.getCode()));

        if (student.getChilds() == null || student.getChilds().size() == 0){
            holder.rvCheckbox.setVisibility(View.GONE);
        }else {
            holder.rvCheckbox.setVisibility(View.VISIBLE);
            // A new child adapter is built on each bind, starting from the parent's current
            // attendanceStatus.
            AttendanceStatusAdapter childAdapter = new AttendanceStatusAdapter(student.getChilds(), presenter, canEdit, attendanceStatus);
            // Forwards a child's pick upward; the listener is read when the pick happens, so a
            // listener set after binding is still used.
            childAdapter.setOnAttendanceStatusChecked(code -> {
                if (onAttendanceStatusChecked != null) {
                    onAttendanceStatusChecked.onStatusChecked(code);
                }
            });
            holder.rvCheckbox.setAdapter(childAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return students == null ? 0 : students.size();
    }

    final class StudentAttendanceViewHolder extends RecyclerView.ViewHolder {
        CustomCheckbox checkBox;
        RecyclerView rvCheckbox;
        public StudentAttendanceViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            rvCheckbox = itemView.findViewById(R.id.rv_checkbox);

            checkBox.setUncheckable(false);
            // When canEdit is false, the box is disabled and not clickable, so the user cannot
            // change it.
            if (canEdit){
                checkBox.setEnabled(true);
                checkBox.setClickable(true);
            }else {
                checkBox.setEnabled(false);
                checkBox.setClickable(false);
            }
            checkBox.setOnCheckedChangeListener(this::onCheckedChange);
        }
        void onCheckedChange(CompoundButton button, boolean isChecked){
            int adapterPos = getAbsoluteAdapterPosition();
            // A negative position means the holder is not bound to an item, so there is no status
            // to read.
            if (adapterPos < 0) return;
            if (isChecked){
                attendanceStatus = students.get(adapterPos).getCode();
                if (onAttendanceStatusChecked != null) onAttendanceStatusChecked.onStatusChecked(attendanceStatus);;
                // Unchecking the old box fires this listener again with isChecked false; every row
                // inflates the same layout, so the id test at the else branch matches and clears
                // lastCheckedRB before the next line stores the new box.
                if (lastCheckedRB != null) {
                    lastCheckedRB.setChecked(false);
                }
                lastCheckedRB = (CheckBox) button;
            } else {
                if (lastCheckedRB != null && lastCheckedRB.getId() == button.getId()) {
                    lastCheckedRB = null;
                }
            }
        }
        /**
         * Hides the nested list when the box is unchecked; when it is checked, it either shows the
         * children or records this row's code as the selection and reports it.
         */
        void onCheckedChanged(){
            int adapterPos = getAbsoluteAdapterPosition();
            if (adapterPos < 0) return;
            AttendanceCheckStatus student = students.get(adapterPos);
            if (!checkBox.isChecked()){

                rvCheckbox.setVisibility(View.GONE);
            }else {
                if (student.getChilds() != null && student.getChilds().size() > 0){
                    try {
                        for (AttendanceCheckStatus stu : students){
                            if (stu.getCode().equals(attendanceStatus)){
                                // Rebinds the row that held the previous selection, so its
                                // checkbox state is read again from attendanceStatus.
                                notifyItemChanged(students.indexOf(stu));
                                break;
                            }
                        }
                    }catch (Exception ignore){}
                    AttendanceStatusAdapter adapter = new AttendanceStatusAdapter(student.getChilds(), presenter, canEdit, attendanceStatus);
                    adapter.setOnAttendanceStatusChecked(code -> {
                        if (onAttendanceStatusChecked != null) {
                            onAttendanceStatusChecked.onStatusChecked(code);
                        }
                    });
                    rvCheckbox.setAdapter(adapter);
                }else {
                    try {
                        for (AttendanceCheckStatus stu : students){
                            if (stu.getCode().equals(attendanceStatus)){
                                attendanceStatus = students.get(getAbsoluteAdapterPosition()).getCode();
                                notifyItemChanged(students.indexOf(stu));
                                break;
                            }
                        }
                        // After the loop, attendanceStatus holds this row's code whether or not a
                        // previously selected row was found.
                        attendanceStatus = students.get(getAbsoluteAdapterPosition()).getCode();
                    }catch (Exception ignore){}

                    if (onAttendanceStatusChecked != null) onAttendanceStatusChecked.onStatusChecked(students.get(getAbsoluteAdapterPosition()).getCode());
                }
            }
        }
    }

    public interface OnAttendanceStatusChecked {
        void onStatusChecked(int code);
    }
}
