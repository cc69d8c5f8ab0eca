/*
 * Settings presenter that only hands its injected DataManager to BasePresenter.
 */
package vn.renlerio.kidsonline.parent.ui.setting;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;

public class SettingPresenter<V extends SettingView>
        extends BasePresenter<V> implements ISettingPresenter<V> {

    @Inject
    public SettingPresenter(DataManager dataManager) {
        super(dataManager);
    }
}
