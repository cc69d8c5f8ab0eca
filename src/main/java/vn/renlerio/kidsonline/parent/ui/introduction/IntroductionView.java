/*
 * View contract for the introduction screen. All of its callbacks come from MvpView.
 */
package vn.renlerio.kidsonline.parent.ui.introduction;

import vn.renlerio.kidsonline.parent.base.MvpView;

public interface IntroductionView extends MvpView {
}
