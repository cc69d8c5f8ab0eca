/*
 * Builds ForgotPasswordPresenter instances for Dagger. Each get call asks the stored DataManager
 * provider for a value and passes it to newInstance, which calls the injected constructor. create
 * wraps a provider in a new factory, and newInstance can also be called directly with a
 * DataManager.
 */
package vn.renlerio.kidsonline.parent.ui.forgotPassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class ForgotPasswordPresenter_Factory<V extends ForgotPasswordView> implements Factory<ForgotPasswordPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public ForgotPasswordPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgotPasswordPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends ForgotPasswordView> ForgotPasswordPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new ForgotPasswordPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends ForgotPasswordView> ForgotPasswordPresenter<V> newInstance(
      DataManager dataManager) {
    return new ForgotPasswordPresenter<V>(dataManager);
  }
}
