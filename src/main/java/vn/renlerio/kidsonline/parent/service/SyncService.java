/*
 * Builds its own injector in onCreate from the application's component and a module for this
 * service, then fills mDataManager. Each start request is ended right away using its own id, and
 * binding is refused.
 */
package vn.renlerio.kidsonline.parent.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.Application;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.di.component.DaggerServiceComponent;
import vn.renlerio.kidsonline.parent.di.component.ServiceComponent;
import vn.renlerio.kidsonline.parent.di.module.ServiceModule;

/**
 * A started service that receives the application's DataManager through ServiceComponent. No
 * caller hands it work yet, so it stops once started.
 */
public class SyncService extends Service {

    @Inject
    DataManager mDataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceComponent component = DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .applicationComponent(((Application) getApplication()).getComponent())
                .build();
        // mDataManager stays null until this call.
        component.inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        // If the process is killed, the system does not restart the service to redeliver the
        // intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
