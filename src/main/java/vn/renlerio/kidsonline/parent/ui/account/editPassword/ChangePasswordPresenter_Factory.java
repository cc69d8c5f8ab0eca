/*
 * Dagger factory for ChangePasswordPresenter. get() takes a DataManager from its provider and
 * passes it to newInstance, which calls the @Inject constructor. The type parameter lets one
 * factory serve any ChangePasswordView subtype.
 */
package vn.renlerio.kidsonline.parent.ui.account.editPassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class ChangePasswordPresenter_Factory<V extends ChangePasswordView> implements Factory<ChangePasswordPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public ChangePasswordPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChangePasswordPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends ChangePasswordView> ChangePasswordPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new ChangePasswordPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends ChangePasswordView> ChangePasswordPresenter<V> newInstance(
      DataManager dataManager) {
    return new ChangePasswordPresenter<V>(dataManager);
  }
}
