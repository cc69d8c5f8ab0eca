/*
 * Builds AppDataManager for Dagger from three providers. create stores the providers once. Each
 * get() call pulls a value from every provider and passes them to newInstance, which invokes the
 * injected constructor.
 */
package vn.renlerio.kidsonline.parent.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.db.DbHelper;
import vn.renlerio.kidsonline.parent.data.network.ApiHelper;
import vn.renlerio.kidsonline.parent.data.prefs.PreferencesHelper;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<DbHelper> dbHelperProvider;

  public AppDataManager_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<DbHelper> dbHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * Keeps no instance, so every call constructs a new AppDataManager; reuse depends on how the
   * caller wraps this factory.
   */
  @Override
  public AppDataManager get() {
    return newInstance(preferencesHelperProvider.get(), apiHelperProvider.get(),
        dbHelperProvider.get());
  }

  public static AppDataManager_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<DbHelper> dbHelperProvider) {
    return new AppDataManager_Factory(preferencesHelperProvider, apiHelperProvider, dbHelperProvider);
  }

  /**
   * Lets callers build the object straight from ready helpers, without providers.
   */
  public static AppDataManager newInstance(PreferencesHelper preferencesHelper,
      ApiHelper apiHelper, DbHelper dbHelper) {
    return new AppDataManager(preferencesHelper, apiHelper, dbHelper);
  }
}
