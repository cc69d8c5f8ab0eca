package vn.renlerio.kidsonline.parent.di.module;

import android.app.Service;

import dagger.Module;

/**
 * Module of ServiceComponent. The generated component reads no binding from it.
 */
@Module
public class ServiceModule {

    private final Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }
}
