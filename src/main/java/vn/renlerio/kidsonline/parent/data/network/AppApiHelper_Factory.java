/*
 * Dagger factory that builds AppApiHelper from two providers, pulling the context and preferences
 * helper each time get() runs.
 */
package vn.renlerio.kidsonline.parent.data.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.renlerio.kidsonline.parent.data.prefs.PreferencesHelper;

public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  public AppApiHelper_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  /**
   * Each call reads both providers again and constructs a new helper; keeping a single instance
   * has to be done by whatever wraps this factory.
   */
  @Override
  public AppApiHelper get() {
    return newInstance(contextProvider.get(), mPreferencesHelperProvider.get());
  }

  public static AppApiHelper_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    return new AppApiHelper_Factory(contextProvider, mPreferencesHelperProvider);
  }

  /**
   * The static construction path used by get(), also callable directly when both values are
   * already in hand.
   */
  public static AppApiHelper newInstance(Context context, PreferencesHelper mPreferencesHelper) {
    return new AppApiHelper(context, mPreferencesHelper);
  }
}
