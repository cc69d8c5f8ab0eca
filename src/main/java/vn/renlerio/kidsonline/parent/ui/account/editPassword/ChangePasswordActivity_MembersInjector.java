/*
 * Dagger member injector for ChangePasswordActivity. It holds a provider for the presenter, and
 * injectMembers asks that provider for an instance and assigns it to the activity's
 * package-visible presenter field.
 */
package vn.renlerio.kidsonline.parent.ui.account.editPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter<ChangePasswordView>> presenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ChangePasswordPresenter<ChangePasswordView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordPresenter<ChangePasswordView>> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangePasswordActivity instance,
      ChangePasswordPresenter<ChangePasswordView> presenter) {
    instance.presenter = presenter;
  }
}
