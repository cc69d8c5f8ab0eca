/*
 * Reads the stored about data from DataManager and pushes it to the view, first the module list
 * and then a contact-channel list built from whichever channels in the Support record are filled
 * in. A view must already be attached when fetchData runs, since both results go through
 * getMvpView.
 */
package vn.renlerio.kidsonline.parent.ui.about;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.OnlineSupport;
import vn.renlerio.kidsonline.parent.data.model.login.Support;

public class AboutPresenter<V extends AboutView> extends BasePresenter<V> implements IAboutPresenter<V> {

    @Inject
    public AboutPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void fetchData() {
        // With no about data neither view method is called, so both lists stay without adapters.
        if (getDataManager().getAbout() == null) {
            return;
        }
        getMvpView().showModule(getDataManager().getAbout().getInformations());
        // Entries are added in the order the checks run, e.g. a record with a skype id and one
        // phone number yields two entries, skype then phone.
        List<OnlineSupport> supports = new ArrayList<>();
        Support onlineSupport = getDataManager().getAbout().getSupport();
        if (!TextUtils.isEmpty(onlineSupport.getFacebook())) {
            supports.add(new OnlineSupport(R.string.facebook, R.drawable.ic_facebook));
        }
        if (!TextUtils.isEmpty(onlineSupport.getZalo())) {
            supports.add(new OnlineSupport(R.string.zalo, R.drawable.ic_zalo));
        }
        if (!TextUtils.isEmpty(onlineSupport.getSkype())) {
            supports.add(new OnlineSupport(R.string.skype, R.drawable.ic_skype));
        }
        // Email and phone are lists, so they count only when non-null and non-empty, while the
        // three ids above count when they are neither null nor empty.
        if (onlineSupport.getEmail() != null && onlineSupport.getEmail().size() > 0) {
            supports.add(new OnlineSupport(R.string.email, R.drawable.ic_gmail));
        }
        if (onlineSupport.getPhone() != null && onlineSupport.getPhone().size() > 0) {
            supports.add(new OnlineSupport(R.string.phone, R.drawable.ic_phone));
        }
        getMvpView().showContacts(onlineSupport, supports);
    }
}
