/*
 * The activity implements this contract: showClasses receives the list to display, and showClass
 * receives one tapped class.
 */
package vn.renlerio.kidsonline.parent.ui.classes;

import io.realm.RealmList;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.login.Class;

public interface ClassesView extends MvpView {
    void showClasses(RealmList<Class> classes);

    void showClass(Class aClass);
}
