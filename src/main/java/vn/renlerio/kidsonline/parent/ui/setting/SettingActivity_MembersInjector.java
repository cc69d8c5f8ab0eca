/*
 * Dagger members injector that fills SettingActivity's dataManager field. Each injectMembers call
 * takes a fresh value from the provider and passes it to the static injectDataManager, which can
 * also be called directly.
 */
package vn.renlerio.kidsonline.parent.ui.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class SettingActivity_MembersInjector
    implements MembersInjector<SettingActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SettingActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new SettingActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(SettingActivity instance, DataManager dataManager) {
    // The field is assigned directly from this class, so it must not be private.
    instance.dataManager = dataManager;
  }
}
