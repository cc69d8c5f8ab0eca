/*
 * Fills the activity's presenter field. injectMembers takes a presenter from the provider on each
 * call and hands it to injectPresenter, which assigns the field directly. That assignment works
 * because the field is package-private and this class shares the activity's package.
 */
package vn.renlerio.kidsonline.parent.ui.classesAttendance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassesAttendanceActivity_MembersInjector implements MembersInjector<ClassesAttendanceActivity> {
  private final Provider<ClassesPresenter<ClassesAttendanceView>> presenterProvider;

  public ClassesAttendanceActivity_MembersInjector(
      Provider<ClassesPresenter<ClassesAttendanceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassesAttendanceActivity> create(
      Provider<ClassesPresenter<ClassesAttendanceView>> presenterProvider) {
    return new ClassesAttendanceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassesAttendanceActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ClassesAttendanceActivity instance,
      ClassesPresenter<ClassesAttendanceView> presenter) {
    instance.presenter = presenter;
  }
}
