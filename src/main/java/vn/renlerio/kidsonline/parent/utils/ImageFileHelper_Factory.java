/*
 * Dagger factory that builds an ImageFileHelper and calls the DataManager provider on each get();
 * create and newInstance are its static entry points.
 */
package vn.renlerio.kidsonline.parent.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class ImageFileHelper_Factory implements Factory<ImageFileHelper> {
  private final Provider<DataManager> dataManagerProvider;

  public ImageFileHelper_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ImageFileHelper get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ImageFileHelper_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ImageFileHelper_Factory(dataManagerProvider);
  }

  /**
   * Builds the helper directly from a given DataManager without going through a provider.
   */
  public static ImageFileHelper newInstance(DataManager dataManager) {
    return new ImageFileHelper(dataManager);
  }
}
