/*
 * Backs the account screen. fetchData pushes the stored user and a fixed menu to the attached
 * view, and the prepare methods read stored students or about data and answer with the matching
 * view call. logout sends the user id and device id to the server on an io thread. Every method
 * reads from the data manager, and every method except logout calls getMvpView, so onAttach must
 * come first.
 */
package vn.renlerio.kidsonline.parent.ui.account;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import io.reactivex.Observer;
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
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.User;
import vn.renlerio.kidsonline.parent.data.model.post.PostUserIdDeviceId;
import vn.renlerio.kidsonline.parent.data.network.ApiObject;
import vn.renlerio.kidsonline.parent.utils.FirebaseUtils;

public class AccountPresenter<V extends AccountView> extends BasePresenter<V> implements IAccountPresenter<V> {
    @Inject
    public AccountPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void fetchData() {

        getMvpView().showUserInfo(getDataManager().getUsername(), getDataManager().getUser());

        // The order of additions here is the order of rows in the list, with LOGOUT last.
        List<Module> modules = new ArrayList<>();
        modules.add(new Module(Module.Type.STUDENT_PROFILE));
        modules.add(new Module(Module.Type.ACCOUNT_INFO));
        modules.add(new Module(Module.Type.ABOUT));
        modules.add(new Module(Module.Type.USER_GUIDE));
        modules.add(new Module(Module.Type.FEEDBACK));
        modules.add(new Module(Module.Type.CHANGE_PASSWORD));
        modules.add(new Module(Module.Type.SETTING));
        modules.add(new Module(Module.Type.LOGOUT));
        getMvpView().showModules(modules, getDataManager().getUser());
    }

    @Override
    public void logout() {
        User user = getDataManager().getUser();
        // A missing user sends id 0; otherwise the id is narrowed with intValue. The observer
        // ignores every callback, so neither the result nor an error reaches the view.
        PostUserIdDeviceId postUserId = new PostUserIdDeviceId(user == null ? 0 : user.getId().intValue(), FirebaseUtils.getDeviceId());
        getDataManager().logout(postUserId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ApiObject<JsonElement>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiObject<JsonElement> jsonElementApiObject) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void prepareStudentProfile() {
        // Exactly one student goes to showStudent; zero or several go to showStudents with the
        // whole list.
        List<Student> students = getDataManager().getStudents();
        if(students.size() == 1){
            getMvpView().showStudent(students.get(0));
        } else {
            getMvpView().showStudents(students);
        }
    }

    @Override
    public void prepareUserGuide() {
        About about = getDataManager().getAbout();
        // A non-empty guide URL in the about data is used directly, and the entries are not
        // searched.
        if(!TextUtils.isEmpty(about.getGuide())){
            getMvpView().showUserGuide(about.getGuide());
            return;
        }
        List<AboutInformation> informations = about.getInformations();
        if(informations.size() == 0){
            return;
        }
        // Falls back to the first entry unless one is titled as a user guide
        AboutInformation aboutInformation = informations.get(0);


        // Titles are lowercased before matching, so case does not matter. Because matches needs
        // the whole title to fit, each pattern is wrapped in .* at both ends, and the loop stops
        // at the first hit. For example, with titles Contact and User Guide, the second becomes
        // "user guide", matches the first pattern, and its URL is shown.
        String regex = ".*user guide.*";
        for (AboutInformation information : informations) {
            if (information.getTitle().toLowerCase().matches(regex)
                    ||information.getTitle().toLowerCase().matches(".*hướng dẫn sử dụng.*")) {
                aboutInformation = information;
                break;
            }
        }
        if(aboutInformation != null){
            getMvpView().showUserGuide(aboutInformation.getUrl());
        }
    }
}
