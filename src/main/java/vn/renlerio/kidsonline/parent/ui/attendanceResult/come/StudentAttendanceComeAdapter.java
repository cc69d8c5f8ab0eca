/*
 * Shows one row per student for arrival attendance: name, avatar, any absence request, a grid of
 * status choices, a note, a body temperature, a captured image and a confirmation checkbox. Two
 * lists are kept: temp holds every student from the response, while students holds the rows on
 * screen and is replaced by the name filter. Edits made in a row go straight into the student
 * objects, found by the holder's current adapter position in students. Image actions leave the
 * adapter: delete asks the presenter's view to prompt, retake starts another activity, and the
 * caller then calls notifyStudentAttendance or deleteImage to refresh that row.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.come;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import net.alhazmy13.mediagallery.library.activity.MediaGallery;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.attendance.Thermograph;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceCheckStatus;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceComeStudent;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceImage;
import vn.renlerio.kidsonline.parent.data.model.attendanceResult.AttendanceResultResponse;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces.AttendanceNotDetectWithFaceActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.FilterTemperature;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.Constants;
import vn.renlerio.kidsonline.parent.utils.CustomFilter;
import vn.renlerio.kidsonline.parent.utils.DateTimeUtils;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;
import vn.renlerio.kidsonline.parent.utils.listener.OnTextSetListener;

public class StudentAttendanceComeAdapter extends RecyclerView.Adapter<StudentAttendanceComeAdapter.StudentAttendanceViewHolder> implements Filterable {

    /**
     * Rows currently shown. It starts as the response's list, and getFilter swaps it for the
     * filtered result, so every position-based lookup in the holder goes through it.
     */
    private List<AttendanceComeStudent> students;
    /**
     * Full list, filled once in the constructor. It is the filter's source and is where
     * notifyStudentAttendance searches, so a student hidden by the filter can still be updated.
     * addAll copies references, so both lists hold the same student objects and edits through one
     * show in the other.
     */
    private List<AttendanceComeStudent> temp = new ArrayList<>();
    private AttendanceComePresenter<AttendanceComeView> presenter;
    private int classId;
    private long time;
    /**
     * Defaults to true and is replaced by the current school's setting when one exists. It is read
     * when each holder is created to show or hide the confirmation checkbox.
     */
    boolean isNeedConfirmation = true;
    List<AttendanceCheckStatus> attendanceCheckStatuses;
    /**
     * Taken from the response's canUpdate. It decides whether note fields are editable and is
     * passed to every status adapter.
     */
    private boolean canEdit;
    AttendanceResultResponse attendanceCome;

    public StudentAttendanceComeAdapter(AttendanceResultResponse attendanceCome,
                                        AttendanceComePresenter<AttendanceComeView> presenter, int classId, long time) {
        // students must be set before temp copies it; a null student list would make addAll throw.
        students = attendanceCome.getStudents();
        this.presenter = presenter;
        this.temp.addAll(students);
        this.classId = classId;
        this.time = time;
        // With no current school, the confirmation checkbox stays shown.
        School school = presenter.getDataManager().getCurrentSchool();
        if (school != null)
            isNeedConfirmation = school.isNeedConfirmation();
        this.attendanceCheckStatuses = attendanceCome.getTypes();

        this.canEdit = attendanceCome.canUpdate();
        this.attendanceCome = attendanceCome;
    }

    @NonNull
    @Override
    public StudentAttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StudentAttendanceViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_student_attendance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StudentAttendanceViewHolder holder, int position) {
        // position indexes the shown list, so sequence numbers follow the filtered order: if a
        // filter leaves two students, they are numbered 1 and 2.
        AttendanceComeStudent student = students.get(position);
        holder.name.setText(student.getStudentName());
        holder.seq.setText(String.valueOf(position + 1));
        GlideHelper.loadAvatar(holder.itemView.getContext(), student.getStudentAvatar(), holder.avatar, 8);

        if (student.hasAbsentRequest()) {
            holder.absentNote.setVisibility(View.VISIBLE);
            // The request note and the policy note are joined with a line break, the policy part
            // wrapped in a red font tag, and rendered as HTML.
            String totalCheckNotice = student.getAbsentRequestNote() + "<br/><font color=\"#ef645d\">" + student.getNoteCheckPolicy() + "</font>";
            holder.absentNote.setText(Html.fromHtml(totalCheckNotice));

            if (student.getAbsentRequestTime() != null) {
                holder.absentTime.setText(DateTimeUtils.getFormatedDateTime(DateTimeUtils.dd_MM_yyyy_HH_mm, student.getAbsentRequestTime()));
                holder.absentTime.setVisibility(View.VISIBLE);
            } else {
                holder.absentTime.setVisibility(View.GONE);
            }
        } else {
            // Both views are hidden here because holders are reused and could still show a
            // previous student's request.
            holder.absentTime.setVisibility(View.GONE);
            holder.absentNote.setVisibility(View.GONE);
        }

        holder.removeListener();
        // Setting the text fires the holder's TextWatcher, which stores the trimmed text into the
        // student at the holder's position.
        holder.note.setText(student.getNote());

        // A new status adapter is built on every bind with the student's current type. A selection
        // calls student::setType, so the choice is kept in the bound student object.
        AttendanceStatusAdapter attendanceStatusAdapter = new AttendanceStatusAdapter(attendanceCheckStatuses, presenter, canEdit, student.getType());
        attendanceStatusAdapter.setOnAttendanceStatusChecked(student::setType);
        holder.rvStatus.setAdapter(attendanceStatusAdapter);
        holder.addListener();

        // The thumbnail and time show whenever an image exists. Delete and retake also need the
        // student's canDeleteImage or canTakePicture flag.
        holder.imageTook.setVisibility(student.getImage() == null ? View.GONE : View.VISIBLE);
        holder.delete.setVisibility(student.getImage() != null && student.canDeleteImage() ? View.VISIBLE : View.GONE);
        holder.time.setVisibility(student.getImage() == null ? View.GONE : View.VISIBLE);
        holder.btnTakeAgain.setVisibility(student.getImage() != null && student.canTakePicture() ? View.VISIBLE : View.GONE);

        if (student.getImage() != null) {
            GlideHelper.load(holder.itemView.getContext(), student.getImage().getImagePath(), holder.imageTook);
            holder.time.setText(student.getTime());
        }

        // setChecked fires the holder's checked listener, which writes 1 or 0 back to the student
        // at this position.
        holder.confirmed.setChecked(student.isConfirmed());
        // The divider is hidden only when both the retake button and the checkbox are gone, for
        // example a student with no image at a school that needs no confirmation.
        holder.divider.setVisibility(holder.btnTakeAgain.getVisibility() == View.GONE
                && holder.confirmed.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

        CommonUtils.marginLastItem(holder, position, getItemCount(), 55);

        Thermograph thermograph = student.getThermograph();
        // The field and its unit appear only when a temperature is recorded; a null temperature
        // gives empty text. Editing is allowed per thermograph by canEdit. With no thermograph,
        // both views are hidden.
        if (thermograph != null) {
            holder.edtTemperature.setText(thermograph.getBodyTemperature() != null
                    ? Float.toString(thermograph.getBodyTemperature()) : "", TextView.BufferType.EDITABLE);
            holder.edtTemperature.setEnabled(student.getThermograph().canEdit());
            holder.edtTemperature.setVisibility(thermograph.getBodyTemperature() != null ? View.VISIBLE : View.GONE);
            holder.tvTemperatureUnit.setVisibility(thermograph.getBodyTemperature() != null ? View.VISIBLE : View.GONE);
        } else {
            holder.edtTemperature.setVisibility(View.GONE);
            holder.tvTemperatureUnit.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return students == null ? 0 : students.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a filter over the shown and full lists that matches on student name.
        // When it finishes, the shown list is replaced, not changed in place, so temp keeps every
        // student, and all rows are redrawn.
        return new CustomFilter<AttendanceComeStudent>(students, temp) {
            @Override
            public String getStringToFilter(AttendanceComeStudent student) {
                return student.getStudentName();
            }

            @Override
            public void onFilterDone(List<AttendanceComeStudent> data, CharSequence constraint) {
                students = data;
                notifyDataSetChanged();
            }
        };
    }


    public void notifyStudentAttendance(AttendanceImage attendanceImage, int studentId) {
        // Matches by student id in the full list; the row is refreshed only if that student is in
        // the current, possibly filtered, list. If no student matches, nothing changes.
        StreamSupport.stream(temp).filter(i -> i.getStudentId().equals(studentId)).findAny().ifPresent(studentAttendance -> {
            studentAttendance.setImage(attendanceImage);
            int index = students.indexOf(studentAttendance);
            if (index >= 0) notifyItemChanged(index);
        });
    }

    /**
     * The image of the passed student is cleared, and its row is refreshed if it is in the current
     * list. Any exception is caught and ignored.
     */
    public void deleteImage(int position, AttendanceComeStudent student) {
        try {
            student.setImage(null);
            int index = students.indexOf(student);
            if (index >= 0) notifyItemChanged(index);
        } catch (Exception e) {

        }
    }

    /**
     * Listeners are attached once, here. Each event looks up the student by the holder's current
     * position in students, so a reused holder always writes to the student it is bound to now.
     */
    public final class StudentAttendanceViewHolder extends RecyclerView.ViewHolder {

        private TextView seq;
        private ImageView avatar, imageTook;
        private TextView name;
        private TextView absentNote;
        private TextView absentTime;
        private TextView time;
        private AppCompatCheckBox confirmed;
        private EditText note;
        private EditText edtTemperature;
        private TextView tvTemperatureUnit;
        private RecyclerView rvStatus;
        private View btnTakeAgain, divider, delete;
        private View mIvDelete, mBtnViewImage, mBtnTakeAgain;


        public StudentAttendanceViewHolder(@NonNull View itemView) {
            super(itemView);

            bindView(itemView);
            // Confirmation visibility and note editability are set once per holder because they
            // depend only on adapter-wide values fixed in the constructor.
            confirmed.setVisibility(isNeedConfirmation ? View.VISIBLE : View.GONE);
            // Status choices are laid out in a two-column grid.
            rvStatus.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            if (canEdit) {
                note.setEnabled(true);
                note.setClickable(true);
                note.setHint(R.string.add_note);
            } else {
                note.setEnabled(false);
                note.setClickable(false);
                note.setHint(R.string.no_note);
            }
            confirmed.setOnCheckedChangeListener((view, b) -> {
                // The position is -1 when the holder is not bound to a row; returning avoids
                // students.get(-1), which would throw.
                if (getAbsoluteAdapterPosition() < 0) return;
                students.get(getAbsoluteAdapterPosition()).setIsConfirmed(b ? 1 : 0);
            });
            note.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (getAbsoluteAdapterPosition() < 0) return;
                    // The note is stored trimmed, so "  late " is saved as "late".
                    students.get(getAbsoluteAdapterPosition()).setNote(note.getText().toString().trim());
                }
            });
            // The input filter limits what can be typed. The cast lets a lambda act as the text
            // watcher, handing the field's text to changeTemperature.
            edtTemperature.setFilters(new InputFilter[]{new FilterTemperature()});
            edtTemperature.addTextChangedListener((OnTextSetListener) editable -> changeTemperature(editable.toString()));
        }

        /**
         * delete and mIvDelete are the same view, and so are btnTakeAgain and mBtnTakeAgain. The
         * click handlers therefore sit on the views whose visibility onBindViewHolder sets.
         */
        private void bindView(View view) {
            seq = view.findViewById(R.id.tv_seq);
            name = view.findViewById(R.id.tv_name);
            avatar = view.findViewById(R.id.iv_avatar);
            absentNote = view.findViewById(R.id.tv_absent_note);
            absentTime = view.findViewById(R.id.tv_absent_time);
            note = view.findViewById(R.id.edt_note);
            edtTemperature = view.findViewById(R.id.edt_temperature);
            rvStatus = view.findViewById(R.id.ll_checkbox);
            imageTook = view.findViewById(R.id.iv_image_took);
            time = view.findViewById(R.id.tv_took_time);
            confirmed = view.findViewById(R.id.btn_confirmed);
            btnTakeAgain = view.findViewById(R.id.btn_take_again);
            divider = view.findViewById(R.id.divider);
            delete = view.findViewById(R.id.iv_delete);
            tvTemperatureUnit = view.findViewById(R.id.tv_temperature_unit);

            mIvDelete = view.findViewById(R.id.iv_delete);
            mBtnViewImage = view.findViewById(R.id.btn_view_image);
            mBtnTakeAgain = view.findViewById(R.id.btn_take_again);

            mIvDelete.setOnClickListener(v -> onDeleteClicked());
            mBtnViewImage.setOnClickListener(v -> onViewImageClicked());
            mBtnTakeAgain.setOnClickListener(v -> onTakeAgainClicked());
        }

        /**
         * Nothing is removed here. The position and student go to the view for a confirmation
         * prompt, and the removal comes back through deleteImage.
         */
        private void onDeleteClicked() {
            final int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            final AttendanceComeStudent student = students.get(pos);
            presenter.getMvpView().promptDeleteAttendanceImage(pos, student);
        }

        private void onViewImageClicked() {
            final int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            final AttendanceComeStudent student = students.get(pos);
            if (student.getImage() == null) return; // does not have image to view

            ArrayList<String> imageUrls = new ArrayList<>();
            // The gallery gets a single validated image path plus the base URL and opens at index
            // 0.
            imageUrls.add(GlideHelper.validateImageUrl(student.getImage().getImagePath()));
            MediaGallery.Builder(itemView.getContext(),
                    imageUrls)
                    .backgroundColor(R.color.black)
                    .buttonColor(R.color.white)
                    .saveImageTitle(R.string.wanna_save_image)
                    .placeHolder(R.drawable.media_gallery_placeholder)
                    .setBaseUrl(Constants.BASE_URL)
                    .selectedImagePosition(0)
                    .show();
        }

        /**
         * Empty text clears the temperature to null; otherwise the text is parsed, so "37.5" is
         * stored as 37.5f. Text that is not a number, or a student without a thermograph, throws;
         * the exception is sent to Crashlytics and the stored value stays as it was.
         */
        void changeTemperature(CharSequence temperature) {
            final int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            final AttendanceComeStudent student = students.get(pos);

            try {
                if (StringUtils.isEmpty(temperature)) {
                    student.getThermograph().setBodyTemperature(null);
                } else {
                    student.getThermograph().setBodyTemperature(Float.parseFloat(temperature.toString()));
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        /**
         * Opens the capture screen for this student as an arrival attendance, passing the student
         * id, the adapter's time and classId. CLEAR_TOP closes any activities above an existing
         * instance of that screen.
         */
        private void onTakeAgainClicked() {
            final int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            final AttendanceComeStudent student = students.get(pos);

            Intent intent = new Intent(itemView.getContext(), AttendanceNotDetectWithFaceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("attendanceType", AttendanceType.COME);
            intent.putExtra("studentId", student.getStudentId());
            intent.putExtra("time", StudentAttendanceComeAdapter.this.time);
            intent.putExtra("classId", classId);
            itemView.getContext().startActivity(intent);
        }

        public void addListener() {
        }

        public void removeListener() {
        }
    }

}
