/*
 * Lets Dagger fill the presenter field of a FaceTrainingActivity that it did not construct itself.
 * injectMembers asks the provider for a presenter on each call and writes it straight into the
 * activity's field, so that field must stay reachable from this package.
 */
package vn.renlerio.kidsonline.parent.ui.studentList.studentDetail.takePhoto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceTrainingActivity_MembersInjector implements MembersInjector<FaceTrainingActivity> {
  private final Provider<FaceTrainingPresenter<FaceTrainingView>> presenterProvider;

  public FaceTrainingActivity_MembersInjector(
      Provider<FaceTrainingPresenter<FaceTrainingView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaceTrainingActivity> create(
      Provider<FaceTrainingPresenter<FaceTrainingView>> presenterProvider) {
    return new FaceTrainingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaceTrainingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FaceTrainingActivity instance,
      FaceTrainingPresenter<FaceTrainingView> presenter) {
    instance.presenter = presenter;
  }
}
