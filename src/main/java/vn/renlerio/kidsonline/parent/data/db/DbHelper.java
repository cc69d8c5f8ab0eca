/*
 * Declares the local storage operations the app uses for login data, the user, classes, students,
 * notifications, the about record and schools; AppDbHelper implements them on Realm.
 */
package vn.renlerio.kidsonline.parent.data.db;

import java.util.List;

import vn.renlerio.kidsonline.parent.data.model.Notification;
import vn.renlerio.kidsonline.parent.data.model.login.About;
import vn.renlerio.kidsonline.parent.data.model.login.Class;
import vn.renlerio.kidsonline.parent.data.model.login.DataLogin;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.User;

public interface DbHelper {

    void logout();

    User getUser();

    /**
     * In AppDbHelper, this clears stored users, students and classes before saving the new login's
     * data.
     */
    void storeLoginData(DataLogin data);

    //region Class region
    List<Class> getClasses();
    //endregion

    //region Student region
    void storeStudents(List<Student> students, Integer classId);

    void storeStudent(Student student);

    List<Student> getStudents();
    //endregion

    //region Notification region
    List<Notification> getNotifications();

    /**
     * In AppDbHelper, this returns the ids of notifications with isRead 1 whose action is set and
     * not DELETE, the same as getReadNotifications.
     */
    List<Integer> getHandleNotifications();

    void storeNotifications(List<Notification> notifications);

    Notification getNotification(int id);

    /**
     * Returns null when no student has this id.
     */
    Student getStudent(Integer id);

    void updateStudent(Student student);

    void updateUser(User user);

    About getAbout();

    List<Integer> getReadNotifications();

    School getSchool(int id);
    //endregion
}
