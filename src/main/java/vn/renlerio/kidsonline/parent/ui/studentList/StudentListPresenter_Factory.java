/*
 * Dagger factory for StudentListPresenter: get() takes a DataManager from its provider and passes
 * it to newInstance, which calls the injected constructor.
 */
package vn.renlerio.kidsonline.parent.ui.studentList;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class StudentListPresenter_Factory<V extends StudentListView> implements Factory<StudentListPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public StudentListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StudentListPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends StudentListView> StudentListPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new StudentListPresenter_Factory<V>(dataManagerProvider);
  }

  /**
   * Builds a presenter without a provider, for callers that already hold a DataManager.
   */
  public static <V extends StudentListView> StudentListPresenter<V> newInstance(
      DataManager dataManager) {
    return new StudentListPresenter<V>(dataManager);
  }
}
