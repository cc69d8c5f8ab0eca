/*
 * Every data binding takes its concrete class as a parameter, so Dagger builds that class through
 * its own injectable constructor and the method only returns it under the interface type. The two
 * framework bindings hand out the one Application the module was made with.
 */
package vn.renlerio.kidsonline.parent.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import vn.renlerio.kidsonline.parent.data.AppDataManager;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.db.AppDbHelper;
import vn.renlerio.kidsonline.parent.data.db.DbHelper;
import vn.renlerio.kidsonline.parent.data.network.ApiHelper;
import vn.renlerio.kidsonline.parent.data.network.AppApiHelper;
import vn.renlerio.kidsonline.parent.data.prefs.AppPreferencesHelper;
import vn.renlerio.kidsonline.parent.data.prefs.PreferencesHelper;
import vn.renlerio.kidsonline.parent.di.ApplicationContext;

/**
 * Binds the application, its context and the data layer's interfaces to their implementations.
 */
@Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    /**
     * The qualifier keeps this Context apart from any other Context binding. It is the Application
     * itself, so it lives as long as the process and outlives every activity.
     */
    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    DbHelper provideDbHelper(AppDbHelper appDbHelper) {
        return appDbHelper;
    }
}
