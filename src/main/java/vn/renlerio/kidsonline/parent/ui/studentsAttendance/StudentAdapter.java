/*
 * Common base, so the screen can hold either student adapter and push a new attendance image to it
 * by student id.
 */
package vn.renlerio.kidsonline.parent.ui.studentsAttendance;

import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import vn.renlerio.kidsonline.parent.data.model.attendance.come.AttendanceImage;

public abstract class StudentAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {
    public abstract void notifyStudentAttendance(AttendanceImage image,int studentId);
}
