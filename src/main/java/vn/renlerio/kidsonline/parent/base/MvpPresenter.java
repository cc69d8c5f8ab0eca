package vn.renlerio.kidsonline.parent.base;

/**
 * Every presenter in the app must either implement this interface or extend BasePresenter
 * indicating the MvpView type that wants to be attached with.
 */
public interface MvpPresenter<V extends MvpView> {

	/**
	 * Callers pair onAttach with onDetach to hold and release the view.
	 */
	void onAttach(V mvpView);

	void onDetach();

	void handleApiError(Exception e);

	void setUserAsLoggedOut();

	void syncClassListIfNeed();
}
