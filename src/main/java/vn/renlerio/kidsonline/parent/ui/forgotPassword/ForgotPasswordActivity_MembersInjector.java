/*
 * Dagger members injector for ForgotPasswordActivity. It fills the package-private presenter field
 * from a provider, and injectPresenter lets a caller assign a presenter it already holds.
 */
package vn.renlerio.kidsonline.parent.ui.forgotPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordPresenter<ForgotPasswordView>> presenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ForgotPasswordPresenter<ForgotPasswordView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ForgotPasswordPresenter<ForgotPasswordView>> presenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Asks the provider for a presenter on every injection, so whether instances are shared
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ForgotPasswordActivity instance,
      ForgotPasswordPresenter<ForgotPasswordView> presenter) {
    instance.presenter = presenter;
  }
}
