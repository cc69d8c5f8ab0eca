/*
 * Builds IntroductionPresenter instances for Dagger. Each get call takes a DataManager from the
 * stored provider and passes it to newInstance, which calls the injected constructor. create wraps
 * a provider in a new factory, and newInstance can also be used directly with a DataManager.
 */
package vn.renlerio.kidsonline.parent.ui.introduction;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class IntroductionPresenter_Factory<V extends IntroductionView> implements Factory<IntroductionPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public IntroductionPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public IntroductionPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends IntroductionView> IntroductionPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new IntroductionPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends IntroductionView> IntroductionPresenter<V> newInstance(
      DataManager dataManager) {
    return new IntroductionPresenter<V>(dataManager);
  }
}
