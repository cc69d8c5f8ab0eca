/*
 * Presenter contract for the introduction screen, adding nothing beyond MvpPresenter.
 */
package vn.renlerio.kidsonline.parent.ui.introduction;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;

public interface IIntroductionPresenter<V extends IntroductionView> extends MvpPresenter<V> {
}
