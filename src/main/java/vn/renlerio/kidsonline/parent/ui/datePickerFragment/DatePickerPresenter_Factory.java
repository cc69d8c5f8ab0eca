/*
 * Dagger factory for DatePickerPresenter. create wraps a DataManager provider, and each get()
 * takes a DataManager from that provider and builds a new presenter through newInstance, so every
 * call returns a separate instance.
 */
package vn.renlerio.kidsonline.parent.ui.datePickerFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class DatePickerPresenter_Factory<V extends DatePickerView> implements Factory<DatePickerPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public DatePickerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DatePickerPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends DatePickerView> DatePickerPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new DatePickerPresenter_Factory<V>(dataManagerProvider);
  }

  /**
   * Builds the presenter directly from a DataManager the caller already holds, without going
   * through the provider.
   */
  public static <V extends DatePickerView> DatePickerPresenter<V> newInstance(
      DataManager dataManager) {
    return new DatePickerPresenter<V>(dataManager);
  }
}
