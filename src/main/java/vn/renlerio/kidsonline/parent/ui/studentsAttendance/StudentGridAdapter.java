/*
 * Shows attendance students as grid cells with avatar, name, school code and a button that appears
 * only when the student has an attendance image. It keeps two lists: students is what is shown and
 * may be swapped for a filtered list, while temp is a full copy taken at construction that feeds
 * the filter and attendance updates. The holder reads students by adapter position, so taps and
 * gallery opening follow the current filtered list. It reaches the screen through the presenter's
 * view.
 */
package vn.renlerio.kidsonline.parent.ui.studentsAttendance;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import net.alhazmy13.mediagallery.library.activity.MediaGallery;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeStudent;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceImage;
import vn.renlerio.kidsonline.parent.utils.Constants;
import vn.renlerio.kidsonline.parent.utils.CustomFilter;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;

public class StudentGridAdapter extends StudentAdapter<StudentGridAdapter.ClassesViewHolder> implements Filterable {
    /**
     * Rows currently shown; replaced by the filter's result list.
     */
    private List<AttendanceComeStudent> students;
    /**
     * Full copy made in the constructor; the filter and notifyStudentAttendance work from it.
     */
    private List<AttendanceComeStudent> temp;
    /**
     * Supplies the auth for image viewing and the view that receives taps.
     */
    private ClassListPresenter<ClassListView> presenter;

    @Override
    public Filter getFilter() {
        // Each call makes a new filter over the current lists. The text matched is the name
        // followed directly by the school code, so "An" with code "A12" is matched as "AnA12".
        return new CustomFilter<AttendanceComeStudent>(students, temp) {

            @Override
            public String getStringToFilter(AttendanceComeStudent student) {
                return student.getStudentName() + student.getSchoolCode();
            }

            @Override
            public void onFilterDone(List<AttendanceComeStudent> list, CharSequence constraint) {
                // The shown list is replaced and every cell is redrawn, since any position may
                // have moved.
                StudentGridAdapter.this.students = list;
                notifyDataSetChanged();
            }
        };
    }

    class ClassesViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView name;
        private TextView subTitle;
        private TextView registered;

        void onViewImageClicked() {
            // A negative position means the holder is no longer tied to an item, so the tap is
            // dropped.
            int position = getAbsoluteAdapterPosition();
            if (position < 0) {
                return;
            }
            AttendanceComeStudent student = students.get(position);
            // Binding hides the button for students with no image; this check also keeps the
            // gallery from opening with nothing to show.
            if (student.getImage() == null) {
                return;
            }
            // The gallery gets a one-item list, so position 0 is the only valid selection. The
            // path is resolved against the base URL with the DataManager's auth.
            ArrayList<String> strings = new ArrayList<>();
            strings.add(student.getImage().getImagePath());
            MediaGallery.Builder(itemView.getContext(), strings)
                    .backgroundColor(R.color.black)
                    .buttonColor(R.color.white)
                    .saveImageTitle(R.string.wanna_save_image)
                    .placeHolder(R.drawable.media_gallery_placeholder)
                    .setBaseUrl(Constants.BASE_URL)
                    .setAuth(presenter.getDataManager().getAuth())
                    .selectedImagePosition(0)
                    .show();
        }

        public ClassesViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.btn_view_image).setOnClickListener(v -> onViewImageClicked());
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_title);
            subTitle = itemView.findViewById(R.id.tv_subtitle);
            // The label view is the same button that opens the gallery, so hiding it in binding
            // also removes that tap target. Its text is fixed here once per holder.
            registered = itemView.findViewById(R.id.btn_view_image);
            registered.setText("Đã điểm danh");
            // Taps on the avatar, name or subtitle, not on the whole cell, report the student at
            // the current position to the screen.
            View.OnClickListener onItemClickListener = v -> {
                int position = getAbsoluteAdapterPosition();
                if (position < 0) {
                    return;
                }

                presenter.getMvpView().onStudentClicked(students.get(position));

            };
            avatar.setOnClickListener(onItemClickListener);
            name.setOnClickListener(onItemClickListener);
            subTitle.setOnClickListener(onItemClickListener);
        }


    }

    public StudentGridAdapter(List<AttendanceComeStudent> students, ClassListPresenter<ClassListView> presenter) {
        this.students = students;
        this.presenter = presenter;
        // temp is filled element by element from the given list, so it is a separate list from the
        // one the screen passed in.
        temp = new ArrayList<>();
        temp.addAll(students);
    }

    @Override
    public ClassesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_grid, parent, false);
        return new ClassesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassesViewHolder holder, int position) {
        AttendanceComeStudent student = students.get(position);
        GlideHelper.loadAvatar(holder.itemView.getContext(), student.getStudentAvatar(), holder.avatar, 8);
        holder.name.setText(student.getStudentName());
        // An empty or null school code leaves the subtitle blank. Otherwise it shows the
        // another_name label, a colon and the code, for example "<label>: A12".
        if (TextUtils.isEmpty(student.getSchoolCode())) {
            holder.subTitle.setText("");
        } else {
            holder.subTitle.setText(String.format("%s: %s", holder.itemView.getContext().getString(R.string.another_name), student.getSchoolCode()));
        }
        // The button is visible only when an attendance image exists; notifyStudentAttendance sets
        // that image and redraws the row.
        holder.registered.setVisibility(student.getImage() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void notifyStudentAttendance(AttendanceImage image, int studentId) {
        // The full list is searched. A match has its image set in place, and its row is redrawn
        // if it is shown.
        StreamSupport.stream(temp).filter(s -> s.getStudentId().equals(studentId)).findAny().ifPresent(s -> {
            s.setImage(image);
            int index = students.indexOf(s);
            if (index >= 0) notifyItemChanged(index);
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return students == null ? 0 : students.size();
    }

}
