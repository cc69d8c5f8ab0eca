/*
 * Callback that receives the whole Student when a call is requested.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import vn.renlerio.kidsonline.parent.data.model.login.Student;

public interface OnClickCallListener {
    void onClickCall(Student student);
}
