/*
 * Supplies presenters for injection. get builds a new presenter on every call, using a data
 * manager taken from the provider at that moment. create wraps a provider in a factory, and
 * newInstance constructs a presenter from a given data manager.
 */
package vn.renlerio.kidsonline.parent.ui.classesAttendance;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class ClassesPresenter_Factory<V extends ClassesAttendanceView> implements Factory<ClassesPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public ClassesPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ClassesPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends ClassesAttendanceView> ClassesPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new ClassesPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends ClassesAttendanceView> ClassesPresenter<V> newInstance(
      DataManager dataManager) {
    return new ClassesPresenter<V>(dataManager);
  }
}
