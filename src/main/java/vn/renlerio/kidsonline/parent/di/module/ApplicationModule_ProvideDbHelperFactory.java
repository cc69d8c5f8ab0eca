/*
 * Resolves the DbHelper binding. get() passes an AppDbHelper from its provider through the
 * module's provideDbHelper.
 */
package vn.renlerio.kidsonline.parent.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.db.AppDbHelper;
import vn.renlerio.kidsonline.parent.data.db.DbHelper;

public final class ApplicationModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final ApplicationModule module;

  private final Provider<AppDbHelper> appDbHelperProvider;

  public ApplicationModule_ProvideDbHelperFactory(ApplicationModule module, Provider<AppDbHelper> appDbHelperProvider) {
    this.module = module;
    this.appDbHelperProvider = appDbHelperProvider;
  }

  @Override
  public DbHelper get() {
    // This factory adds no caching of its own; a new provider read happens on each call.
    return provideDbHelper(module, appDbHelperProvider.get());
  }

  public static ApplicationModule_ProvideDbHelperFactory create(ApplicationModule module,
      Provider<AppDbHelper> appDbHelperProvider) {
    return new ApplicationModule_ProvideDbHelperFactory(module, appDbHelperProvider);
  }

  public static DbHelper provideDbHelper(ApplicationModule instance, AppDbHelper appDbHelper) {
    // checkNotNullFromProvides rejects a null return with NullPointerException, since
    // provideDbHelper carries no @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideDbHelper(appDbHelper));
  }
}
