/*
 * Fills IntroductionActivity's presenter field for Dagger. injectMembers takes a value from the
 * stored provider and hands it to injectPresenter, which assigns the field directly. This works
 * because the field is package-visible and the injector is in the same package. create only wraps
 * a provider in a new injector.
 */
package vn.renlerio.kidsonline.parent.ui.introduction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroductionActivity_MembersInjector implements MembersInjector<IntroductionActivity> {
  private final Provider<IntroductionPresenter<IntroductionView>> presenterProvider;

  public IntroductionActivity_MembersInjector(
      Provider<IntroductionPresenter<IntroductionView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntroductionActivity> create(
      Provider<IntroductionPresenter<IntroductionView>> presenterProvider) {
    return new IntroductionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntroductionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IntroductionActivity instance,
      IntroductionPresenter<IntroductionView> presenter) {
    instance.presenter = presenter;
  }
}
