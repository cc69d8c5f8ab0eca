/*
 * Fills the presenter field of an EditAccountInfoActivity from a presenter provider. injectMembers
 * asks the provider for a value on each call and passes it to injectPresenter.
 */
package vn.renlerio.kidsonline.parent.ui.account.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAccountInfoActivity_MembersInjector implements MembersInjector<EditAccountInfoActivity> {
  private final Provider<EditAccountInfoPresenter<EditAccountInfoView>> presenterProvider;

  public EditAccountInfoActivity_MembersInjector(
      Provider<EditAccountInfoPresenter<EditAccountInfoView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditAccountInfoActivity> create(
      Provider<EditAccountInfoPresenter<EditAccountInfoView>> presenterProvider) {
    return new EditAccountInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditAccountInfoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditAccountInfoActivity instance,
      EditAccountInfoPresenter<EditAccountInfoView> presenter) {
    // This direct write needs the activity's presenter field to be at least package-visible, which
    // is why it is not private there.
    instance.presenter = presenter;
  }
}
