/*
 * Lists the candidate students for one detected face, with name, class, avatar, a selection
 * indicator and the student's transporters. Tapping a row clears the other entries' selection by
 * student id, toggles the tapped one, redraws, and then tells the listener. Selection lives on the
 * StudentFound objects, which getSelectedStudent and SelectStudentDialog read back.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.selectStudent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.login.TransporterStudent;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;
import vn.renlerio.kidsonline.parent.utils.faceUtils.StudentFound;

class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.StudentViewHolder> {
    private List<StudentFound> studentFounds;
    private StudentFound lastClickStudent;
    private OnStudentClickedListener onStudentClickedListener;

    public StudentAdapter(List<StudentFound> studentFounds) {
        this.studentFounds = studentFounds;
    }

    public StudentFound getSelectedStudent() {
        // Returns the first selected entry, or null if none is selected. SelectStudentAdapter uses
        // it to fill its labels when binding a row.
        Optional<StudentFound> selectedOpt = StreamSupport.stream(studentFounds).filter(StudentFound::isSelected).findFirst();
        return selectedOpt.isPresent() ? selectedOpt.get() : null;
    }

    public void setOnStudentClickedListener(OnStudentClickedListener onStudentClickedListener) {
        this.onStudentClickedListener = onStudentClickedListener;
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_student, parent, false));
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, int position) {

        StudentFound studentFound = studentFounds.get(position);
        holder.name.setText(studentFound.getStudent().getNameWithAnother());
        // Formats the row as the localized class label, a colon, and the class name.
        holder.subTitle.setText(String.format("%s: %s", holder.itemView.getContext().getString(R.string.str_class), studentFound.getStudent().getClassName()));
        holder.selectedIndicator.setVisibility(studentFound.isSelected() ? View.VISIBLE : View.GONE);
        GlideHelper.loadAvatar(holder.itemView.getContext(), studentFound.getStudent().getAvatar(), holder.avatar);
        // Unselected rows are dimmed to 70% opacity. Both states are set because views are
        // recycled.
        holder.itemView.setAlpha(studentFound.isSelected() ? 1f : 0.7f);
        // Each bind gets a new transporter adapter, listing only transporters whose isExists is
        // true.
        TransporterStudentAdapter  adapter = new TransporterStudentAdapter();
        holder.rcvTransporter.setAdapter(adapter);
        adapter.setData(StreamSupport.stream(studentFound.getStudent().getTransporters()).filter(TransporterStudent::isExists).toList());
        holder.tvTransporter.setVisibility(CollectionUtils.isNotEmpty(studentFound.getStudent().getTransporters())
                ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        // Null-safe, so a face with no candidate list shows no rows.
        return studentFounds == null ? 0 : studentFounds.size();
    }

    class StudentViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView name, subTitle;
        private View selectedIndicator;
        private TextView tvTransporter;
        private RecyclerView rcvTransporter;

        private void bindView(View view) {
            avatar = view.findViewById(R.id.iv_avatar);
            name = view.findViewById(R.id.tv_title);
            subTitle = view.findViewById(R.id.tv_subtitle);
            tvTransporter = view.findViewById(R.id.tv_transporter);
            selectedIndicator = view.findViewById(R.id.selected_indicator);
            rcvTransporter = view.findViewById(R.id.rcv_transporter);
        }

        public StudentViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
            // Single selection: deselect the others, toggle the clicked one
            itemView.setOnClickListener(view -> {
                // A negative position means the row is not currently laid out, so the tap is
                // ignored rather than reading index -1.
                int position = getAbsoluteAdapterPosition();
                if (position < 0) {
                    return;
                }

                StudentFound selectedStudent = studentFounds.get(position);
                // Entries are compared by student id, so entries sharing the tapped student's id
                // keep their state. For example, with A selected, tapping B clears A and sets B;
                // tapping B again clears B, leaving none selected.
                for (StudentFound studentFound : studentFounds) {
                    if (!studentFound.getStudent().getId().equals(selectedStudent.getStudent().getId())) {
                        studentFound.setSelected(false);
                    }
                }

                selectedStudent.setSelected(!selectedStudent.isSelected());
                // The old selection may be on any row, so the whole list is redrawn.
                notifyDataSetChanged();
                // The listener runs after the toggle, so it sees the new isSelected value.
                if (onStudentClickedListener != null) {
                    onStudentClickedListener.onStudentClicked(selectedStudent);
                }
            });
        }
    }

    /**
     * Lets the enclosing row react to a tap after the selection has been updated.
     */
    interface OnStudentClickedListener {
        void onStudentClicked(StudentFound studentFound);
    }
}
