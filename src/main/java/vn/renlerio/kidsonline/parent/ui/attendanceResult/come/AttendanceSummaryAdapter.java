/*
 * Shows one row per attendance count, with a label in the app language and a count. The count is
 * shown alone or as "count/total", depending on whether a total is present.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.come;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeCount;

public class AttendanceSummaryAdapter extends RecyclerView.Adapter<AttendanceSummaryAdapter.StudentAttendanceViewHolder> {
    private List<AttendanceComeCount> students;
    DataManager dataManager;

    public AttendanceSummaryAdapter(List<AttendanceComeCount> students, DataManager dataManager){
        this.students = students;
        this.dataManager = dataManager;
    }


    @NonNull
    @Override
    public StudentAttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_summary, parent, false);
        return new StudentAttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentAttendanceViewHolder holder, int position) {
        AttendanceComeCount student = students.get(position);
        holder.label.setText(student.getLabel(dataManager.getAppLanguage()));
        // A total of -1 means there is no total; for example, count 12 with total 20 shows
        // "12/20", while total -1 shows just "12".
        if (student.getCountTotal() == -1){
            holder.count.setText(String.valueOf(student.getCount()));
        }else {
            // Uses the default locale, so the digits follow the device's settings.
            holder.count.setText(String.format(Locale.getDefault(), "%d/%d", student.getCount(), student.getCountTotal()));
        }


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows and is never read.
        return students == null ? 0 : students.size();
    }

    final class StudentAttendanceViewHolder extends RecyclerView.ViewHolder {
        TextView label, count;
        public StudentAttendanceViewHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.tv_count);
            label = itemView.findViewById(R.id.tv_label);

        }
    }
}
