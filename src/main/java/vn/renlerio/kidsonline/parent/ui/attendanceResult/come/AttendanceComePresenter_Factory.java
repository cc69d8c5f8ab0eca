/*
 * Builds AttendanceComePresenter instances for Dagger: get makes a new presenter from whatever
 * DataManager the provider returns, so each call gives a separate presenter, and newInstance does
 * the same from a DataManager passed in directly.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.come;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class AttendanceComePresenter_Factory<V extends AttendanceComeView>
    implements Factory<AttendanceComePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public AttendanceComePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AttendanceComePresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends AttendanceComeView> AttendanceComePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    // Only wraps the provider; no presenter is built until get is called.
    return new AttendanceComePresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends AttendanceComeView> AttendanceComePresenter<V> newInstance(
      DataManager dataManager) {
    return new AttendanceComePresenter<V>(dataManager);
  }
}
