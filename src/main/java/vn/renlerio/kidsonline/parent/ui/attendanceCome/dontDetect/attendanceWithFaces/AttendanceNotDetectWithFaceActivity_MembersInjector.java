/*
 * Fills AttendanceNotDetectWithFaceActivity's presenter: injectMembers asks the provider for a
 * presenter and writes it straight into the activity's field. Because of that direct write, the
 * field must not be private. Both create and the constructor only store the provider; nothing is
 * fetched until injectMembers runs.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceNotDetectWithFaceActivity_MembersInjector implements MembersInjector<AttendanceNotDetectWithFaceActivity> {
  private final Provider<AttendanceNotDetectWithFacePresenter<AttendanceNotDetectWithFaceView>> presenterProvider;

  public AttendanceNotDetectWithFaceActivity_MembersInjector(
      Provider<AttendanceNotDetectWithFacePresenter<AttendanceNotDetectWithFaceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendanceNotDetectWithFaceActivity> create(
      Provider<AttendanceNotDetectWithFacePresenter<AttendanceNotDetectWithFaceView>> presenterProvider) {
    return new AttendanceNotDetectWithFaceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttendanceNotDetectWithFaceActivity instance) {
    // Calls get on each injection; whether the same presenter comes back each time depends on the
    // provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AttendanceNotDetectWithFaceActivity instance,
      AttendanceNotDetectWithFacePresenter<AttendanceNotDetectWithFaceView> presenter) {
    instance.presenter = presenter;
  }
}
