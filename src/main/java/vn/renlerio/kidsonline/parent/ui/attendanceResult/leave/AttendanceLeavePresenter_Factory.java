/*
 * Dagger factory for AttendanceLeavePresenter. get() asks the provider for a DataManager and
 * builds a new presenter on every call, so no instance is shared here. create wraps a provider in
 * a factory, and newInstance builds a presenter from a DataManager already in hand.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class AttendanceLeavePresenter_Factory<V extends AttendanceLeaveView> implements Factory<AttendanceLeavePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public AttendanceLeavePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AttendanceLeavePresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends AttendanceLeaveView> AttendanceLeavePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new AttendanceLeavePresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends AttendanceLeaveView> AttendanceLeavePresenter<V> newInstance(
      DataManager dataManager) {
    return new AttendanceLeavePresenter<V>(dataManager);
  }
}
