/*
 * Dagger Factory that makes a new IntroFragmentPresenter on each get call. get pulls a DataManager
 * from the held provider and passes it to newInstance, which calls the presenter constructor
 * directly. create wraps a provider in a factory. The factory keeps no presenter between calls, so
 * two gets give two separate presenters.
 */
package vn.renlerio.kidsonline.parent.ui.introduction.fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class IntroFragmentPresenter_Factory<V extends IntroFragmentView>
        implements Factory<IntroFragmentPresenter<V>> {
    private final Provider<DataManager> dataManagerProvider;

    public IntroFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public IntroFragmentPresenter<V> get() {
        return newInstance(dataManagerProvider.get());
    }

    public static <V extends IntroFragmentView> IntroFragmentPresenter_Factory<V> create(
            Provider<DataManager> dataManagerProvider) {
        return new IntroFragmentPresenter_Factory<V>(dataManagerProvider);
    }

    public static <V extends IntroFragmentView> IntroFragmentPresenter<V> newInstance(
            DataManager dataManager) {
        return new IntroFragmentPresenter<V>(dataManager);
    }
}
