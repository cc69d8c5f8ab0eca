/*
 * Marker view contract for the intro fragment, adding nothing to MvpView.
 */
package vn.renlerio.kidsonline.parent.ui.introduction.fragment;

import vn.renlerio.kidsonline.parent.base.MvpView;

public interface IntroFragmentView extends MvpView {
}
