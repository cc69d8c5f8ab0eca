/*
 * Dagger factory for SettingPresenter. Each get() call takes a DataManager from the provider and
 * builds a new presenter through newInstance, so nothing is cached here.
 */
package vn.renlerio.kidsonline.parent.ui.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class SettingPresenter_Factory<V extends SettingView>
    implements Factory<SettingPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public SettingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends SettingView> SettingPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new SettingPresenter_Factory<V>(dataManagerProvider);
  }

  /**
   * Static entry point that builds a presenter straight from a DataManager, with no provider.
   */
  public static <V extends SettingView> SettingPresenter<V> newInstance(DataManager dataManager) {
    return new SettingPresenter<V>(dataManager);
  }
}
