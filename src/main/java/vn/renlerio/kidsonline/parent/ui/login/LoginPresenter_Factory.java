/*
 * Builds LoginPresenter instances for Dagger: get pulls a DataManager from the provider on each
 * call and passes it to newInstance, so each call makes a new presenter.
 */
package vn.renlerio.kidsonline.parent.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class LoginPresenter_Factory<V extends LoginView>
        implements Factory<LoginPresenter<V>> {

  private final Provider<DataManager> dataManagerProvider;

  public LoginPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends LoginView> LoginPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new LoginPresenter_Factory<>(dataManagerProvider);
  }

  public static <V extends LoginView> LoginPresenter<V> newInstance(DataManager dataManager) {
    return new LoginPresenter<>(dataManager);
  }
}
