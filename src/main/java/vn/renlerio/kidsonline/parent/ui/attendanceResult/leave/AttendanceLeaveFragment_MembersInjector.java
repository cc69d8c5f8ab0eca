/*
 * Dagger members injector that fills AttendanceLeaveFragment's presenter field. injectMembers
 * takes a value from the provider on each call and hands it to injectPresenter, which writes the
 * field directly. This works only because the field is package-visible and this class is in the
 * same package.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceLeaveFragment_MembersInjector implements MembersInjector<AttendanceLeaveFragment> {
  private final Provider<AttendanceLeavePresenter<AttendanceLeaveView>> presenterProvider;

  public AttendanceLeaveFragment_MembersInjector(
      Provider<AttendanceLeavePresenter<AttendanceLeaveView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendanceLeaveFragment> create(
      Provider<AttendanceLeavePresenter<AttendanceLeaveView>> presenterProvider) {
    return new AttendanceLeaveFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttendanceLeaveFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AttendanceLeaveFragment instance,
      AttendanceLeavePresenter<AttendanceLeaveView> presenter) {
    instance.presenter = presenter;
  }
}
