/*
 * Presenter contract for that screen: fetchData loads a user and student by id, and updateInfo
 * sends the edited profile fields along with avatar and attachment images.
 */
package vn.renlerio.kidsonline.parent.ui.account.edit;

import java.util.Date;

import vn.renlerio.kidsonline.parent.base.MvpPresenter;
import vn.renlerio.kidsonline.parent.data.model.ImageEntry;

public interface IEditAccountInfoPresenter<V extends EditAccountInfoView> extends MvpPresenter<V> {

    void fetchData(int userId, int studentId);

    void updateInfo(int userId, String name, String phone, String email, Date birthday, String address, int sex, String occupation, String workplace, ImageEntry avatar, ImageEntry attachment);

}
