/*
 * Declares the singleton Dagger root graph built from ApplicationModule. It exposes the
 * application-qualified Context, the Application and the shared DataManager to dependent
 * components, and it injects the app's Application class and SyncService.
 */
package vn.renlerio.kidsonline.parent.di.component;

import android.app.Application;
import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.di.ApplicationContext;
import vn.renlerio.kidsonline.parent.di.module.ApplicationModule;
import vn.renlerio.kidsonline.parent.service.SyncService;

@Component(modules = ApplicationModule.class)
@Singleton
public interface ApplicationComponent {

    @ApplicationContext
    Context context();

    Application application();

    DataManager getDataManager();

    void inject(vn.renlerio.kidsonline.parent.Application app);

    void inject(SyncService service);
}
