/*
 * Dagger factory that builds the presenter from a DataManager provider. get() asks the provider
 * for a DataManager on every call and returns a new presenter each time. create wraps a provider,
 * and newInstance bypasses the provider for direct construction.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceCome.dontDetect.attendanceWithFaces;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class AttendanceNotDetectWithFacePresenter_Factory<V extends AttendanceNotDetectWithFaceView> implements
        Factory<AttendanceNotDetectWithFacePresenter<V>> {
  /**
   * Resolved lazily inside get() rather than when the factory is built.
   */
  private final Provider<DataManager> dataManagerProvider;

  public AttendanceNotDetectWithFacePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AttendanceNotDetectWithFacePresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends AttendanceNotDetectWithFaceView> AttendanceNotDetectWithFacePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new AttendanceNotDetectWithFacePresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends AttendanceNotDetectWithFaceView> AttendanceNotDetectWithFacePresenter<V> newInstance(
      DataManager dataManager) {
    return new AttendanceNotDetectWithFacePresenter<V>(dataManager);
  }
}
