/*
 * Builds TransporterPresenter instances from a DataManager provider. get creates a new presenter
 * on each call through newInstance, and create builds the factory itself.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class TransporterPresenter_Factory<V extends TransporterView> implements Factory<TransporterPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public TransporterPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TransporterPresenter<V> get() {
    // Nothing is cached here. Sharing depends on how this factory is wrapped.
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends TransporterView> TransporterPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new TransporterPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends TransporterView> TransporterPresenter<V> newInstance(
      DataManager dataManager) {
    return new TransporterPresenter<V>(dataManager);
  }
}
