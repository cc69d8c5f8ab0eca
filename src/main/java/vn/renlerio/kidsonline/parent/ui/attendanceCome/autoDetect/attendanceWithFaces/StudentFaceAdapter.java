/*
 * Lists matched students as rows with their face crop, name and class, and can filter them by
 * student name. The list is passed in at construction: students is the live list that rows draw
 * from, and temp is a copy kept for the filter. Tapping a row sends that face bitmap to the view
 * through the presenter. The delete button drops the row from students.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.ui.studentList.StudentAdapter;
import vn.renlerio.kidsonline.parent.utils.CustomFilter;
import vn.renlerio.kidsonline.parent.utils.faceUtils.StudentFound;

public class StudentFaceAdapter extends StudentAdapter<StudentFaceAdapter.ClassesViewHolder> implements Filterable {

    /**
     * Starts as the caller's own list object, so deleting a row also removes it from the caller's
     * list until a filter result replaces this reference.
     */
    private List<StudentFound> students;

    public List<StudentFound> getStudents() {
        return students;
    }
    /**
     * A copy taken in the constructor, so later deletions from students do not change it.
     */
    private List<StudentFound> temp;
    private Bitmap mBitmap;
    /**
     * Used only to reach the view when a row is tapped, so a view must be attached before rows are
     * clicked.
     */
    AttendanceWithFacePresenter<AttendanceWithFaceView> presenter;

    public StudentFaceAdapter(List<StudentFound> studentFounds, Bitmap rawBitmap, AttendanceWithFacePresenter<AttendanceWithFaceView> presenter) {
        mBitmap = rawBitmap;
        this.presenter = presenter;
        students = studentFounds;
        temp = new ArrayList<>();
        temp.addAll(studentFounds);

    }

    @Override
    public void notifyStudent(Events.OnStudentChanged studentChanged) {

    }

    @Override
    public void notifyStudent(Events.OnFaceRegistered faceRegistered) {

    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call from students and temp as they stand at that moment,
        // and the search text is matched against each student's name.
        return new CustomFilter<StudentFound>(students, temp) {
            @Override
            public String getStringToFilter(StudentFound obj) {
                return obj.getStudent().getName();
            }
            @Override
            public void onFilterDone(List<StudentFound> filterStudents, CharSequence textSearched) {

                // Rows may appear or disappear anywhere after filtering, so the whole list is
                // swapped and redrawn instead of sending item-level notifications.
                students = filterStudents;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public ClassesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClassesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_accept, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassesViewHolder holder, int position) {
        holder.bindViews(students.get(position));
    }

    @Override
    public int getItemCount() {
        // Null-safe, so an adapter whose list has not been set shows no rows instead of throwing.
        return students == null ? 0 : students.size();
    }


    class ClassesViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name, subTitle;

        public ClassesViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.edit).setOnClickListener(v -> {
                onDeleteClicked();
            });

            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_title);
            subTitle = itemView.findViewById(R.id.tv_subtitle);
            itemView.setOnClickListener(v -> {
                // A negative position means the row is being removed or layout is pending, so the
                // tap is ignored rather than indexing students with -1.
                int position = getAbsoluteAdapterPosition();
                if (position < 0) {
                    return;
                }
                // Passes the face crop of the tapped entry, not its student, to the view.
                presenter.getMvpView().selectStudent(students.get(position).getBitmap());
            });
        }

        void onDeleteClicked() {
            int position = getAbsoluteAdapterPosition();
            if (position < 0) {
                return;
            }
            // Other rows shift up after this, and onBindViewHolder reads the same list, so later
            // positions stay aligned with students.
            notifyItemRemoved(position);
            students.remove(position);
        }

        public void bindViews(StudentFound studentFound) {
            // Shows the face crop stored on the entry rather than a profile photo, center-cropped
            // with corners rounded by 16 px.
            Glide.with(avatar).load(studentFound.getBitmap()).transform(new CenterCrop(), new RoundedCorners(16)).into(avatar);
            name.setText(studentFound.getStudent().getNameWithAnother());
            String className = studentFound.getStudent().getClassName();
            // isTrimEmpty treats null, empty and whitespace-only class names alike. Both branches
            // set visibility because recycled holders keep their previous state.
            if (StringUtils.isTrimEmpty(className)) {
                subTitle.setVisibility(View.GONE);
            } else {
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(className);
            }
        }
    }
}
