/*
 * Supplies a TransporterListActivity with its presenter by assigning the package-visible presenter
 * field directly. Each injectMembers call takes a fresh value from the provider, so whether
 * screens share a presenter depends on how that provider is bound.
 */
package vn.renlerio.kidsonline.parent.ui.transporterList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransporterListActivity_MembersInjector implements MembersInjector<TransporterListActivity> {
  private final Provider<TransporterListPresenter<TransporterListView>> presenterProvider;

  public TransporterListActivity_MembersInjector(
      Provider<TransporterListPresenter<TransporterListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransporterListActivity> create(
      Provider<TransporterListPresenter<TransporterListView>> presenterProvider) {
    return new TransporterListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransporterListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller holding a presenter can set the field without going through the provider.
   */
  public static void injectPresenter(TransporterListActivity instance,
      TransporterListPresenter<TransporterListView> presenter) {
    instance.presenter = presenter;
  }
}
