/*
 * Grid adapter for a class's students. Each cell shows the avatar, the name, an optional other
 * name, a face-registered marker and a call area. A text filter narrows the shown list. Tapping
 * the avatar or the text reports the student to the presenter's view, and tapping the call area
 * passes the student to OnClickCallListener. Event hooks redraw one row when a student changes or
 * has a face registered.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class StudentGridAdapter extends StudentAdapter<StudentGridAdapter.ClassesViewHolder> implements Filterable {

    /**
     * The list currently shown; it starts as the caller's list and is replaced by each filter
     * result.
     */
    private List<Student> students;
    /**
     * Unfiltered copy made in the constructor; it holds the same Student objects, so edits made in
     * place reach both lists.
     */
    private List<Student> temp;
    private OnClickCallListener onClickCallListener;
    private StudentListPresenter<StudentListView> presenter;

    @Override
    public Filter getFilter() {
        // A fresh CustomFilter is built on every call from the shown list and the full copy.
        return new CustomFilter<Student>(students, temp) {
            @Override
            public String getStringToFilter(Student student) {
                // The name and the sort name are joined with no separator into the single string
                // the filter checks.
                return student.getName() + student.getSortName();
            }

            @Override
            public void onFilterDone(List<Student> result, CharSequence charSequence) {
                // The result replaces the shown list and every row is redrawn, because the
                // remaining students' positions shift.
                StudentGridAdapter.this.students = result;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * The passed list is kept by reference as the shown list, while temp gets its own copy, so
     * filtering never drops a student from the full set.
     */
    public StudentGridAdapter(List<Student> students, StudentListPresenter<StudentListView> presenter, OnClickCallListener onClickCallListener) {
        this.students = students;
        this.presenter = presenter;
        this.temp = new ArrayList<>();
        this.temp.addAll(students);
        this.onClickCallListener = onClickCallListener;
    }

    @Override
    public void notifyStudent(Events.OnFaceRegistered e) {
        Log.d(getClass().getSimpleName(), "notifyStudent() called with: e = [" + e + "]");
        // Finds the shown student with the event's id and redraws that row; a student hidden by
        // the filter is skipped.
        StreamSupport.stream(students)
                .filter(student -> student.getId().equals(e.studentId))
                .findAny()
                .ifPresent(student -> notifyItemChanged(students.indexOf(student)));
    }

    @Override
    public void notifyStudent(Events.OnStudentChanged e) {
        // The event's data is copied into the matching instance rather than replacing it, so temp
        // sees the update too; then that row is redrawn.
        StreamSupport.stream(students)
                .filter(s -> s.getId().equals(e.student.getId())).findAny()
                .ifPresent(student -> {
                    student.copy(e.student);
                    notifyItemChanged(students.indexOf(student));
                });
    }

    @NonNull
    @Override
    public ClassesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_grid, parent, false);
        return new ClassesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassesViewHolder holder, int position) {
        // Rows are read from the shown list, so positions follow the filtered order.
        Student student = students.get(position);
        GlideHelper.loadAvatar(holder.itemView.getContext(), student.getAvatar(), holder.avatar, 8f);
        holder.name.setText(student.getName());
        // With another name X, the subtitle reads the localised another_name label, a colon and X;
        // otherwise the text is cleared, because holders are recycled.
        if (TextUtils.isEmpty(student.getAnother())) {
            holder.subTitle.setText("");
        } else {
            holder.subTitle.setText(String.format("%s: %s", holder.itemView.getContext().getString(R.string.another_name), student.getAnother()));
        }
        // The marker shows only when the student has at least one face identity.
        holder.registered.setVisibility(student.getFaceIdentities() != null && student.getFaceIdentities().size() != 0 ? View.VISIBLE : View.GONE);
        // hide when transporter and guardian is empty
        if (CollectionUtils.isEmpty(student.getTransporters()) && CollectionUtils.isEmpty(student.getGuardians())) {
            holder.callPhoneCsl.setVisibility(View.GONE);
        } else {
            holder.callPhoneCsl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return students == null ? 0 : students.size();
    }

    class ClassesViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView name;
        private TextView subTitle;
        private View registered;
        private ConstraintLayout callPhoneCsl;
        private View mCallPhoneCsl;

        public ClassesViewHolder(View itemView) {
            super(itemView);
            bindView(itemView);
            // One listener serves the avatar, the name and the subtitle. A negative position means
            // the holder is no longer bound, so the tap is dropped.
            View.OnClickListener onClickListener = v -> {
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) {
                    return;
                }
                presenter.getMvpView().onStudentClicked(students.get(pos));
            };

            avatar.setOnClickListener(onClickListener);
            name.setOnClickListener(onClickListener);
            subTitle.setOnClickListener(onClickListener);
        }

        private void onClickCallPhone() {
            int pos = getAbsoluteAdapterPosition();
            if (pos < 0) {
                return;
            }

            // The call callback is optional; without it, tapping the call area does nothing.
            if (onClickCallListener != null) {
                onClickCallListener.onClickCall(students.get(pos));
            }
        }


        private void bindView(View view) {
            avatar = view.findViewById(R.id.iv_avatar);
            name = view.findViewById(R.id.tv_title);
            subTitle = view.findViewById(R.id.tv_subtitle);
            registered = view.findViewById(R.id.btn_view_image);
            callPhoneCsl = view.findViewById(R.id.call_phone_csl);
            // Both fields point to the same call_phone_csl view: this one takes the click, and the
            // other takes the visibility set in onBindViewHolder.
            mCallPhoneCsl = view.findViewById(R.id.call_phone_csl);
            mCallPhoneCsl.setOnClickListener(v -> onClickCallPhone());
        }
    }
}
