/*
 * Supplies FaceManagerPresenter instances for dependency injection. get pulls a DataManager from
 * the held provider and passes it to newInstance, which calls the injected constructor. Each get
 * call therefore builds a new presenter. create wraps a provider in a factory.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

@SuppressWarnings("unchecked")
public final class FaceManagerPresenter_Factory<V extends FaceManagerView> implements Factory<FaceManagerPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public FaceManagerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FaceManagerPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends FaceManagerView> FaceManagerPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new FaceManagerPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends FaceManagerView> FaceManagerPresenter<V> newInstance(
      DataManager dataManager) {
    return new FaceManagerPresenter<V>(dataManager);
  }
}
