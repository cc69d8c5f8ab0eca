/*
 * Dagger member injector for StudentListActivity: injectMembers asks its provider for a presenter
 * and assigns it through injectPresenter.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentListActivity_MembersInjector implements MembersInjector<StudentListActivity> {
  private final Provider<StudentListPresenter<StudentListView>> presenterProvider;

  public StudentListActivity_MembersInjector(
      Provider<StudentListPresenter<StudentListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentListActivity> create(
      Provider<StudentListPresenter<StudentListView>> presenterProvider) {
    return new StudentListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which works because presenter is package-visible and this class is
   * in the same package.
   */
  public static void injectPresenter(StudentListActivity instance,
      StudentListPresenter<StudentListView> presenter) {
    instance.presenter = presenter;
  }
}
