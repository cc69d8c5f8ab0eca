/*
 * Injects AboutActivity for Dagger: injectMembers takes a presenter from the provider on each call
 * and writes it straight into the activity's package-visible presenter field.
 */
package vn.renlerio.kidsonline.parent.ui.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter<AboutView>> presenterProvider;

  public AboutActivity_MembersInjector(Provider<AboutPresenter<AboutView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<AboutPresenter<AboutView>> presenterProvider) {
    return new AboutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a component can set the field with a presenter it already holds.
   */
  public static void injectPresenter(AboutActivity instance,
      AboutPresenter<AboutView> presenter) {
    instance.presenter = presenter;
  }
}
