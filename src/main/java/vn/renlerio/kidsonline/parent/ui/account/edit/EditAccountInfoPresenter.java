/*
 * Loads the user or one student from DataManager into the view, and sends profile edits to the
 * server as a single PostUpdateUserInfo. On a successful reply, the local user or student record
 * is changed in a Realm transaction run by the view, saved through DataManager and announced on
 * the default EventBus. The id stored by fetchData is reused by updateInfo, so fetchData has to
 * run first.
 */
package vn.renlerio.kidsonline.parent.ui.account.edit;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.ImageEntry;
import vn.renlerio.kidsonline.parent.data.model.enums.Gender;
import vn.renlerio.kidsonline.parent.data.model.login.DataLogin;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.User;
import vn.renlerio.kidsonline.parent.data.model.post.PostUpdateUserInfo;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.data.network.StatusCode;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.LogUtils;

public class EditAccountInfoPresenter<V extends EditAccountInfoView> extends BasePresenter<V>
        implements IEditAccountInfoPresenter<V> {

    /**
     * Id of the loaded user or student; set only when fetchData finds the record, otherwise it
     * keeps its earlier value (0 at first) and is sent as is.
     */
    private int id;
    /**
     * Avatar and cover URLs from the latest successful reply, with null stored as ""; an empty
     * value keeps the stored image.
     */
    String avatar = "", cover = "";

    @Inject
    public EditAccountInfoPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void fetchData(int type, int studentId) {
        if (type == EditAccountInfoActivity.TYPE_USER) {
            User user = getDataManager().getUser();
            if (user != null) {
                this.id = user.getId();
                getMvpView().showUser(user);
            }
        } else {
            Student student = getDataManager().getStudent(studentId);
            if (student != null) {
                this.id = studentId;
                getMvpView().showStudent(student);
            }
        }
    }

    @Override
    public void updateInfo(int type, String name, String phone, String email, Date birthDay, String address, int genderId, String description, String anotherName, ImageEntry avatarPicked, ImageEntry coverPicked) {
        List<DataLogin.FieldCanUpdate> listField = new ArrayList<>();
        if (listField.contains(DataLogin.FieldCanUpdate.ADDRESS) && TextUtils.isEmpty(address)) {
            getMvpView().onWarning(R.string.please_enter_address);
            return;
        }
        if (listField.contains(DataLogin.FieldCanUpdate.FIRST_NAME) && TextUtils.isEmpty(name)
                || listField.contains(DataLogin.FieldCanUpdate.LAST_NAME) && TextUtils.isEmpty(name)
        ) {
            getMvpView().onWarning(R.string.please_enter_name);
            return;
        }
        if (listField.contains(DataLogin.FieldCanUpdate.EMAIL) && !CommonUtils.isEmailValid(email)) {
            getMvpView().onWarning(R.string.email_invalid);
            return;
        }
        if (listField.contains(DataLogin.FieldCanUpdate.PHONE) && !CommonUtils.isPhoneValid(phone)) {
            getMvpView().onWarning(R.string.phone_number_invalid);
            return;
        }

        // Maps the checked radio id to a Gender type; any other id, such as -1 for no selection,
        // leaves 0.
        int gender = 0;
        if (genderId == R.id.btn_male) {
            gender = Gender.MALE.getType();
        } else if (genderId == R.id.btn_female) {
            gender = Gender.FEMALE.getType();
        }

        PostUpdateUserInfo post = new PostUpdateUserInfo(id,
                name,
                email,
                phone,
                gender
        );
        post.attachAddress(address);
        // The birthday is sent in seconds, e.g. a Date at 1500000000000 ms becomes 1500000000.
        post.attachDob(birthDay.getTime() / 1000);

        // Only newly picked images are encoded and attached; without a pick the stored avatar or
        // cover is left as it is.
        if (avatarPicked != null) {
            avatarPicked.setMaxDimen(2048);
            post.attachAvatar(avatarPicked.getBase64());
        }
        if (coverPicked != null) {
            coverPicked.setMaxDimen(2048);
            post.attachCover(coverPicked.getBase64());
        }

        Observable<ApiObject<User>> call = getDataManager().updateUserInfo(post);
        // Student updates also carry the student id, description and other name, and the request
        // is built again from the completed post.
        if (type == EditAccountInfoActivity.TYPE_STUDENT) {
            post.setStudentId(id);
            post.setDescription(description);
            post.setAnother(anotherName);
            call = getDataManager().updateUserInfo(post);
        }

        // The request runs on the io scheduler, and its callbacks run on the main thread because
        // they touch views.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiObject<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The view keeps the Disposable, and the loading indicator starts as soon
                        // as the subscription begins.
                        getMvpView().setDisposable(d);
                        getMvpView().showLoading();
                    }

                    @Override
                    public void onNext(ApiObject<User> response) {
                        // A non-success status or a reply without data goes to handlerResponseStatus
                        // and leaves local data untouched.
                        if (response.getStatus() == StatusCode.SUCCESS && response.getData() != null) {
                            try {
                                // Null URLs become "" so the empty checks inside the transactions
                                // skip them.
                                avatar = response.getData().getAvatar() == null ? "" : response.getData().getAvatar();
                                cover = response.getData().getCover() == null ? "" : response.getData().getCover();
                            } catch (Exception e) {
                                LogUtils.e(e);
                            }
                            if (type == EditAccountInfoActivity.TYPE_STUDENT) {
                                Student student = getDataManager().getStudent(id);
                                // If the local record is gone, the reply is dropped without
                                // onSuccess or an event.
                                if (student == null) return;
                                // Student fields are taken from the values that were sent, except
                                // the name, which comes from the reply.
                                getMvpView().runOnRealmTransaction(realm -> {
                                    student.setName(response.getData().getName());
                                    student.setDescription(description);
                                    student.setAnother(anotherName);
                                    student.setAddress(address);
                                    student.setDob(birthDay.getTime() / 1000);
                                    student.setGender(post.getGender().getType());
                                    if (!TextUtils.isEmpty(avatar)) {
                                        student.setAvatar(avatar);
                                    }
                                    if (!TextUtils.isEmpty(cover)) {
                                        student.setCover(cover);
                                    }
                                });
                                getDataManager().updateStudent(student);
                                EventBus.getDefault().post(new Events.StudentInfoUpdated(student));
                            } else {
                                User user = getDataManager().getUser();
                                if (user == null) return;
                                getMvpView().runOnRealmTransaction(realm -> {
                                    // The user is refreshed from the reply through copy, then
                                    // avatar and cover are set only when the reply carried them.
                                    user.copy(response.getData());
                                    if (!TextUtils.isEmpty(avatar)) {
                                        user.setAvatar(avatar);
                                    }
                                    if (!TextUtils.isEmpty(cover)) {
                                        user.setCover(cover);
                                    }
                                });
                                getDataManager().updateUser(user);
                                EventBus.getDefault().post(new Events.UserInfoUpdated(user));
                            }
                            getMvpView().onSuccess(R.string.update_info_success);
                        } else {
                            getMvpView().handlerResponseStatus(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors go to the view's handleApiError.
                        getMvpView().handleApiError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the reply has been handled in onNext.
                        getMvpView().hideLoading();
                    }
                });
    }

}
