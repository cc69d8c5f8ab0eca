/*
 * Presenter for the introduction screen with no logic of its own. It only passes the injected
 * DataManager on to BasePresenter.
 */
package vn.renlerio.kidsonline.parent.ui.introduction;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;

public class IntroductionPresenter<V extends IntroductionView>
        extends BasePresenter<V> implements IIntroductionPresenter<V>{

    @Inject
    public IntroductionPresenter(DataManager dataManager) {
        super(dataManager);
    }

}
