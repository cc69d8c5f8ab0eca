/*
 * Builds ServiceComponent on top of an ApplicationComponent, which the builder requires. It
 * injects SyncService with the DataManager fetched from that dependency on each inject call.
 */
package vn.renlerio.kidsonline.parent.di.component;

import dagger.internal.Preconditions;

import vn.renlerio.kidsonline.parent.di.module.ServiceModule;
import vn.renlerio.kidsonline.parent.service.SyncService;
import vn.renlerio.kidsonline.parent.service.SyncService_MembersInjector;

public final class DaggerServiceComponent {
  private DaggerServiceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module need not be constructed explicitly. Use {@code build()} directly.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ServiceComponent build() {
      // Throws IllegalStateException when applicationComponent was not supplied.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ServiceComponentImpl(applicationComponent);
    }
  }

  private static final class ServiceComponentImpl implements ServiceComponent {
    private final ApplicationComponent applicationComponent;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(ApplicationComponent applicationComponentParam) {
      // Holds no providers of its own; every value comes from the dependency at injection time.
      this.applicationComponent = applicationComponentParam;

    }

    @Override
    public void inject(SyncService service) {
      injectSyncService(service);
    }

    private SyncService injectSyncService(SyncService instance) {
      // The dependency's getter is checked for null: a null DataManager from applicationComponent
      // throws a NullPointerException here. When the dependency is built by
      // DaggerApplicationComponent, each call returns the same cached instance.
      SyncService_MembersInjector.injectMDataManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager()));
      return instance;
    }
  }
}
