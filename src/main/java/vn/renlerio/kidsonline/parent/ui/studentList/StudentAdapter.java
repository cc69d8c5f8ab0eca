/*
 * Base type for the student list adapters: each one must support filtering and must refresh rows
 * on student-change and face-registration events.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import vn.renlerio.kidsonline.parent.data.Events;

public abstract class StudentAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {

    public abstract void notifyStudent(Events.OnStudentChanged e);

    public abstract void notifyStudent(Events.OnFaceRegistered e);
}
