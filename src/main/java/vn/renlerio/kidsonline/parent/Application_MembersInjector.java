/*
 * Fills Application's two @Inject fields. injectMembers takes one instance from each provider and
 * assigns it straight to the package-visible field, which is why those fields cannot be private.
 * The static inject methods let a caller assign a ready value without going through a provider.
 */
package vn.renlerio.kidsonline.parent;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.utils.ImageFileHelper;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ImageFileHelper> imageFileHelperProvider;

  public Application_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<ImageFileHelper> imageFileHelperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.imageFileHelperProvider = imageFileHelperProvider;
  }

  public static MembersInjector<Application> create(
      Provider<DataManager> dataManagerProvider,
      Provider<ImageFileHelper> imageFileHelperProvider) {
    return new Application_MembersInjector(dataManagerProvider, imageFileHelperProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // dataManager is set before imageFileHelper, and each provider's get is called once for each
    // injectMembers call.
    injectDataManager(instance, dataManagerProvider.get());
    injectImageFileHelper(instance, imageFileHelperProvider.get());
  }

  public static void injectDataManager(
      Application instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectImageFileHelper(
      Application instance, ImageFileHelper imageFileHelper) {
    instance.imageFileHelper = imageFileHelper;
  }
}
