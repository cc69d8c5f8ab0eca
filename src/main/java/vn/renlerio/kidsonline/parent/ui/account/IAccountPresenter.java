/*
 * Actions the account screen asks of its presenter, which answers through AccountView.
 */
package vn.renlerio.kidsonline.parent.ui.account;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface IAccountPresenter<V extends AccountView> extends MvpPresenter<V> {
  void fetchData();
  void logout();
  void prepareStudentProfile();
  void prepareUserGuide();
}
