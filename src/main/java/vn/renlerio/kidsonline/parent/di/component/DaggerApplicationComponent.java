/*
 * Builds the concrete ApplicationComponent: the Builder demands an ApplicationModule, and the
 * private implementation wires all its providers once in its constructor. The preferences, API,
 * database and data-manager providers are each wrapped in DoubleCheck, so every lookup through one
 * component instance gets the same object, created lazily on first use. The DataManager is
 * assembled from the preferences, API and database helpers. Both injection targets and
 * getDataManager draw from that one cached provider.
 */
package vn.renlerio.kidsonline.parent.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.Application;
import vn.renlerio.kidsonline.parent.Application_MembersInjector;
import vn.renlerio.kidsonline.parent.data.AppDataManager;
import vn.renlerio.kidsonline.parent.data.AppDataManager_Factory;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.db.AppDbHelper;
import vn.renlerio.kidsonline.parent.data.db.AppDbHelper_Factory;
import vn.renlerio.kidsonline.parent.data.db.DbHelper;
import vn.renlerio.kidsonline.parent.data.network.ApiHelper;
import vn.renlerio.kidsonline.parent.data.network.AppApiHelper;
import vn.renlerio.kidsonline.parent.data.network.AppApiHelper_Factory;
import vn.renlerio.kidsonline.parent.data.prefs.AppPreferencesHelper;
import vn.renlerio.kidsonline.parent.data.prefs.AppPreferencesHelper_Factory;
import vn.renlerio.kidsonline.parent.data.prefs.PreferencesHelper;
import vn.renlerio.kidsonline.parent.di.module.ApplicationModule;
import vn.renlerio.kidsonline.parent.di.module.ApplicationModule_ProvideApiHelperFactory;
import vn.renlerio.kidsonline.parent.di.module.ApplicationModule_ProvideApplicationFactory;
import vn.renlerio.kidsonline.parent.di.module.ApplicationModule_ProvideContextFactory;
import vn.renlerio.kidsonline.parent.di.module.ApplicationModule_ProvideDataManagerFactory;
import vn.renlerio.kidsonline.parent.di.module.ApplicationModule_ProvideDbHelperFactory;
import vn.renlerio.kidsonline.parent.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import vn.renlerio.kidsonline.parent.service.SyncService;
import vn.renlerio.kidsonline.parent.service.SyncService_MembersInjector;
import vn.renlerio.kidsonline.parent.utils.ImageFileHelper;

public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once with a NullPointerException rather than at build time.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule was never set, since every provider
      // below reads from it.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationModule applicationModule;

    private final ApplicationComponentImpl applicationComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<PreferencesHelper> providePreferencesHelperProvider;

    private Provider<ApiHelper> provideApiHelperProvider;

    private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

    private Provider<AppApiHelper> appApiHelperProvider;

    private Provider<AppDataManager> appDataManagerProvider;

    private Provider<DataManager> provideDataManagerProvider;

    private Provider<AppDbHelper> appDbHelperProvider;

    private Provider<DbHelper> provideDbHelperProvider;

    private ApplicationComponentImpl(ApplicationModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);

    }

    /**
     * This value is not cached: each call makes a new ImageFileHelper, though each one wraps the
     * same shared DataManager.
     */
    private ImageFileHelper imageFileHelper() {
      return new ImageFileHelper(provideDataManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam) {
      // This provider is left unwrapped, so the module's context method runs on every get()
      // instead of being cached.
      this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
      this.appPreferencesHelperProvider = DoubleCheck.provider(AppPreferencesHelper_Factory.create(provideContextProvider));
      // The interface-typed provider delegates to the module with the concrete helper provider;
      // both layers are wrapped in DoubleCheck, so the module method itself runs only once.
      this.providePreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesHelperFactory.create(applicationModuleParam, appPreferencesHelperProvider));
      this.appApiHelperProvider = DoubleCheck.provider(AppApiHelper_Factory.create(provideContextProvider, providePreferencesHelperProvider));
      this.provideApiHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideApiHelperFactory.create(applicationModuleParam, appApiHelperProvider));
      this.appDbHelperProvider = DoubleCheck.provider(AppDbHelper_Factory.create(provideContextProvider));
      this.provideDbHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideDbHelperFactory.create(applicationModuleParam, appDbHelperProvider));
      this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(providePreferencesHelperProvider, provideApiHelperProvider, provideDbHelperProvider));
      this.provideDataManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideDataManagerFactory.create(applicationModuleParam, appDataManagerProvider));
    }

    @Override
    public void inject(Application app) {
      injectApplication(app);
    }

    @Override
    public void inject(SyncService service) {
      injectSyncService(service);
    }

    @Override
    public Context context() {
      // Calls the module directly instead of going through provideContextProvider; both paths
      // invoke the same module method.
      return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
    }

    @Override
    public android.app.Application application() {
      return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
    }

    @Override
    public DataManager getDataManager() {
      // Returns the one lazily created DataManager; the first call also triggers creation of every
      // helper it depends on.
      return provideDataManagerProvider.get();
    }

    private Application injectApplication(Application instance) {
      // The Application receives the shared DataManager and a new ImageFileHelper built around
      // that same instance.
      Application_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
      Application_MembersInjector.injectImageFileHelper(instance, imageFileHelper());
      return instance;
    }

    private SyncService injectSyncService(SyncService instance) {
      // SyncService gets the same DataManager instance as the Application when both are injected
      // by one component.
      SyncService_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
      return instance;
    }
  }
}
