/*
 * Creates ClassesPresenter instances for injection. get takes a DataManager from its provider and
 * calls newInstance, so every call builds a new presenter. The static create and newInstance let
 * callers obtain a factory or a presenter without calling either constructor.
 */
package vn.renlerio.kidsonline.parent.ui.classes;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class ClassesPresenter_Factory<V extends ClassesView> implements Factory<ClassesPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public ClassesPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ClassesPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends ClassesView> ClassesPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new ClassesPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends ClassesView> ClassesPresenter<V> newInstance(DataManager dataManager) {
    return new ClassesPresenter<V>(dataManager);
  }
}
