/*
 * Gives the classes view the current school's class list from the data manager. Construction also
 * starts the base class's class-list sync.
 */
package vn.renlerio.kidsonline.parent.ui.classes;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.login.School;

public class ClassesPresenter<V extends ClassesView> extends BasePresenter<V> implements IClassesPresenter<V> {
    @Inject
    public ClassesPresenter(DataManager dataManager) {
        super(dataManager);
        // The sync begins while the presenter is being built, before any view is attached.
        syncClassListIfNeed();
    }

    @Override
    public void fetchData() {
        School currentSchool = getDataManager().getCurrentSchool();
        // With no school, showClasses is skipped and the adapter stays null.
        if (currentSchool == null) return;
        getMvpView().showClasses(currentSchool.getClasses());
    }
}
