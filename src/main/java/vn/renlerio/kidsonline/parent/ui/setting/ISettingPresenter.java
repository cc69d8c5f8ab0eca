/*
 * Settings-screen presenter contract that adds nothing to MvpPresenter beyond binding SettingView.
 */
package vn.renlerio.kidsonline.parent.ui.setting;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface ISettingPresenter<V extends SettingView> extends MvpPresenter<V> {
}
