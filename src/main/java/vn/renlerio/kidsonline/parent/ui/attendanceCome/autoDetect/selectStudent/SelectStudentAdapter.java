/*
 * Shows one row per detected face: the face bitmap, a nested StudentAdapter list of candidate
 * students, and labels for the chosen student's name and temperature. Selection is stored on the
 * StudentFound objects themselves, which lets the labels survive rebinding and lets
 * SelectStudentDialog read the picks from the same map when the user accepts.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.selectStudent;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.faceUtils.StudentFound;

public class SelectStudentAdapter extends RecyclerView.Adapter<SelectStudentAdapter.SelectStudentViewHolder> {

    Map<Bitmap, List<StudentFound>> studentFoundByFaces;

    public SelectStudentAdapter(Map<Bitmap, List<StudentFound>> studentFoundByFaces) {
        this.studentFoundByFaces = studentFoundByFaces;
    }

    @Override
    public SelectStudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectStudentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_student_root, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectStudentViewHolder holder, int position) {
        // The position picks the key at that index in the key set's iteration order, which is
        // copied to an array on every bind. Rows line up with getItemCount only while that order
        // stays the same between binds.
        Bitmap bitmap = (Bitmap) studentFoundByFaces.keySet().toArray()[position];
        List<StudentFound> items = studentFoundByFaces.get(bitmap);
        holder.ivBitmap.setImageBitmap(bitmap);
        // A new inner adapter is made on each bind, so any selection has to live in the
        // StudentFound objects to survive scrolling away and back.
        StudentAdapter adapter = new StudentAdapter(items);
        // Labels start from a selection already present, for example one made before this row was
        // scrolled off and rebound.
        StudentFound selectedStudent = adapter.getSelectedStudent();
        if (selectedStudent != null) {
            holder.selectedStudentName.setText(selectedStudent.getStudent().getName());
            if (selectedStudent.getThermograph() != null) {
                holder.tvTemperature.setVisibility(View.VISIBLE);
                holder.tvTemperature.setText(selectedStudent.getThermograph().getBodyTemperature().toString());
            } else {
                holder.tvTemperature.setVisibility(View.GONE);
            }
        } else {
            holder.selectedStudentName.setText("");
            holder.tvTemperature.setVisibility(View.GONE);
        }
        // The name and the temperature label follow taps.
        adapter.setOnStudentClickedListener(studentFound -> {
            // The inner adapter has already toggled the flag when this runs. A second tap on the
            // same student therefore reads false and clears both labels.
            if (studentFound.isSelected()) {
                holder.selectedStudentName.setText(studentFound.getStudent().getName());
                if (studentFound.getThermograph() != null) {
                    holder.tvTemperature.setVisibility(View.VISIBLE);
                    holder.tvTemperature.setText(studentFound.getThermograph().getBodyTemperature().toString());
                } else {
                    holder.tvTemperature.setVisibility(View.GONE);
                }
            } else {
                holder.selectedStudentName.setText("");
                holder.tvTemperature.setVisibility(View.GONE);
            }
        });
        holder.rvStudents.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The row count equals the number of face keys, and each key yields one nested list.
        return studentFoundByFaces.keySet().size();
    }

    class SelectStudentViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivBitmap;
        private RecyclerView rvStudents;
        private TextView selectedStudentName;
        private TextView tvTemperature;

        public SelectStudentViewHolder(View itemView) {
            super(itemView);
            ivBitmap = itemView.findViewById(R.id.iv_bitmap);
            rvStudents = itemView.findViewById(R.id.rv_students);
            selectedStudentName = itemView.findViewById(R.id.selected_student_name);
            tvTemperature = itemView.findViewById(R.id.tv_temperature);

            // The nested list gets its own vertical layout. Nested scrolling is turned off so
            // scroll gestures are handled by the outer list.
            rvStudents.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvStudents.setNestedScrollingEnabled(false);
        }
    }
}
