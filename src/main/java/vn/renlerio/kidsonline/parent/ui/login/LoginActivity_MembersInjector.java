/*
 * Dagger members injector for LoginActivity. injectMembers pulls a presenter from its provider and
 * hands it to injectPresenter, which assigns it to the activity's package-visible presenter field.
 * The field must be filled before onCreate goes on to setupView and handleServerSwitch, which
 * reach the DataManager through it.
 */
package vn.renlerio.kidsonline.parent.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter<LoginView>> presenterProvider;

    public LoginActivity_MembersInjector(
            Provider<LoginPresenter<LoginView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<LoginPresenter<LoginView>> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            LoginActivity instance, LoginPresenter<LoginView> presenter) {
        instance.presenter = presenter;
    }
}
