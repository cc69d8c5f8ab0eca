/*
 * Marker view contract for the settings screen that adds nothing to MvpView.
 */
package vn.renlerio.kidsonline.parent.ui.setting;

import vn.renlerio.kidsonline.parent.base.MvpView;

public interface SettingView extends MvpView {
}
