/*
 * Builds ClassListPresenter instances for dependency injection. get asks the DataManager provider
 * for its value on each call and passes it to the presenter's injected constructor, so each call
 * yields a new presenter; create only wraps the provider.
 */
package vn.renlerio.kidsonline.parent.ui.studentsAttendance;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class ClassListPresenter_Factory<V extends ClassListView> implements Factory<ClassListPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public ClassListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ClassListPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends ClassListView> ClassListPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new ClassListPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends ClassListView> ClassListPresenter<V> newInstance(
      DataManager dataManager) {
    return new ClassListPresenter<V>(dataManager);
  }
}
