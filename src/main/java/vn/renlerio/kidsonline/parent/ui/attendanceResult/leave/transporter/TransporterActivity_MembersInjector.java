/*
 * Sets the presenter field of a TransporterActivity from a provider; the activity triggers this
 * through its component's inject call in onCreate. create and the constructor only keep the
 * provider, and injectMembers reads it at injection time.
 */
package vn.renlerio.kidsonline.parent.ui.attendanceResult.leave.transporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransporterActivity_MembersInjector implements MembersInjector<TransporterActivity> {
  private final Provider<TransporterPresenter<TransporterView>> presenterProvider;

  public TransporterActivity_MembersInjector(
      Provider<TransporterPresenter<TransporterView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransporterActivity> create(
      Provider<TransporterPresenter<TransporterView>> presenterProvider) {
    return new TransporterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransporterActivity instance) {
    // Asks the provider on each call. Whether instances are shared depends on how the provider is
    // bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransporterActivity instance,
      TransporterPresenter<TransporterView> presenter) {
    // Writes the field directly, so presenter must stay visible within this package.
    instance.presenter = presenter;
  }
}
