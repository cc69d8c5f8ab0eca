/*
 * Presenter contract for the intro fragment, typed to an IntroFragmentView.
 */
package vn.renlerio.kidsonline.parent.ui.introduction.fragment;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface IIntroFragmentPresenter<V extends IntroFragmentView> extends MvpPresenter<V> {
}
