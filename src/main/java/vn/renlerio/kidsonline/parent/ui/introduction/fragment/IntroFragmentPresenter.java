/*
 * Presenter for the intro fragment that adds nothing to BasePresenter; Dagger builds it with the
 * shared DataManager through its injectable constructor.
 */
package vn.renlerio.kidsonline.parent.ui.introduction.fragment;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;

public class IntroFragmentPresenter<V extends IntroFragmentView> extends BasePresenter<V> implements IIntroFragmentPresenter<V> {

    @Inject
    public IntroFragmentPresenter(DataManager dataManager) {
        super(dataManager);
    }
}
