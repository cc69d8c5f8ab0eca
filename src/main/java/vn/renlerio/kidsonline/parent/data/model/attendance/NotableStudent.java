package vn.renlerio.kidsonline.parent.data.model.attendance;

import android.os.Parcelable;

/**
 * A student row of an attendance list that carries a note: the student's id, name and avatar,
 * and the note the teacher can edit. Each attendance model keeps these under its own JSON keys.
 */
public abstract class NotableStudent implements Parcelable {

    public abstract Integer getStudentId();

    public abstract String getStudentName();

    public abstract String getStudentAvatar();

    public abstract String getNote();

    public abstract void setNote(String note);
}
