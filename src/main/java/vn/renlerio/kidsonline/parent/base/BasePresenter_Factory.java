/*
 * Dagger factory that builds a new BasePresenter on every get(), taking a DataManager from the
 * provider each time. create wraps a provider in a factory, and newInstance builds a presenter
 * directly from a given DataManager.
 */
package vn.renlerio.kidsonline.parent.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class BasePresenter_Factory<V extends MvpView> implements Factory<BasePresenter<V>> {
	private final Provider<DataManager> dataManagerProvider;

	public BasePresenter_Factory(Provider<DataManager> dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public BasePresenter<V> get() {
		return newInstance(dataManagerProvider.get());
	}

	public static <V extends MvpView> BasePresenter_Factory<V> create(
			Provider<DataManager> dataManagerProvider) {
		return new BasePresenter_Factory<>(dataManagerProvider);
	}

	public static <V extends MvpView> BasePresenter<V> newInstance(DataManager dataManager) {
		return new BasePresenter<V>(dataManager);
	}
}
