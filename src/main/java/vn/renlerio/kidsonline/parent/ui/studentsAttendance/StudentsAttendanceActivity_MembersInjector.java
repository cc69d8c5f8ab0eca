/*
 * Supplies a StudentsAttendanceActivity with its presenter by assigning the package-visible
 * presenter field directly. Each injectMembers call takes an instance from the held provider, so
 * whether activities share one presenter depends on how that provider is bound.
 */
package vn.renlerio.kidsonline.parent.ui.studentsAttendance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentsAttendanceActivity_MembersInjector implements MembersInjector<StudentsAttendanceActivity> {
  private final Provider<ClassListPresenter<ClassListView>> presenterProvider;

  public StudentsAttendanceActivity_MembersInjector(
      Provider<ClassListPresenter<ClassListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentsAttendanceActivity> create(
      Provider<ClassListPresenter<ClassListView>> presenterProvider) {
    return new StudentsAttendanceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentsAttendanceActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller can set the field with a presenter it already has and skip the provider.
   */
  public static void injectPresenter(StudentsAttendanceActivity instance,
      ClassListPresenter<ClassListView> presenter) {
    instance.presenter = presenter;
  }
}
