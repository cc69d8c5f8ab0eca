/*
 * Dagger factory for FaceTrainingPresenter. Each get call takes a DataManager from its provider
 * and builds a fresh presenter through newInstance, so this class itself never reuses a presenter.
 * The view type V is fixed only by the caller that creates the factory.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class FaceTrainingPresenter_Factory<V extends FaceTrainingView> implements Factory<FaceTrainingPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public FaceTrainingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FaceTrainingPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends FaceTrainingView> FaceTrainingPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new FaceTrainingPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends FaceTrainingView> FaceTrainingPresenter<V> newInstance(
      DataManager dataManager) {
    return new FaceTrainingPresenter<V>(dataManager);
  }
}
