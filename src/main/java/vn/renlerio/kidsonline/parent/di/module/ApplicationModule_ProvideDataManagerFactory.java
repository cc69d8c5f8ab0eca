/*
 * Resolves the DataManager binding. An AppDataManager is taken from its provider and returned
 * through ApplicationModule.provideDataManager.
 */
package vn.renlerio.kidsonline.parent.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.AppDataManager;
import vn.renlerio.kidsonline.parent.data.DataManager;

public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public ApplicationModule_ProvideDataManagerFactory(ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    // The provider is asked on every call. This factory caches nothing, so one shared DataManager
    // depends on the component's @Singleton handling.
    return provideDataManager(module, appDataManagerProvider.get());
  }

  public static ApplicationModule_ProvideDataManagerFactory create(ApplicationModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    return new ApplicationModule_ProvideDataManagerFactory(module, appDataManagerProvider);
  }

  public static DataManager provideDataManager(ApplicationModule instance, AppDataManager appDataManager) {
    // A null from provideDataManager raises NullPointerException here rather than reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager(appDataManager));
  }
}
