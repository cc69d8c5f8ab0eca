/*
 * Builds presenters for Dagger: get asks the DataManager provider for an instance on each call and
 * passes it to newInstance, which constructs a new presenter. Every get therefore returns a new
 * presenter rather than a shared one. The type parameter V only fixes which view type that
 * presenter is bound to.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.autoDetect.attendanceWithFaces;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class AttendanceWithFacePresenter_Factory<V extends AttendanceWithFaceView> implements Factory<AttendanceWithFacePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public AttendanceWithFacePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AttendanceWithFacePresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends AttendanceWithFaceView> AttendanceWithFacePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new AttendanceWithFacePresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends AttendanceWithFaceView> AttendanceWithFacePresenter<V> newInstance(
      DataManager dataManager) {
    return new AttendanceWithFacePresenter<V>(dataManager);
  }
}
