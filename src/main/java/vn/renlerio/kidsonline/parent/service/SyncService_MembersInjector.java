/*
 * Fills SyncService's DataManager field: injectMembers asks the Provider for an instance on each
 * call and passes it to the static setter, which writes the field directly.
 */
package vn.renlerio.kidsonline.parent.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.DataManager;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<DataManager> mDataManagerProvider;

  public SyncService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SyncService> create(Provider<DataManager> mDataManagerProvider) {
    return new SyncService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(SyncService instance, DataManager mDataManager) {
    // This works because the field is package-private and this class is in the same package.
    instance.mDataManager = mDataManager;
  }
}
