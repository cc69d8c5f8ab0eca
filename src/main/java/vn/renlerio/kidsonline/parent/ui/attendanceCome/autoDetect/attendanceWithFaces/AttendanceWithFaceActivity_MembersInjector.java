/*
 * Sets the activity's presenter field for Dagger: create wraps a presenter provider, and each
 * injectMembers call takes one presenter from it and assigns it through the static
 * injectPresenter. Callers that already hold a presenter can call injectPresenter directly.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceWithFaceActivity_MembersInjector implements MembersInjector<AttendanceWithFaceActivity> {
  private final Provider<AttendanceWithFacePresenter<AttendanceWithFaceView>> presenterProvider;

  public AttendanceWithFaceActivity_MembersInjector(
      Provider<AttendanceWithFacePresenter<AttendanceWithFaceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendanceWithFaceActivity> create(
      Provider<AttendanceWithFacePresenter<AttendanceWithFaceView>> presenterProvider) {
    return new AttendanceWithFaceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttendanceWithFaceActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AttendanceWithFaceActivity instance,
      AttendanceWithFacePresenter<AttendanceWithFaceView> presenter) {
    // The field is assigned directly, so presenter must stay non-private and visible from this
    // package.
    instance.presenter = presenter;
  }
}
