/*
 * Sets the activity's presenter field from a provider. injectMembers takes one presenter from the
 * provider on each call and passes it to injectPresenter.
 */
package vn.renlerio.kidsonline.parent.ui.classes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassListActivity_MembersInjector implements MembersInjector<ClassListActivity> {
    private final Provider<ClassesPresenter<ClassesView>> presenterProvider;

    public ClassListActivity_MembersInjector(Provider<ClassesPresenter<ClassesView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ClassListActivity> create(Provider<ClassesPresenter<ClassesView>> presenterProvider) {
        return new ClassListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ClassListActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the package-visible field directly, so the field must stay non-private and in this
     * package.
     */
    public static void injectPresenter(ClassListActivity instance, ClassesPresenter<ClassesView> presenter) {
        instance.presenter = presenter;
    }
}
