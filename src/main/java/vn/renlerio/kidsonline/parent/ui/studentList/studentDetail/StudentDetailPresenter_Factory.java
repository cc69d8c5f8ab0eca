/*
 * Dagger factory that builds a presenter on each get call from the DataManager provider's value;
 * create wraps a provider, and newInstance builds directly from a given DataManager.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

/**
 * The view type V only fixes the generic return type; construction is the same for every V.
 */
public final class StudentDetailPresenter_Factory<V extends StudentDetailView>
    implements Factory<StudentDetailPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public StudentDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StudentDetailPresenter<V> get() {
    // Each call constructs a new presenter.
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends StudentDetailView> StudentDetailPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new StudentDetailPresenter_Factory<>(dataManagerProvider);
  }

  public static <V extends StudentDetailView> StudentDetailPresenter<V> newInstance(
      DataManager dataManager) {
    return new StudentDetailPresenter<>(dataManager);
  }
}
