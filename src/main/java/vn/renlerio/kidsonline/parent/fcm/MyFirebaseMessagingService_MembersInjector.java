/*
 * Injects MyFirebaseMessagingService through its single @Inject field. create wraps a DataManager
 * provider, and injectMembers reads it once per service instance.
 */
package vn.renlerio.kidsonline.parent.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

/**
 * Sets MyFirebaseMessagingService's dataManager field from the given provider.
 */
public final class MyFirebaseMessagingService_MembersInjector
    implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<DataManager> dataManagerProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<DataManager> dataManagerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The provider is read at injection time, so the service gets whatever DataManager the
    // component holds then.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(MyFirebaseMessagingService instance,
      DataManager dataManager) {
    // The field is package-private, so this same-package class can assign it directly. The
    // service's onCreate runs the injection, and until then dataManager stays null.
    instance.dataManager = dataManager;
  }
}
