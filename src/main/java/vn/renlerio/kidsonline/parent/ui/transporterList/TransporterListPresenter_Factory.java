/*
 * Builds TransporterListPresenter instances for injection; each get call creates a new presenter
 * from the DataManager the provider returns. V is only passed through, so one factory serves any
 * view type that extends TransporterListView.
 */
package vn.renlerio.kidsonline.parent.ui.transporterList;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class TransporterListPresenter_Factory<V extends TransporterListView> implements Factory<TransporterListPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public TransporterListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TransporterListPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends TransporterListView> TransporterListPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new TransporterListPresenter_Factory<V>(dataManagerProvider);
  }

  /**
   * Lets callers build a presenter from a DataManager they already hold, without a provider.
   */
  public static <V extends TransporterListView> TransporterListPresenter<V> newInstance(
      DataManager dataManager) {
    return new TransporterListPresenter<V>(dataManager);
  }
}
