/*
 * Supplies HomeAttendancePresenter instances for Dagger injection from a Provider of DataManager.
 * Each get() call asks the provider for a DataManager and builds a new presenter through
 * newInstance; create only wraps the provider and builds nothing.
 */
package vn.renlerio.kidsonline.parent.ui.attendance;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class HomeAttendancePresenter_Factory<V extends HomeAttendanceView> implements Factory<HomeAttendancePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public HomeAttendancePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomeAttendancePresenter<V> get() {
    // A new presenter on every call; this factory caches nothing.
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends HomeAttendanceView> HomeAttendancePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new HomeAttendancePresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends HomeAttendanceView> HomeAttendancePresenter<V> newInstance(
      DataManager dataManager) {
    return new HomeAttendancePresenter<V>(dataManager);
  }
}
