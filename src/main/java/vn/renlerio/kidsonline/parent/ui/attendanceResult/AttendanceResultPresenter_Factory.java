/*
 * Dagger factory that builds the presenter. get() asks the DataManager provider for a value on
 * each call and passes it to newInstance, which calls the @Inject constructor. The type parameter
 * V only carries the generic view type through to the presenter.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class AttendanceResultPresenter_Factory<V extends AttendanceResultView> implements Factory<AttendanceResultPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public AttendanceResultPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AttendanceResultPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends AttendanceResultView> AttendanceResultPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider) {
    return new AttendanceResultPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends AttendanceResultView> AttendanceResultPresenter<V> newInstance(DataManager dataManager) {
    return new AttendanceResultPresenter<V>(dataManager);
  }
}
