/*
 * Sets the presenter on an AttendanceComeFragment for Dagger: injectMembers takes one presenter
 * from the provider and writes it into the fragment's package-private presenter field through
 * injectPresenter.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.come;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceComeFragment_MembersInjector
    implements MembersInjector<AttendanceComeFragment> {
  /**
   * Asked for a presenter on every injectMembers call.
   */
  private final Provider<AttendanceComePresenter<AttendanceComeView>> presenterProvider;

  public AttendanceComeFragment_MembersInjector(
      Provider<AttendanceComePresenter<AttendanceComeView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendanceComeFragment> create(
      Provider<AttendanceComePresenter<AttendanceComeView>> presenterProvider) {
    return new AttendanceComeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttendanceComeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AttendanceComeFragment instance,
      AttendanceComePresenter<AttendanceComeView> presenter) {
    instance.presenter = presenter;
  }
}
