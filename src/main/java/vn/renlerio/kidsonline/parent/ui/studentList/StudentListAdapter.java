/*
 * RecyclerView adapter that shows students as rows, each with an avatar, a name, an optional alias
 * line, a face-registration marker and a phone icon. It keeps the rows currently shown and a full
 * copy taken at construction, and search results from its filter replace the shown rows. Row taps
 * reach the activity through the presenter's view, and phone taps go to the call listener. The two
 * event updates find a student by id and redraw that row.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.utils.CustomFilter;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;

public class StudentListAdapter extends StudentAdapter<StudentListAdapter.StudentViewHolder> implements Filterable {
    /**
     * The rows currently shown: at first the caller's list itself, later the filter results.
     */
    private List<Student> students;
    private StudentListPresenter<StudentListView> presenter;
    /**
     * Copy of the full list taken at construction, so a search runs against every student even
     * after an earlier search narrowed the shown rows.
     */
    private List<Student> temp;


    private OnClickCallListener onClickCallListener;

    public StudentListAdapter(List<Student> students, StudentListPresenter<StudentListView> presenter, OnClickCallListener onClickListener) {
        this.students = students;
        this.presenter = presenter;
        temp = new ArrayList<>();
        temp.addAll(students);
        this.onClickCallListener = onClickListener;
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student, parent, false));
    }

    /**
     * Finds the student with the event's id among the shown rows and redraws that row; a student
     * hidden by a search is not redrawn.
     */
    @Override
    public void notifyStudent(Events.OnFaceRegistered event) {
        StreamSupport.stream(students)
                .filter(student -> student.getId().equals(event.studentId))
                .findAny()
                .ifPresent(student -> notifyItemChanged(students.indexOf(student)));

    }

    /**
     * Updates the matching held student through copy before redrawing; the list copies share the
     * same Student objects, so every copy sees the change.
     */
    @Override
    public void notifyStudent(Events.OnStudentChanged e) {
        StreamSupport.stream(students)
                .filter(student -> student.getId().equals(e.student.getId()))
                .findAny()
                .ifPresent(student -> {
                    student.copy(e.student);
                    notifyItemChanged(students.indexOf(student));
                });
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, int position) {
        Student student = students.get(position);

        if (student.getFaceIdentities() != null && student.getFaceIdentities().size() > 0) {
            GlideHelper.loadAvatar(holder.itemView.getContext(), student.getAvatar(), holder.avatar, 8);
        } else {
            GlideHelper.loadAvatar(holder.itemView.getContext(), student.getAvatar(), holder.avatar, 8);
        }
        holder.name.setText(student.getName());
        // With the alias "Bi" the subtitle reads "<another_name text>: Bi"; with no alias the
        // subtitle is empty.
        if (TextUtils.isEmpty(student.getAnother())) {
            holder.subTitle.setText("");
        } else {
            holder.subTitle.setText(String.format("%s: %s", holder.itemView.getContext().getString(R.string.another_name), student.getAnother()));
        }
        // The registered marker shows when the student has at least one face identity.
        holder.registered.setVisibility(student.getFaceIdentities() != null && student.getFaceIdentities().size() != 0 ? View.VISIBLE : View.GONE);

        // The phone icon is hidden only when transporters and guardians are both empty or null.
        if (CollectionUtils.isEmpty(student.getTransporters()) && CollectionUtils.isEmpty(student.getGuardians())) {
            holder.phoneIv.setVisibility(View.GONE);
        } else {
            holder.phoneIv.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return students == null ? 0 : students.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter over the shown and full lists; a student's text for
        // matching is the name followed by the sort name, so "Lan" and "lan" give "Lanlan".
        return new CustomFilter<Student>(students, temp) {
            @Override
            public String getStringToFilter(Student student) {
                return student.getName() + student.getSortName();
            }

            @Override
            public void onFilterDone(List<Student> results, CharSequence constraint) {
                // Replacing the shown list means later tap positions and event lookups refer to
                // the filtered rows.
                StudentListAdapter.this.students = results;
                notifyDataSetChanged();

            }
        };
    }

    public class StudentViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView subTitle;
        View registered;
        ImageView phoneIv;
        public StudentViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.phone_iv).setOnClickListener(v -> onClickCallPhone());
            bindView(itemView);
            itemView.setOnClickListener(v -> {
                // A negative position means the holder is no longer bound to a row, so the tap is
                // dropped.
                int position = getAbsoluteAdapterPosition();
                if (position < 0) {
                    return;
                } else {
                    // The presenter's view is the activity, whose onStudentClicked passes the
                    // student to its listener.
                    presenter.getMvpView().onStudentClicked(students.get(position));
                }
            });
        }

        private void bindView(View view) {
            this.avatar = view.findViewById(R.id.iv_avatar);
            this.name = view.findViewById(R.id.tv_title);
            this.subTitle = view.findViewById(R.id.tv_subtitle);
            this.registered = view.findViewById(R.id.btn_view_image);
            this.phoneIv = view.findViewById(R.id.phone_iv);
        }

        void onClickCallPhone() {
            int position = getAbsoluteAdapterPosition();
            if (position < 0) {
                return;
            }
            if (onClickCallListener != null) {
                onClickCallListener.onClickCall(students.get(position));
            }
        }
    }
}
