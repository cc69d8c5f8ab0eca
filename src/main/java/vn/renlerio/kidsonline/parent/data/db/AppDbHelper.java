/*
 * Persists and reads the app's login, user, class, student, school, about and notification records
 * in the Realm database that PrRealm.getDefault opens under its current file name. Every method
 * fetches that Realm afresh. Writers open a transaction only when none is running and commit
 * whenever one is, so a transaction the caller opened on the same thread is committed too. Reads
 * of the user, classes, students, schools and notification lists return detached copies, while
 * getNotification and getAbout return live objects bound to the calling thread's Realm.
 * storeStudents, storeStudent and storeNotifications look records up through getStudent and
 * getNotification inside their own transactions.
 */
package vn.renlerio.kidsonline.parent.data.db;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import vn.renlerio.kidsonline.parent.data.db.realm.PrRealm;
import vn.renlerio.kidsonline.parent.data.model.Notification;
import vn.renlerio.kidsonline.parent.data.model.login.About;
import vn.renlerio.kidsonline.parent.data.model.login.Class;
import vn.renlerio.kidsonline.parent.data.model.login.DataLogin;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.User;
import vn.renlerio.kidsonline.parent.di.ApplicationContext;

@Singleton
public class AppDbHelper implements DbHelper {

    /**
     * Application context handed to PrRealm on every call; PrRealm keeps only the first context it
     * ever receives.
     */
    private final Context context;

    @Inject
    public AppDbHelper(@ApplicationContext Context context) {
        this.context = context;
    }

    @Override
    public void logout() {
    }

    @Override
    public User getUser() {
        Realm realm = PrRealm.getInstance(context).getDefault();
        User user = realm.where(User.class)
                .findFirst();
        // Only the first User row is read; copyFromRealm detaches it so the caller can keep it
        // after the Realm changes.
        if (user != null) {
            return realm.copyFromRealm(user);
        }
        return null;
    }

    @Override
    public void storeLoginData(DataLogin data) {
        Realm realm = PrRealm.getInstance(context).getDefault();
        // Starting a transaction only when idle lets this run inside an outer transaction on the
        // same thread, since Realm rejects a nested beginTransaction.
        if (!realm.isInTransaction()) realm.beginTransaction();
        // Users, students and classes from any earlier login are cleared first, so none of them
        // survive next to the new login's data.
        realm.delete(User.class);
        realm.delete(Student.class);
        realm.delete(Class.class);
        // The DataLogin key becomes its user's id, which copyToRealmOrUpdate uses to insert or
        // overwrite the row; getUser() must not be null here.
        data.setKey(data.getUser().getId());
        realm.copyToRealmOrUpdate(data);

        // Commits whatever transaction is open, including one a caller started before calling this
        // method.
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    //region Class region
    @Override
    public List<Class> getClasses() {
        Realm realm = PrRealm.getInstance(context).getDefault();
        // All stored classes as detached copies; an empty list when there are none.
        return realm.copyFromRealm(realm.where(Class.class)
                .findAll());
    }
    //endregion

    //region Student region
    @Override
    public void storeStudents(List<Student> students, Integer classId) {
        Realm realm = PrRealm.getInstance(context).getDefault();
        if (!realm.isInTransaction()) realm.beginTransaction();
        // Each incoming student is merged into its stored copy when one exists, otherwise inserted
        // as given.
        for (Student s : students) {
            // getStudent returns a detached copy, so the edits below reach the database only
            // through copyToRealmOrUpdate.
            Student studentFromDb = getStudent(s.getId());
            if (studentFromDb != null) {
                studentFromDb.safeCopy(s);
                // The class id is set when one is given and the stored copy has none, or when the
                // incoming student carries 0. With classId 5, a stored null becomes 5 and an
                // incoming 0 also becomes 5. With classId null, an incoming 0 is set to null. Any
                // other class id stays as it reads after safeCopy.
                if ((classId != null && studentFromDb.getClassId() == null)
                        || (s.getClassId() != null && s.getClassId() == 0)) {
                    studentFromDb.setClassId(classId);
                }
                realm.copyToRealmOrUpdate(studentFromDb);
            } else realm.copyToRealmOrUpdate(s);
        }
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    @Override
    public void storeStudent(Student student) {
        Realm realm = PrRealm.getInstance(context).getDefault();
        if (!realm.isInTransaction()) realm.beginTransaction();
        // Only the guardians are taken from the argument; every other field keeps its stored
        // value. A stored student with this id must exist.
        Student studentFromDb = getStudent(student.getId());
        studentFromDb.setGuardians(student.getGuardians());
        realm.copyToRealmOrUpdate(studentFromDb);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    @Override
    public List<Student> getStudents() {
        Realm realm = PrRealm.getInstance(context).getDefault();
        // Every stored student as a detached copy.
        return realm.copyFromRealm(realm.where(Student.class)
                .findAll());

    }
    //endregion

    //region Notification region
    @Override
    public List<Notification> getNotifications() {
        Realm realm = PrRealm.getInstance(context).getDefault();
        // Rows marked DELETE are hidden and the rest are ordered newest createdAt first; createdAt
        // values 10, 30 and 20 come back as 30, 20, 10.
        RealmResults<Notification> notifications = realm.where(Notification.class)
                .notEqualTo("action", Notification.Action.DELETE.getType())
                .findAll()
                .sort("createdAt", Sort.DESCENDING);
        // Returns detached copies, or a fresh empty list when nothing matches.
        if (notifications == null || notifications.isEmpty()) {
            return new ArrayList<>();
        } else {
            return realm.copyFromRealm(notifications);
        }
    }

    @Override
    public List<Integer> getHandleNotifications() {
        Realm realm = PrRealm.getInstance(context).getDefault();
        // Collects the ids of notifications whose isRead is 1 and whose action is set and not
        // DELETE; getReadNotifications runs the same query.
        RealmResults<Notification> notifications = realm.where(Notification.class)
                .isNotNull("isRead")
                .equalTo("isRead", 1)
                .isNotNull("action")
                .notEqualTo("action", Notification.Action.DELETE.getType())
                .findAll();
        if (notifications == null) {
            return new ArrayList<>();
        } else {
            List<Integer> ids = new ArrayList<>();
            for (Notification item : notifications) {
                ids.add(item.getId());
            }
            return ids;
        }
    }

    @Override
    public void storeNotifications(List<Notification> notifications) {
        Realm realm = PrRealm.getInstance(context).getDefault();
        if (!realm.isInTransaction()) realm.beginTransaction();

        // An id not yet stored is inserted whatever its action. A stored id is overwritten on NEW,
        // EDIT or UPDATE and removed on DELETE. A stored id with an unknown action code is
        // overwritten.
        for (Notification notification : notifications) {
            Notification notificationFromDb = getNotification(notification.getId());
            // A null action is treated like an insert, so it never reaches the switch, where
            // switching on a null enum would throw.
            if (notificationFromDb == null || notification.getAction() == null) {
                realm.copyToRealmOrUpdate(notification);
            } else {
                switch (notification.getAction()) {
                    case NEW:
                    case EDIT:
                    case UPDATE:
                        realm.copyToRealmOrUpdate(notification);
                        break;
                    case DELETE:
                        // notificationFromDb is the live object from getNotification, so it can be
                        // deleted inside this transaction.
                        notificationFromDb.deleteFromRealm();
                        break;
                }
            }
        }

        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    @Override
    public Notification getNotification(int id) {
        Realm realm = PrRealm.getInstance(context).getDefault();
        // Returns the live managed object or null, not a copy; it can be used only on this thread
        // while its Realm stays open.
        return realm.where(Notification.class)
                .equalTo("id", id)
                .findFirst();
    }
    //endregion

    private <T extends RealmObject> void storeList(List<T> list) {
        // A null list is ignored; otherwise every item is inserted or overwritten by primary key
        // in one transaction.
        if (list == null) return;
        Realm realm = PrRealm.getInstance(context).getDefault();
        if (!realm.isInTransaction()) realm.beginTransaction();
        realm.copyToRealmOrUpdate(list);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    @Override
    public Student getStudent(Integer id) {
        Realm realm = PrRealm.getInstance(context).getDefault();
        Student student = realm.where(Student.class)
                .equalTo("id", id)
                .findFirst();
        // Null when absent, else a detached copy, which storeStudents and storeStudent edit before
        // writing it back.
        if (student == null) return null;
        return realm.copyFromRealm(student);
    }

    @Override
    public void updateStudent(Student student) {
        Realm realm = PrRealm.getInstance(context).getDefault();
        if (!realm.isInTransaction()) realm.beginTransaction();
        // Writes the whole student, inserting or overwriting by primary key; unlike storeStudent,
        // no field is kept from the stored row.
        realm.copyToRealmOrUpdate(student);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    @Override
    public void updateUser(User user) {
        Realm realm = PrRealm.getInstance(context).getDefault();
        if (!realm.isInTransaction()) realm.beginTransaction();
        // Inserts or overwrites the user by primary key.
        realm.copyToRealmOrUpdate(user);
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }

    @Override
    public About getAbout() {
        Realm realm = PrRealm.getInstance(context).getDefault();
        // The first About row as a live managed object, or null; it is not copied.
        return realm.where(About.class).findFirst();
    }

    @Override
    public List<Integer> getReadNotifications() {
        Realm realm = PrRealm.getInstance(context).getDefault();
        // Same filter as getHandleNotifications: the ids of notifications with isRead 1 and a set
        // action other than DELETE.
        RealmResults<Notification> notifications = realm.where(Notification.class)
                .isNotNull("isRead")
                .equalTo("isRead", 1)
                .isNotNull("action")
                .notEqualTo("action", Notification.Action.DELETE.getType())
                .findAll();
        if (notifications == null) {
            return new ArrayList<>();
        } else {
            List<Integer> ids = new ArrayList<>();
            for (Notification item : notifications) {
                ids.add(item.getId());
            }
            return ids;
        }
    }

    @Override
    public School getSchool(int id) {
        Realm realm = PrRealm.getInstance(context).getDefault();
        School school = realm.where(School.class)
                .equalTo("id", id)
                .findFirst();
        // A detached copy of the school with this id, or null when it is absent.
        if (school == null) return null;
        return realm.copyFromRealm(school);

    }
}
