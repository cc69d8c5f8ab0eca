/*
 * Dagger members injector for IntroFragment. injectMembers takes a presenter from the provider and
 * hands it to injectPresenter, which writes it straight into the fragment's presenter field. That
 * field has package access, which is what lets this class, in the same package, assign it. The
 * fragment's init calls getActivityComponent().inject before it touches the presenter.
 */
package vn.renlerio.kidsonline.parent.ui.introduction.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroFragment_MembersInjector implements MembersInjector<IntroFragment> {
    private final Provider<IntroFragmentPresenter<IntroFragmentView>> presenterProvider;

    public IntroFragment_MembersInjector(
            Provider<IntroFragmentPresenter<IntroFragmentView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<IntroFragment> create(
            Provider<IntroFragmentPresenter<IntroFragmentView>> presenterProvider) {
        return new IntroFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(IntroFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            IntroFragment instance, IntroFragmentPresenter<IntroFragmentView> presenter) {
        instance.presenter = presenter;
    }
}
