/*
 * Dagger member injector that fills the activity's presenter field: injectMembers takes a
 * presenter from the stored provider and hands it to injectPresenter.
 */
package vn.renlerio.kidsonline.parent.ui.attendance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAttendanceActivity_MembersInjector implements MembersInjector<HomeAttendanceActivity> {
  private final Provider<HomeAttendancePresenter<HomeAttendanceView>> presenterProvider;

  public HomeAttendanceActivity_MembersInjector(
      Provider<HomeAttendancePresenter<HomeAttendanceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeAttendanceActivity> create(
      Provider<HomeAttendancePresenter<HomeAttendanceView>> presenterProvider) {
    return new HomeAttendanceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeAttendanceActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      HomeAttendanceActivity instance,
      HomeAttendancePresenter<HomeAttendanceView> presenter) {
    // Writes the field directly, so the activity's presenter field must stay non-private.
    instance.presenter = presenter;
  }
}
