/*
 * Builds AccountPresenter instances for injection: get pulls a data manager from its provider and
 * constructs a new presenter on every call. The type parameter V is only carried through the
 * generic signatures.
 */
package vn.renlerio.kidsonline.parent.ui.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class AccountPresenter_Factory<V extends AccountView> implements Factory<AccountPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public AccountPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AccountPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends AccountView> AccountPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new AccountPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends AccountView> AccountPresenter<V> newInstance(DataManager dataManager) {
    return new AccountPresenter<V>(dataManager);
  }
}
