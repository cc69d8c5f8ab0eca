/*
 * Dagger component under @PerService scope that depends on ApplicationComponent and uses
 * ServiceModule, injecting only SyncService from those bindings.
 */
package vn.renlerio.kidsonline.parent.di.component;

import dagger.Component;

import vn.renlerio.kidsonline.parent.di.PerService;
import vn.renlerio.kidsonline.parent.di.module.ServiceModule;
import vn.renlerio.kidsonline.parent.service.SyncService;

@PerService
@Component(dependencies = ApplicationComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {

    void inject(SyncService service);
}
