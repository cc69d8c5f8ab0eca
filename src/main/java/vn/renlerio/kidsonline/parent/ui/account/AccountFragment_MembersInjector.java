/*
 * Fills the presenter and context fields of an AccountFragment by direct assignment, which works
 * because both fields are package-private in this package. injectMembers takes a fresh value from
 * each provider on every call, presenter first and then context. The static inject methods let a
 * caller set one field without an injector instance, and create only wraps the two providers.
 */
package vn.renlerio.kidsonline.parent.ui.account;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.di.ApplicationContext;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AccountPresenter<AccountView>> presenterProvider;

  private final Provider<Context> contextProvider;

  public AccountFragment_MembersInjector(
      Provider<AccountPresenter<AccountView>> presenterProvider,
      Provider<Context> contextProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<AccountPresenter<AccountView>> presenterProvider,
      Provider<Context> contextProvider) {
    return new AccountFragment_MembersInjector(presenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectPresenter(AccountFragment instance,
      AccountPresenter<AccountView> presenter) {
    instance.presenter = presenter;
  }

  @ApplicationContext
  public static void injectContext(AccountFragment instance, Context context) {
    instance.context = context;
  }
}
