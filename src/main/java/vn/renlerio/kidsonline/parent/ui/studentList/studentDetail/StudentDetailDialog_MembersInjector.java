/*
 * Dagger members injector that fills the dialog's package-visible presenter field. injectMembers
 * asks the provider for a presenter on each call and passes it to the static injectPresenter,
 * which can also be called directly with an existing presenter.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentDetailDialog_MembersInjector implements MembersInjector<StudentDetailDialog> {
  private final Provider<StudentDetailPresenter<StudentDetailView>> presenterProvider;

  public StudentDetailDialog_MembersInjector(
      Provider<StudentDetailPresenter<StudentDetailView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentDetailDialog> create(
      Provider<StudentDetailPresenter<StudentDetailView>> presenterProvider) {
    return new StudentDetailDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentDetailDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StudentDetailDialog instance,
      StudentDetailPresenter<StudentDetailView> presenter) {
    // Plain field write, so presenter must not be private.
    instance.presenter = presenter;
  }
}
