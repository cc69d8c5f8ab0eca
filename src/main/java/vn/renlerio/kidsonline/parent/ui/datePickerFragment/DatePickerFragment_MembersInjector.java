/*
 * Fills DatePickerFragment's injected presenter field. The value comes from the Provider given at
 * creation, asked once for each injectMembers call.
 */
package vn.renlerio.kidsonline.parent.ui.datePickerFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatePickerFragment_MembersInjector implements MembersInjector<DatePickerFragment> {
  private final Provider<DatePickerPresenter<DatePickerView>> presenterProvider;

  public DatePickerFragment_MembersInjector(
      Provider<DatePickerPresenter<DatePickerView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DatePickerFragment> create(
      Provider<DatePickerPresenter<DatePickerView>> presenterProvider) {
    return new DatePickerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DatePickerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DatePickerFragment instance,
      DatePickerPresenter<DatePickerView> presenter) {
    // Writes the field directly, so it must stay reachable from this package and can't be private.
    instance.presenter = presenter;
  }
}
