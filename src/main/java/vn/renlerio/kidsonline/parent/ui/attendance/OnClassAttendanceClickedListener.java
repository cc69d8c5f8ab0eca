/*
 * Callback for when a class is picked on the class attendance screen, given that activity and the
 * class.
 */
package vn.renlerio.kidsonline.parent.ui.attendance;

import vn.renlerio.kidsonline.parent.ui.classesAttendance.ClassesAttendanceActivity;

public interface OnClassAttendanceClickedListener {

    void onClassClicked(ClassesAttendanceActivity activity, vn.renlerio.kidsonline.parent.data.model.login.Class cls);
}
