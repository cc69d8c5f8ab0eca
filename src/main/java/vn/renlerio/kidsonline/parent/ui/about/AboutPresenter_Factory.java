/*
 * Dagger factory that builds a new AboutPresenter from the DataManager provider on every get call,
 * so it keeps no instance of its own; newInstance lets a caller build one from a DataManager it
 * already has.
 */
package vn.renlerio.kidsonline.parent.ui.about;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class AboutPresenter_Factory<V extends AboutView> implements Factory<AboutPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public AboutPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AboutPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends AboutView> AboutPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new AboutPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends AboutView> AboutPresenter<V> newInstance(DataManager dataManager) {
    return new AboutPresenter<V>(dataManager);
  }
}
