/*
 * Creates EditAccountInfoPresenter instances for any view type V. get asks the DataManager
 * provider for a value on each call and passes it to newInstance, which only runs the presenter's
 * constructor. create and the constructor just store the provider, so no DataManager is requested
 * until get is called.
 */
package vn.renlerio.kidsonline.parent.ui.account.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class EditAccountInfoPresenter_Factory<V extends EditAccountInfoView> implements Factory<EditAccountInfoPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public EditAccountInfoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EditAccountInfoPresenter<V> get() {
    return newInstance(dataManagerProvider.get());
  }

  public static <V extends EditAccountInfoView> EditAccountInfoPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {
    return new EditAccountInfoPresenter_Factory<V>(dataManagerProvider);
  }

  public static <V extends EditAccountInfoView> EditAccountInfoPresenter<V> newInstance(
      DataManager dataManager) {
    return new EditAccountInfoPresenter<V>(dataManager);
  }
}
