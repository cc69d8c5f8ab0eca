/*
 * Callback contract the presenter uses to hand the activity its module list and its contact data,
 * meaning the Support record plus the channel entries to show.
 */
package vn.renlerio.kidsonline.parent.ui.about;

import io.realm.RealmList;

import java.util.List;

import vn.renlerio.kidsonline.parent.base.MvpView;
import vn.renlerio.kidsonline.parent.data.model.OnlineSupport;
import vn.renlerio.kidsonline.parent.data.model.login.AboutInformation;
import vn.renlerio.kidsonline.parent.data.model.login.Support;

public interface AboutView extends MvpView {
    void showModule(RealmList<AboutInformation> informations);

    void showContacts(Support support, List<OnlineSupport> supports);
}
