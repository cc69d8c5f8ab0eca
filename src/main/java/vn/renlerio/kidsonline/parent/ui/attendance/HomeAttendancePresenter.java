/*
 * Drives the attendance home screen: it builds the main module grid from the current school's
 * settings and a fixed navigation list, finds a user-guide URL in the stored about data, and hands
 * account details to the screen. Each result goes to the attached view through getMvpView(), so
 * the view must be attached before any prepare method runs. logout clears local session state at
 * once, then sends a server logout on the IO scheduler and ignores whatever comes back.
 * studentsStoreEmpty only reads the stored student list and touches no view.
 */
package vn.renlerio.kidsonline.parent.ui.attendance;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.base.BasePresenter;
import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.data.model.login.About;
import vn.renlerio.kidsonline.parent.data.model.login.AboutInformation;
import vn.renlerio.kidsonline.parent.data.model.login.Module;
import vn.renlerio.kidsonline.parent.data.model.login.School;
import vn.renlerio.kidsonline.parent.data.model.login.User;
import vn.renlerio.kidsonline.parent.data.model.post.PostUserIdDeviceId;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.utils.FirebaseUtils;

public class HomeAttendancePresenter<V extends HomeAttendanceView> extends BasePresenter<V> implements IHomeAttendancePresenter<V> {

    @Inject
    public HomeAttendancePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void logout() {
        // Local session state is cleared and auto-login turned off before the network call, so the
        // user is logged out on the device even if the request below fails.
        getDataManager().logout();
        getDataManager().setAutoLogin(false);

        User user = getDataManager().getUser();
        // With no stored user, the request still goes out with id 0 so the device id can be sent.
        int userId = user != null ? user.getId() : 0;
        PostUserIdDeviceId postUserIdDeviceId = new PostUserIdDeviceId(userId, FirebaseUtils.getDeviceId());
        // Only subscribeOn is set, and every callback is empty, so errors are swallowed and
        // nothing runs on the main thread afterwards; the returned Disposable is not kept.
        getDataManager().logout(postUserIdDeviceId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ApiObject<JsonElement>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // do nothing
                    }

                    @Override
                    public void onNext(@NonNull ApiObject<JsonElement> response) {
                        // do nothing
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // do nothing
                    }

                    @Override
                    public void onComplete() {
                        // do nothing
                    }
                });
    }

    @Override
    public void prepareModule() {
        // Order is fixed: ATTENDANCE_COME first, the optional leave and temperature entries in the
        // middle, RESULT and CLASS_LIST last; for example, a school with only the temperature flag
        // gives COME, TEMPERATURE, RESULT, CLASS_LIST, and a null school gives three entries.
        List<Module> modules = new ArrayList<>();
        modules.add(new Module(Module.Type.ATTENDANCE_COME));
        School currentSchool = getDataManager().getCurrentSchool();
        if (currentSchool != null && currentSchool.useFaceAttendanceLeave()) {
            modules.add(new Module(Module.Type.ATTENDANCE_LEAVE));
        }
        if (currentSchool != null && currentSchool.useStatisticAttendanceTemperature()) {
            modules.add(new Module(Module.Type.ATTENDANCE_TEMPERATURE));
        }
        modules.add(new Module(Module.Type.ATTENDANCE_RESULT));
        modules.add(new Module(Module.Type.CLASS_LIST));
        getMvpView().showModules(modules);

        // The navigation list is rebuilt and pushed on every prepareModule call, right after the
        // grid.
        prepareNavModules();
    }

    private void prepareNavModules() {
        // Seven fixed entries in drawer order, independent of the school.
        List<Module> navModules = new ArrayList<>();
        navModules.add(new Module(Module.Type.HOME));
        navModules.add(new Module(Module.Type.ACCOUNT_INFO));
        navModules.add(new Module(Module.Type.USER_GUIDE));
        navModules.add(new Module(Module.Type.CHANGE_PASSWORD));
        navModules.add(new Module(Module.Type.SETTING));
        navModules.add(new Module(Module.Type.ABOUT));
        navModules.add(new Module(Module.Type.LOGOUT));
        getMvpView().showNavModules(navModules);
    }

    @Override
    public void prepareUserGuide() {
        // Picks the guide in this order: a non-empty about.getGuide() string as is, then the first
        // information whose lowercased title contains either phrase, otherwise the first
        // information.
        About about = getDataManager().getAbout();
        if (about == null) return;
        if (!TextUtils.isEmpty(about.getGuide())) {
            getMvpView().showUserGuide(about.getGuide());
            return;
        }
        List<AboutInformation> informations = about.getInformations();
        // An empty information list shows nothing.
        if (informations.size() == 0) return;
        AboutInformation guide = informations.get(0);

        for (AboutInformation information : informations) {
            // matches with leading and trailing .* acts as a substring test, but . does not match
            // line breaks, so a title with a newline before the phrase is not found; toLowerCase
            // uses the default locale.
            if (information.getTitle().toLowerCase().matches(".*user guide.*")
                    || information.getTitle().toLowerCase().matches(".*hướng dẫn sử dụng.*")) {
                guide = information;
                break;
            }
        }

        if (guide == null) return;
        getMvpView().showUserGuide(guide.getUrl());
    }

    @Override
    public boolean studentsStoreEmpty() {
        // True for a null list as well as an empty one.
        return CollectionUtils.isEmpty(getDataManager().getStudents());
    }

    @Override
    public void prepareUserInfo() {
        // Values are passed as stored, so school, user or username may be null.
        getMvpView().showAccountInfo(getDataManager().getCurrentSchool(), getDataManager().getUser(), getDataManager().getUsername());
    }
}
