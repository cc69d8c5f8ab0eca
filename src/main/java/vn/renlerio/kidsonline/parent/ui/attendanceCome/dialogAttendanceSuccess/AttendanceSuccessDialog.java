/*
 * Builds a full-screen dialog confirming a come or leave attendance, with the captured photo, a
 * greeting built from the students' names, class and current time, and an optional body
 * temperature. The static get method inflates the layout, stores students, image, type and
 * temperature on a new dialog, sets the content view and then calls setUp. setUp reads those
 * fields, so the setters must run first. setUp also schedules the dialog to close itself three
 * seconds later.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.dialogAttendanceSuccess;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.data.model.AttendanceStudent;
import vn.renlerio.kidsonline.parent.data.model.attendance.Thermograph;
import vn.renlerio.kidsonline.parent.ui.attendanceCome.AttendanceType;

public class AttendanceSuccessDialog extends Dialog {
    public static final String TAG = AttendanceSuccessDialog.class.getCanonicalName();
    private ImageView imageView;
    private TextView textView;
    private TextView tvTemperature;
    /**
     * Null when no thermograph was given; setUp then hides the temperature view.
     */
    private Float temperature;
    private List<AttendanceStudent> students;
    private Bitmap image;
    private AttendanceType attendanceType;

    public AttendanceSuccessDialog(@NonNull Context context) {
        super(context);
    }


    public void setStudents(List<AttendanceStudent> students) {
        this.students = students;
    }

    /**
     * Returns the dialog so calls can be chained.
     */
    public AttendanceSuccessDialog setTemperature(Float temperature) {
        this.temperature = temperature;
        return this;
    }

    /**
     * The views are looked up first; with null students it stops there, so no image, text,
     * temperature or automatic dismiss is set up.
     */
    protected void setUp(View view) {
        bindView(view);
        if (students == null)
            return;
        imageView.setImageBitmap(image);
        // Exactly one student gets the single-student greeting: COME picks the welcome text and
        // any other type the goodbye text. Both are formatted with the student's name, class name
        // and the current time as HH:mm.
        if (students.size() == 1) {
            String formatSend = getContext().getString(attendanceType == AttendanceType.COME ? R.string.welcome_one_student_come : R.string.goodbye_one_student_come);
            // A leave with a non-empty transporter name uses a fixed goodbye sentence that also
            // names the transporter, instead of the string resource.
            if(attendanceType == AttendanceType.LEAVE && !StringUtils.isEmpty(students.get(0).getTransporterName())) {
                StringBuilder stringBuilder = new StringBuilder();
                for (AttendanceStudent attendanceStudent : students) {
                    String nameShow = attendanceStudent.getShortName();
                    stringBuilder.append(nameShow);
                    if (students.indexOf(attendanceStudent) != students.size() - 1) {
                        stringBuilder.append(" và");
                    };
                }
                textView.setText(String.format("Tạm biệt bé %s lớp %s lúc %s cùng với %s. Hẹn gặp lại!",
                        students.get(0).getStudentNameWithAnother(), students.get(0).getClassName(), new SimpleDateFormat("HH:mm", Locale.getDefault())
                                .format(new Date()), students.get(0).getTransporterName()));
            }
            else {
                textView.setText(String.format(formatSend, students.get(0).getStudentNameWithAnother(), students.get(0).getClassName(), new SimpleDateFormat("HH:mm", Locale.getDefault())
                        .format(new Date())));
            }
        } else {
            // Zero or several students land here: the short names are joined with ", ", so three
            // students give "A, B, C" and zero give an empty string. The resource is then
            // formatted with that list and the time. The separator is left out after the element
            // whose indexOf position is the last index.
            StringBuilder stringBuilder = new StringBuilder();
            for (AttendanceStudent attendanceStudent : students) {
                String nameShow = attendanceStudent.getShortName();
                stringBuilder.append(nameShow);
                if (students.indexOf(attendanceStudent) != students.size() - 1) {
                    stringBuilder.append(", ");
                }
            }
            LogUtils.e(GsonUtils.toJson(students));
            String formatSend = getContext().getString(attendanceType == AttendanceType.COME ? R.string.welcome_many_student_come : R.string.goodbye_many_student_come);
            textView.setText(String.format(formatSend, stringBuilder, new SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(new Date())));
        }
        if (temperature != null) {
            // The Float is turned into a double through its text form. Values above 37.5 pick the
            // notification color, and 37.5 or below picks decorOrange; for example 38.0 gives
            // notification and 37.5 gives decorOrange.
            double temp = Double.parseDouble(temperature.toString());
            int color = (!(temp < 37.5) && temp != 37.5) ? R.color.notification : R.color.decorOrange;
            tvTemperature.setTextColor(ContextCompat.getColor(getContext(), color));
            tvTemperature.setVisibility(View.VISIBLE);
            tvTemperature.setText(String.format("%s °C", temp));
        } else
            tvTemperature.setVisibility(View.GONE);
        // Handler() posts to the calling thread's looper. After 3000 ms the dialog closes if it is
        // still showing, which also fires any dismiss listener the caller set.
        new Handler().postDelayed(() -> {
            if (this.isShowing())
                this.dismiss();
        }, 3000);
    }

    public static AttendanceSuccessDialog get(Context context, List<AttendanceStudent> students, Bitmap image, AttendanceType attendanceType, Thermograph thermograph) {
        View contentView = View.inflate(context, R.layout.dialog_attendance_success, null);
        // Match-parent layout params let the content fill the dialog window.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        AttendanceSuccessDialog dialog = new AttendanceSuccessDialog(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setStudents(students);
        dialog.setImage(image);
        dialog.setAttendanceType(attendanceType);
        dialog.setContentView(contentView);
        if (thermograph != null) {
            dialog.setTemperature(thermograph.getBodyTemperature());
        }
        dialog.setUp(contentView);
        // A transparent background and match-parent size let the layout cover the screen without
        // the default dialog frame; this is skipped when there is no window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Tapping outside the content closes the dialog before the three-second timer.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setAttendanceType(AttendanceType attendanceType) {
        this.attendanceType = attendanceType;
    }

    public AttendanceType getAttendanceType() {
        return attendanceType;
    }

    /**
     * The three ids must exist in dialog_attendance_success; otherwise findViewById returns null
     * and setUp fails when it uses them.
     */
    private void bindView(View contentView) {
        imageView = contentView.findViewById(R.id.image);
        textView = contentView.findViewById(R.id.text);
        tvTemperature = contentView.findViewById(R.id.temperature);
    }
}
