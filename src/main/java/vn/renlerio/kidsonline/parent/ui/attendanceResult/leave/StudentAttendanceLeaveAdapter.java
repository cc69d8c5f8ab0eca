/*
 * Shows one row per student for a class's pick-up attendance and writes each edit on a row
 * straight into that row's AttendanceLeaveStudent object. The constructor reads the adapter-wide
 * flags once: whether the list may be edited, whether transporters are used and whether
 * pick-up-late is used. The view holder applies these flags when it is created, and
 * onBindViewHolder then paints each student's own state. Row listeners find their student through
 * getAbsoluteAdapterPosition in the current students list, which getFilter can swap for a filtered
 * subset while temp keeps the full list. The notify methods apply transporter and image results
 * that arrive from outside, matching rows by student id.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import net.alhazmy13.mediagallery.library.activity.MediaGallery;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.attendance.Thermograph;
import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceImage;
import vn.renlerio.kidsonline.parent.data.model.attendance.late.ClassLate;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeave;
import vn.renlerio.kidsonline.parent.data.model.attendance.leave.AttendanceLeaveStudent;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces.AttendanceNotDetectWithFaceActivity;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.FilterTemperature;
import vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter.TransporterActivity;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.Constants;
import vn.renlerio.kidsonline.parent.utils.CustomFilter;
import vn.renlerio.kidsonline.parent.utils.CustomTimePicker;
import vn.renlerio.kidsonline.parent.utils.DateTimeUtils;
import vn.renlerio.kidsonline.parent.utils.FontUtils;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;
import vn.renlerio.kidsonline.parent.utils.listener.OnTextSetListener;

public class StudentAttendanceLeaveAdapter extends RecyclerView.Adapter<StudentAttendanceLeaveAdapter.StudentAttendanceViewHolder> implements Filterable {
    /**
     * The rows on screen. onFilterDone replaces this list with the filter result, so holder
     * positions always index this list and not temp.
     */
    private List<AttendanceLeaveStudent> students;
    private AttendanceLeavePresenter<AttendanceLeaveView> presenter;
    private AttendanceLeave attendanceLeave;
    private int classId;
    /**
     * Only passed on, unchanged, as the "time" extra of the retake screen.
     */
    private long time;
    /**
     * This flag and canEdit are read once in the constructor, so later changes to attendanceLeave
     * do not reach rows that are already built.
     */
    private boolean useTransporter;
    private boolean canEdit;

    public StudentAttendanceLeaveAdapter(AttendanceLeave attendanceLeave, AttendanceLeavePresenter<AttendanceLeaveView> presenter, int classId, long time) {
        this.students = attendanceLeave.getAttendanceLeaveStudents();
        this.presenter = presenter;
        this.attendanceLeave = attendanceLeave;
        // Field initializers run before the constructor body, so temp already holds an empty list
        // here even though it is declared lower down. Filling it keeps the full list that
        // getFilter filters from.
        temp.addAll(students);
        this.classId = classId;
        this.time = time;
        this.canEdit = this.attendanceLeave.canUpdate();
        useTransporter = this.attendanceLeave.useTransport();
    }

    @NonNull
    @Override
    public StudentAttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StudentAttendanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_attendance_leave, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StudentAttendanceViewHolder holder, int position) {
        AttendanceLeaveStudent student = students.get(position);
        holder.name.setText(student.getStudentName());
        holder.seq.setText(String.valueOf(position + 1));
        GlideHelper.loadAvatar(holder.itemView.getContext(), student.getStudentAvatar(), holder.avatar, 8F);
        // Setting text on note, and later on edtTemperature, also fires the watchers added in the
        // holder, so the stored note is written back trimmed.
        holder.note.setText(student.getNote());
        // An empty or null time is shown as the "--:--" placeholder in both time views.
        String time = student.getTime();
        if (TextUtils.isEmpty(time)) {
            time = "--:--";
        }
        holder.timeLeave.setText(time);
        // Both time views get the same text; the holder constructor leaves only one of them
        // visible, chosen by usePickUpLate.
        holder.tvTimeLeaveLegacy.setText(time);
        // Shows the name of the late class the student has chosen, looked up from its classLateId.
        holder.tvCurrentClass.setText(attendanceLeave.getCurrentClassNameIfHave(student.getClassLateId()));
        switchLateStatus(holder, holder.cbLate.isChecked(), student);
        holder.tvTransporter.setText(student.getCurrentTransporterName(holder.itemView.getContext()));
        if (!TextUtils.isEmpty(student.getNoteLate())) {
            holder.absentNote.setVisibility(View.VISIBLE);
            holder.absentNote.setText(student.getNoteLate());
        } else {
            holder.absentNote.setVisibility(View.GONE);
        }


        // A row can be edited only when the student allows it and the whole list is updatable.
        // cbLate's clickability is set only here, since the holder constructor leaves it alone.
        if (student.canEdit() && canEdit) {
            holder.note.setEnabled(true);
            holder.note.setClickable(true);
            holder.timeLeave.setClickable(true);
            holder.cbLate.setClickable(true);
            holder.tvTimeLeaveLegacy.setClickable(true);
            holder.note.setHint(R.string.add_note);
        } else {
            holder.note.setEnabled(false);
            holder.note.setClickable(false);
            holder.timeLeave.setClickable(false);
            holder.cbLate.setClickable(false);
            holder.tvTimeLeaveLegacy.setClickable(false);
            holder.note.setHint(R.string.no_note);
        }

        if (useTransporter) {
            holder.viewTransporter.setVisibility(View.VISIBLE);
        } else {
            holder.viewTransporter.setVisibility(View.GONE);
        }

        // With pick-up-late off, only the late-class block is hidden here; the holder constructor
        // has already hidden the time block in that case.
        if (this.attendanceLeave.usePickUpLate()) {
            holder.viewTimeLeave.setVisibility(View.VISIBLE);
        } else {
            holder.viewClassLate.setVisibility(View.GONE);
        }

        // leftCb is always hidden, so cbLate is the only visible late switch.
        holder.cbLate.setVisibility(View.VISIBLE);
        holder.leftCb.setVisibility(View.GONE);
        // Types 4 and 2 both count as picked up late
        holder.cbLate.setChecked(Integer.valueOf(4).equals(student.getType()) || Integer.valueOf(2).equals(student.getType()));
        // The photo, its time, delete and retake controls all need an image; delete and retake
        // also need their own permission on the student.
        holder.imageTook.setVisibility(student.getImage() == null ? View.GONE : View.VISIBLE);
        holder.delete.setVisibility(student.getImage() == null || !student.canDeleteImage() ? View.GONE : View.VISIBLE);
        holder.time.setVisibility(student.getImage() == null ? View.GONE : View.VISIBLE);
        holder.btnTakeAgain.setVisibility(student.getImage() == null || !student.canTakePicture() ? View.GONE : View.VISIBLE);
        if (student.getImage() != null) {
            GlideHelper.load(holder.itemView.getContext(), student.getImage().getImagePath(), holder.imageTook);
            holder.time.setText(DateTimeUtils.getFormatedDateTime(DateTimeUtils.HH_mm, student.getImage().getCreatedAt()));
        }
        // The confirmed listener writes this value back as 1 or 0; since the value is the same,
        // the student is left as it was.
        holder.confirmed.setChecked(student.isConfirmed());

        // The divider is hidden only when both retake and confirmed are hidden; confirmed's
        // visibility is never changed in this adapter.
        holder.divider.setVisibility(holder.btnTakeAgain.getVisibility() == View.GONE && holder.confirmed.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        // Adds the extra 55 margin to the last row only, as decided by CommonUtils from the
        // position and item count.
        CommonUtils.marginLastItem(holder, position, getItemCount(), 55);

        Thermograph t = student.getThermograph();
        if (t != null) {
            // A null temperature would format as the text "null", but the next lines hide the
            // field in that case.
            holder.edtTemperature.setText(String.format("%s", t.getBodyTemperature()), TextView.BufferType.EDITABLE);
            holder.edtTemperature.setEnabled(t.canEdit());
            holder.edtTemperature.setVisibility(t.getBodyTemperature() != null ? View.VISIBLE : View.GONE);
            holder.tvTemperatureUnit.setVisibility(t.getBodyTemperature() != null ? View.VISIBLE : View.GONE);
        } else {
            holder.edtTemperature.setVisibility(View.GONE);
            holder.tvTemperatureUnit.setVisibility(View.GONE);
        }
    }

    /**
     * When late, shows the late-class block and tints transporter and time with a fixed color.
     * Otherwise clears the tints, hides the late-class block and restores the transporter block
     * from useTransporter. The student argument is not read.
     */
    private void switchLateStatus(StudentAttendanceViewHolder holder, boolean isLate, AttendanceLeaveStudent student) {
        if (isLate) {
            holder.viewClassLate.setVisibility(View.VISIBLE);
            ViewCompat.setBackgroundTintList(holder.tvTransporter, ColorStateList.valueOf(Color.parseColor("#979797")));
            ViewCompat.setBackgroundTintList(holder.timeLeave, ColorStateList.valueOf(Color.parseColor("#979797")));
        } else {
            ViewCompat.setBackgroundTintList(holder.tvTransporter, null);
            ViewCompat.setBackgroundTintList(holder.timeLeave, null);
            if (this.attendanceLeave.usePickUpLate()) {
                holder.viewTimeLeave.setVisibility(View.VISIBLE);
            }
            holder.viewClassLate.setVisibility(View.GONE);
            if (useTransporter) {
                holder.viewTransporter.setVisibility(View.VISIBLE);
            } else {
                holder.viewTransporter.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Sets up views and listeners once per holder. Every listener looks up its row again through
     * getAbsoluteAdapterPosition and returns on a negative value (NO_POSITION), which a row has
     * while it is being removed or before it is laid out.
     */
    final class StudentAttendanceViewHolder extends RecyclerView.ViewHolder {
        private TextView seq;
        private ImageView avatar;
        private TextView name;
        private EditText note;
        private TextView tvCurrentClass;
        private CheckBox cbLate;
        private TextView timeLeave;
        private TextView tvTimeLeaveLegacy;
        private TextView tvTransporter;
        private View viewClassLate;
        private View viewTransporter;
        private View viewTimeLeave;
        private TextView absentNote;
        private TextView absentTime;
        private CheckBox leftCb;
        private ImageView imageTook;
        private TextView time;
        private View delete;
        private View btnTakeAgain;
        private TextView tvTemperatureUnit;
        private EditText edtTemperature;
        private AppCompatCheckBox confirmed;
        private View divider;
        private View mIvDelete;
        private View mBtnViewImage;
        private View mBtnTakeAgain;
        private View mTvCurrentClass;
        private View mTvTransporter;
        private View mCbLate;
        private View mTvTimeLeave;
        private View mTvTimeLeaveLegacy;
        private View mItemAttendanceLeaveCb;

        public StudentAttendanceViewHolder(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
            FontUtils.setSemiBold(name);
            // Chooses between the pick-up-late layout (separate time and late checkbox) and the
            // legacy single time view. onBindViewHolder does not change this choice.
            if (attendanceLeave.usePickUpLate()) {
                tvTimeLeaveLegacy.setVisibility(View.GONE);
                viewTimeLeave.setVisibility(View.VISIBLE);
                timeLeave.setVisibility(View.VISIBLE);
                cbLate.setVisibility(View.VISIBLE);
            } else {
                tvTimeLeaveLegacy.setVisibility(View.VISIBLE);
                viewTimeLeave.setVisibility(View.GONE);
                timeLeave.setVisibility(View.GONE);
                cbLate.setVisibility(View.GONE);
            }
            if (canEdit) {
                note.setEnabled(true);
                note.setClickable(true);
                timeLeave.setClickable(true);
                tvTimeLeaveLegacy.setClickable(true);
                note.setHint(R.string.add_note);
            } else {
                note.setEnabled(false);
                note.setClickable(false);
                timeLeave.setClickable(false);
                tvTimeLeaveLegacy.setClickable(false);
                note.setHint(R.string.no_note);
            }
            // The box state is stored as an int: checked gives 1, unchecked gives 0.
            confirmed.setOnCheckedChangeListener((compoundButton, b) -> {
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) return;
                students.get(pos).setIsConfirmed(b ? 1 : 0);
            });
            // FilterTemperature limits what can be typed; changeTemperature then parses whatever
            // text gets through.
            edtTemperature.setFilters(new InputFilter[]{new FilterTemperature()});
            edtTemperature.addTextChangedListener((OnTextSetListener) editable -> changeTemperature(editable.toString()));
            cbLate.setOnCheckedChangeListener((compoundButton, b) -> onLateChecked());
            leftCb.setOnCheckedChangeListener((compoundButton, b) -> onLeftChecked());
            note.addTextChangedListener((OnTextSetListener) editable -> {
                onNoteChanged();
            });
        }

        /**
         * Empty text clears the body temperature to null, and "36.5" stores 36.5f. A parse
         * failure, or a student without a thermograph, throws inside the try and is only sent to
         * Crashlytics, leaving the old value in place.
         */
        void changeTemperature(CharSequence charSequence) {
            int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            AttendanceLeaveStudent student = students.get(pos);
            try {
                if (StringUtils.isEmpty(charSequence))
                    student.getThermograph().setBodyTemperature(null);
                else
                    student.getThermograph().setBodyTemperature(Float.parseFloat(charSequence.toString()));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        /**
         * Only asks the view to confirm. The image is cleared afterwards by deleteImage, which
         * finds the row by the student object rather than by this position.
         */
        private void onDeleteClicked() {
            int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            AttendanceLeaveStudent student = students.get(pos);
            presenter.getMvpView().promptDeleteAttendanceImage(pos, student);
        }

        /**
         * Opens a one-image gallery at index 0, using the image path after
         * GlideHelper.validateImageUrl and Constants.BASE_URL as its base.
         */
        private void onViewImageClicked() {
            int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            AttendanceLeaveStudent student = students.get(pos);
            if (student.getImage() == null) return;
            ArrayList<String> images = new ArrayList<>();
            images.add(GlideHelper.validateImageUrl(student.getImage().getImagePath()));
            MediaGallery.Builder(itemView.getContext(), images).backgroundColor(R.color.black).buttonColor(R.color.white).saveImageTitle(R.string.wanna_save_image).placeHolder(R.drawable.media_gallery_placeholder).setBaseUrl(Constants.BASE_URL).selectedImagePosition(0).show();
        }

        /**
         * Starts the face-less capture screen in LEAVE mode for this student. The new image is
         * expected back through notifyStudentAttendance, keyed by the same student id.
         */
        private void onTakeAgainClicked() {
            int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            AttendanceLeaveStudent student = students.get(pos);
            Intent intent = new Intent(itemView.getContext(), AttendanceNotDetectWithFaceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("attendanceType", AttendanceType.LEAVE);
            intent.putExtra("studentId", student.getStudentId());
            intent.putExtra("time", StudentAttendanceLeaveAdapter.this.time);
            intent.putExtra("classId", classId);
            itemView.getContext().startActivity(intent);
        }

        /**
         * Lists the late classes in a popup; nothing happens when the list is locked, the student
         * may not be edited, or there are no late classes.
         */
        private void onClassClicked() {
            int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            if (!canEdit) return;
            if (!students.get(getAbsoluteAdapterPosition()).canEdit()) return;
            List<ClassLate> classLates = attendanceLeave.getClassLates();
            if (classLates == null || classLates.size() == 0) return;
            PopupMenu popupMenu = new PopupMenu(tvCurrentClass.getContext(), tvCurrentClass);
            List<String> names = new ArrayList<>();
            for (ClassLate classLate : classLates) {
                names.add(classLate.getClassName());
                popupMenu.getMenu().add(classLate.getClassName());
            }
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                // The picked item is mapped back by its title, so classes with the same name
                // resolve to the first one. For example, with names [A, B, A], picking the third
                // item gives index 0.
                int index = names.indexOf(menuItem.getTitle().toString());
                ClassLate classLate = classLates.get(index);
                students.get(getAbsoluteAdapterPosition()).setClassLateId(classLate.getClassId());
                tvCurrentClass.setText(classLate.getClassName());
                return true;
            });
            // MenuPopupHelper is used instead of popupMenu.show() so that setForceShowIcon can
            // apply.
            MenuPopupHelper menuHelper = new MenuPopupHelper(tvCurrentClass.getContext(), (MenuBuilder) popupMenu.getMenu(), tvCurrentClass);
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
        }

        /**
         * Not available while the late box is checked, the same rule as the time picker.
         */
        private void onTransporterClicked() {
            if (cbLate.isChecked()) return;
            int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            AttendanceLeaveStudent student = students.get(pos);
            if (!canEdit || !student.canEdit()) return;
            List transporters = student.getTransporters();
            if (transporters == null || transporters.size() == 0) return;
            Intent intent = new Intent(itemView.getContext(), TransporterActivity.class);
            // Opens the picker in selection mode and allows "none". notifyTransporterPicked turns
            // a null transporter into id 0 and matches the student by the studentId passed here.
            intent.putExtra("isPickMode", true);
            intent.putExtra("allowPickNone", true);
            // The raw list is copied into an ArrayList because putParcelableArrayListExtra needs
            // one.
            intent.putParcelableArrayListExtra("transporters", new ArrayList<>(transporters));
            intent.putExtra("studentId", student.getStudentId());
            itemView.getContext().startActivity(intent);
        }

        /**
         * Runs only with pick-up-late on. It updates the late layout, can pick a class
         * automatically, chooses the time text, and sets the student's type to 1, 2 or 4.
         */
        void onLateChecked() {
            if (!attendanceLeave.usePickUpLate()) return;
            int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            boolean isLate = cbLate.isChecked();
            switchLateStatus(this, isLate, students.get(pos));
            // With exactly one late class there is no choice to make, so it is set on the student
            // and shown at once.
            if (isLate && attendanceLeave.getClassLates() != null && attendanceLeave.getClassLates().size() == 1) {
                ClassLate classLate = attendanceLeave.getClassLates().get(0);
                students.get(getAbsoluteAdapterPosition()).setClassLateId(classLate.getClassId());
                tvCurrentClass.setText(classLate.getClassName());
            }
            // While late, the stored time is shown only for type 4; any other type shows the
            // "--:--" placeholder. When not late, the stored time is shown again.
            if (isLate) {
                if (Integer.valueOf(4).equals(students.get(pos).getType())) {
                    String time = students.get(pos).getTime();
                    if (TextUtils.isEmpty(time)) {
                        time = "--:--";
                    }
                    timeLeave.setText(time);
                } else {
                    timeLeave.setText("--:--");
                }
            } else {
                String time = students.get(pos).getTime();
                timeLeave.setText(TextUtils.isEmpty(time) ? "--:--" : time);
            }
            // Late with no image gives 2, late with an image gives 4, and not late gives 1. For
            // example, checking the box for a student without a photo stores 2, which
            // onBindViewHolder reads back as checked.
            students.get(pos).setType(isLate ? (students.get(pos).getImage() == null ? 2 : 4) : 1);
        }

        /**
         * Checked gives type 1 and unchecked gives type 2, the reverse of cbLate's meaning.
         */
        void onLeftChecked() {
            int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            boolean leavedLate = leftCb.isChecked();
            students.get(pos).setType(leavedLate ? 1 : 2);
        }

        /**
         * Opens a time picker set to the stored "HH:mm" time, or to the current time when none is
         * stored.
         */
        private void onTimeLiveClicked() {
            if (cbLate.isChecked()) return;
            int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            AttendanceLeaveStudent student = students.get(pos);
            if (!canEdit || !student.canEdit()) return;
            String time = student.getTime();
            DateTime dateTime;
            if (TextUtils.isEmpty(time)) {
                dateTime = new DateTime();
            } else {
                // Parsing only reads hours and minutes, which is all the picker and setTime use.
                dateTime = DateTime.parse(time, DateTimeFormat.forPattern("HH:mm"));
            }
            // The picked time is saved as "HH:mm", and then the row is rebound so both time views
            // show it.
            TimePickerDialog dialog = new CustomTimePicker(itemView.getContext(), dateTime, newDateTime -> {
                student.setTime(newDateTime.toString("HH:mm"));
                notifyItemChanged(getAbsoluteAdapterPosition());
            });
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_10dp_corner);
            }
            dialog.show();
        }

        /**
         * Stores the trimmed note text, so leading and trailing spaces are never saved.
         */
        void onNoteChanged() {
            int pos = getAbsoluteAdapterPosition();
            if (pos < 0) return;
            AttendanceLeaveStudent student = students.get(pos);
            student.setNote(note.getText().toString().trim());
        }

        /**
         * Looks up views by id. Some ids are looked up twice, so delete and mIvDelete are the same
         * view, and the click handlers go on the second set.
         */
        private void bindView(@NonNull View itemView) {
            seq = (TextView) itemView.findViewById(R.id.tv_seq);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            note = (EditText) itemView.findViewById(R.id.edt_note);
            tvCurrentClass = (TextView) itemView.findViewById(R.id.tv_current_class);
            cbLate = (CheckBox) itemView.findViewById(R.id.cb_late);
            timeLeave = (TextView) itemView.findViewById(R.id.tv_time_leave);
            tvTimeLeaveLegacy = (TextView) itemView.findViewById(R.id.tv_time_leave_legacy);
            tvTransporter = (TextView) itemView.findViewById(R.id.tv_transporter);
            viewClassLate = itemView.findViewById(R.id.ll_class_late);
            viewTransporter = itemView.findViewById(R.id.ll_transporter);
            viewTimeLeave = itemView.findViewById(R.id.ll_time_leave);

            absentNote = (TextView) itemView.findViewById(R.id.tv_absent_note);
            absentTime = (TextView) itemView.findViewById(R.id.tv_absent_time);
            leftCb = (CheckBox) itemView.findViewById(R.id.item_attendance_leave_cb);

            imageTook = (ImageView) itemView.findViewById(R.id.iv_image_took);
            time = (TextView) itemView.findViewById(R.id.tv_took_time);
            tvTemperatureUnit = (TextView) itemView.findViewById(R.id.tv_temperature_unit);
            edtTemperature = (EditText) itemView.findViewById(R.id.edt_temperature);
            confirmed = (AppCompatCheckBox) itemView.findViewById(R.id.btn_confirmed);
            btnTakeAgain = itemView.findViewById(R.id.btn_take_again);
            divider = itemView.findViewById(R.id.divider);
            delete = itemView.findViewById(R.id.iv_delete);

            mIvDelete = (View) itemView.findViewById(R.id.iv_delete);
            mBtnViewImage = (View) itemView.findViewById(R.id.btn_view_image);
            mBtnTakeAgain = (View) itemView.findViewById(R.id.btn_take_again);
            mTvCurrentClass = (View) itemView.findViewById(R.id.tv_current_class);
            mTvTransporter = (View) itemView.findViewById(R.id.tv_transporter);
            mCbLate = (View) itemView.findViewById(R.id.cb_late);
            mItemAttendanceLeaveCb = (View) itemView.findViewById(R.id.item_attendance_leave_cb);
            mTvTimeLeave = (View) itemView.findViewById(R.id.tv_time_leave);
            mTvTimeLeaveLegacy = (View) itemView.findViewById(R.id.tv_time_leave_legacy);

            mIvDelete.setOnClickListener(v -> onDeleteClicked());
            mBtnViewImage.setOnClickListener(v -> onViewImageClicked());
            mBtnTakeAgain.setOnClickListener(v -> onTakeAgainClicked());
            mTvCurrentClass.setOnClickListener(v -> onClassClicked());
            mTvTransporter.setOnClickListener(v -> onTransporterClicked());
            mTvTimeLeave.setOnClickListener(v -> onTimeLiveClicked());
            mTvTimeLeaveLegacy.setOnClickListener(v -> onTimeLiveClicked());
        }
    }

    /**
     * The full, unfiltered list, filled in the constructor and given to each CustomFilter as its
     * source.
     */
    private List<AttendanceLeaveStudent> temp = new ArrayList<>();

    @Override
    public Filter getFilter() {
        return new CustomFilter<AttendanceLeaveStudent>(students, temp) {
            @Override
            public String getStringToFilter(AttendanceLeaveStudent o) {
                return o.getStudentName();
            }

            @Override
            public void onFilterDone(List<AttendanceLeaveStudent> result, CharSequence charSequence) {
                StudentAttendanceLeaveAdapter.this.students = result;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return students == null ? 0 : students.size();
    }

    /**
     * Applies a transporter choice to the first shown student with the event's id. A null
     * transporter stores 0, which is the "none" choice.
     */
    public void notifyTransporterPicked(Events.OnTransporterPicked event) {
        StreamSupport.stream(students).filter(value -> value.getStudentId().equals(event.studentId)).findAny().ifPresent(value -> {
            if (event.transporter == null) {
                value.setTransportId(0);
            } else {
                value.setTransportId(event.transporter.getId());
            }
            // The index is looked up again in the current list so that only that one row is
            // rebound.
            notifyItemChanged(students.indexOf(value));
        });
    }

    /**
     * Attaches a new image to the first shown student with this id and rebinds that row. Students
     * hidden by the filter are not updated.
     */
    public void notifyStudentAttendance(AttendanceImage attendanceImage, int studentId) {
        StreamSupport.stream(students).filter(value -> value.getStudentId().equals(studentId)).findAny().ifPresent(value -> {
            value.setImage(attendanceImage);
            notifyItemChanged(students.indexOf(value));
        });
    }

    /**
     * The passed student's image is cleared, and its row is rebound only if it is currently shown.
     */
    public void deleteImage(int itemPosition, AttendanceLeaveStudent student) {
        // Any exception is swallowed, so a failure here leaves the row as it was without any
        // report.
        try {
            student.setImage(null);
            int index = students.indexOf(student);
            if (index >= 0) notifyItemChanged(index);
        } catch (Exception ignored) {
        }
    }
}
