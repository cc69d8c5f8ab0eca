/*
 * Callback receiving a selected StudentFound together with the list of all students a face search
 * found.
 */
package vn.renlerio.kidsonline.parent.utils.faceUtils;

import java.util.List;

public interface SearchStudentByFaceResultListener {
    void onDone(StudentFound mostOfStudentFound, List<StudentFound> studentsFound);
}
