/*
 * Fills `FaceManagerActivity`'s presenter field from a Dagger `Provider` when `injectMembers`
 * runs, which the activity triggers in `onCreate`.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.faceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceManagerActivity_MembersInjector implements MembersInjector<FaceManagerActivity> {
  private final Provider<FaceManagerPresenter<FaceManagerView>> presenterProvider;

  public FaceManagerActivity_MembersInjector(
      Provider<FaceManagerPresenter<FaceManagerView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaceManagerActivity> create(
      Provider<FaceManagerPresenter<FaceManagerView>> presenterProvider) {
    return new FaceManagerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaceManagerActivity instance) {
    // Asks the provider for a presenter on each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FaceManagerActivity instance, Object presenter) {
    // Takes `Object` and casts to the raw type; this works because the field is package-private in
    // the same package.
    instance.presenter = (FaceManagerPresenter) presenter;
  }
}
