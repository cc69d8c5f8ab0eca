/*
 * Dagger members injector that fills the activity's @Inject presenter field. injectMembers asks
 * the provider for a presenter on each call and passes it to injectPresenter. That method assigns
 * the field directly, which works because the field is package-private.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceResultActivity_MembersInjector implements MembersInjector<AttendanceResultActivity> {
  private final Provider<AttendanceResultPresenter<AttendanceResultView>> presenterProvider;

  public AttendanceResultActivity_MembersInjector(Provider<AttendanceResultPresenter<AttendanceResultView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendanceResultActivity> create(Provider<AttendanceResultPresenter<AttendanceResultView>> presenterProvider) {
    return new AttendanceResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttendanceResultActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AttendanceResultActivity instance,
      AttendanceResultPresenter<AttendanceResultView> presenter) {
    instance.presenter = presenter;
  }
}
