/*
 * Shows the signed-in parent's account screen: a pull-to-zoom header with avatar, name, account
 * line and cover image, above a list of menu modules. Setup runs in init, which attaches the
 * injected presenter, builds the pull-to-zoom views and finds the view fields; the presenter's
 * fetchData then calls back into showUserInfo and showModules. A tap on a list row comes back
 * through the presenter to onModuleClicked. That method either opens another screen or asks the
 * presenter to prepare data, which returns through showStudent, showStudents or showUserGuide. A
 * user-update event later refreshes the header and the list icons without rebuilding the list.
 */
package vn.renlerio.kidsonline.parent.ui.account;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseFragment;
import vn.renlerio.kidsonline.parent.data.Events;
import vn.renlerio.kidsonline.parent.data.model.enums.Gender;
import vn.renlerio.kidsonline.parent.data.model.login.Module;
import vn.renlerio.kidsonline.parent.data.model.login.Student;
import vn.renlerio.kidsonline.parent.data.model.login.User;
import vn.renlerio.kidsonline.parent.di.ApplicationContext;
import vn.renlerio.kidsonline.parent.ui.about.AboutActivity;
import vn.renlerio.kidsonline.parent.ui.account.edit.EditAccountInfoActivity;
import vn.renlerio.kidsonline.parent.ui.account.editPassword.ChangePasswordActivity;
import vn.renlerio.kidsonline.parent.ui.login.LoginActivity;
import vn.renlerio.kidsonline.parent.ui.setting.SettingActivity;
import vn.renlerio.kidsonline.parent.utils.CommonUtils;
import vn.renlerio.kidsonline.parent.utils.FontUtils;
import vn.renlerio.kidsonline.parent.utils.GlideHelper;
import vn.renlerio.kidsonline.parent.utils.UIUtil;

public class AccountFragment extends BaseFragment implements AccountView {

    /**
     * Application-scoped context filled in by injection; setupPullToZoom uses it to inflate the
     * three pull-to-zoom layouts and to measure the screen, so it must be set before init reaches
     * that call.
     */
    @Inject
    @ApplicationContext
    Context context;
    /**
     * Attached to this fragment in init; the module adapter also reaches this fragment through it,
     * so it must stay attached while the list is shown.
     */
    @Inject
    AccountPresenter<AccountView> presenter;
    /**
     * These view fields stay null until setupPullToZoom fills them, so showUserInfo, showModules
     * and onEvent must not run before then.
     */
    ImageView ivAvatar;
    View edit;
    TextView tvUserName;
    TextView tvAccount;
    RecyclerView rvModules;
    ImageView ivCover;
    View toolBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    /**
     * Opens the edit-info screen with a "type" extra of 0, while the ACCOUNT_INFO module opens the
     * same screen without that extra.
     */
    private void toEditInfo(){
        Intent intent = new Intent(getContext(), EditAccountInfoActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * Reached from both the avatar and the edit view, as wired in bindView.
     */
    private void onAvatarClicked(){
        toEditInfo();
    }

    /**
     * The view fields are looked up in setupPullToZoom, once the header, zoom and content views
     * are set. fetchData at the end calls showUserInfo and showModules right away, and those
     * write into these fields.
     */
    @Override
    protected void init(View view) {
        // Injection must come first because presenter and context are null until then; onAttach
        // must precede fetchData so the presenter's getMvpView returns this fragment when it calls
        // back.
        getActivityComponent().inject(this);
        presenter.onAttach(this);
        setupPullToZoom(view);
        FontUtils.setSemiBold(tvUserName);
        presenter.fetchData();
    }

    private void setupPullToZoom(View view) {
        PullToZoomScrollViewEx pullToZoomView = view.findViewById(R.id.pull_to_zoom);
        View header = View.inflate(context, R.layout.accout_header_view, null);
        View zoomView = View.inflate(context, R.layout.account_zoom_view, null);
        View contentView = View.inflate(context, R.layout.fragment_menu, null);
        pullToZoomView.setHeaderView(header);
        pullToZoomView.setZoomView(zoomView);
        pullToZoomView.setScrollContentView(contentView);
        pullToZoomView.setParallax(false);
        pullToZoomView.setZoomEnabled(true);
        // The header spans the full screen width and is 331 dp tall plus the status-bar height,
        // the same height later given to the toolbar as its top margin; the int cast drops any
        // fraction of the sum.
        pullToZoomView.setHeaderViewSize(
                UIUtil.getScreenWidthInPx(context),
                (int) (UIUtil.dpToPx(context, 331) + UIUtil.getStatusbarHeight(context)));
        // Runs only after the header, zoom and content views are set, so the id lookups here and
        // in bindView can reach views inside them.
        ivAvatar = view.findViewById(R.id.iv_avatar);
        edit = view.findViewById(R.id.edit);
        tvUserName = view.findViewById(R.id.tv_name);
        tvAccount = view.findViewById(R.id.tv_account);
        rvModules = view.findViewById(R.id.rv_modules);
        ivCover = view.findViewById(R.id.iv_zoom);
        toolBar = view.findViewById(R.id.toolbar);
        bindView(view);
        // Raises the edit view 2 dp on the Z axis so it draws above the sibling views it overlaps.
        ViewCompat.setTranslationZ(edit, UIUtil.dpToPx(view.getContext(), 2));

        // Push the toolbar below the status bar
        if(toolBar != null && toolBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            // Only the top margin changes, and the other three are kept; requestLayout makes the
            // new margin take effect. The checks skip this when the layout has no toolbar or its
            // params carry no margins.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolBar.getLayoutParams();
            lp.setMargins(lp.leftMargin, UIUtil.getStatusbarHeight(view.getContext()), lp.rightMargin, lp.bottomMargin);
            toolBar.requestLayout();
        }

    }

    /**
     * Fills the header from the stored user: the avatar through Glide, the display name, and an
     * account line built as "label: userName", so label L and userName parent01 give "L:
     * parent01". With no cover URL a default cover is chosen by gender, where FEMALE picks the
     * female drawable and any other gender the male one.
     */
    @Override
    public void showUserInfo(String userName, User user) {
        GlideHelper.loadAvatar(getContext(), user.getAvatar(), ivAvatar, 60);
        tvUserName.setText(user.getName());
        tvAccount.setText(String.format("%s: %s", getString(R.string.account), userName));
        if(TextUtils.isEmpty(user.getCover())){
            ivCover.setImageResource(user.getGender().equals(Gender.FEMALE) ? R.drawable.info_bg_female : R.drawable.info_bg_male);
        }else {
            GlideHelper.load(getContext(), user.getCover(), ivCover);
        }
    }

    /**
     * Refreshes the header from the updated user the same way showUserInfo does, except for the
     * account line, which keeps its text. The new gender is passed to the adapter so its
     * gender-dependent icons redraw; the instanceof check skips this while no adapter is set,
     * including a null adapter.
     */
    @Subscribe
    public void onEvent(Events.UserInfoUpdated event){
        GlideHelper.loadAvatar(getContext(), event.user.getAvatar(), ivAvatar, 60);
        if(TextUtils.isEmpty(event.user.getCover())){
            ivCover.setImageResource(event.user.getGender().equals(Gender.FEMALE) ? R.drawable.info_bg_female : R.drawable.info_bg_male);
        }else {
            GlideHelper.load(getContext(), event.user.getCover(), ivCover);
        }
        tvUserName.setText(event.user.getName());
        if(rvModules != null && rvModules.getAdapter() instanceof ModuleVerticalAdapter){
            ((ModuleVerticalAdapter) rvModules.getAdapter()).setGender(event.user.getGender());
        }
    }

    @Override
    public void showModules(List<Module> modules, User user) {
        // Turns off nested scrolling for the list. Each call sets a new layout manager and
        // adapter, replacing any earlier ones, and the user's gender picks the first icon set.
        rvModules.setNestedScrollingEnabled(false);
        rvModules.setLayoutManager(new LinearLayoutManager(getContext()));
        ModuleVerticalAdapter adapter = new ModuleVerticalAdapter(modules, presenter, user.getGender());
        rvModules.setAdapter(adapter);
    }

    @Override
    public void showStudent(Student student) {

    }

    @Override
    public void showStudents(List<Student> students) {

    }

    /**
     * Opens the guide in a web view only while the fragment has a context.
     */
    @Override
    public void showUserGuide(String url) {
        if(getContext() != null) {

            CommonUtils.startWebView(getContext(), url);
        }
    }

    /**
     * Reached from a list-row tap through the adapter. Each of the eight module types built by
     * fetchData has a case here. STUDENT_PROFILE and USER_GUIDE only ask the presenter, which
     * answers through showStudent, showStudents or showUserGuide.
     */
    @Override
    public void onModuleClicked(Module module) {
        switch (module.getType()) {
            case STUDENT_PROFILE:
                presenter.prepareStudentProfile();
                break;
            case ACCOUNT_INFO:
                startActivity(new Intent(getContext(), EditAccountInfoActivity.class));
                break;
            case ABOUT:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case USER_GUIDE:
                presenter.prepareUserGuide();
                break;
            case FEEDBACK:
                if(getContext() != null) {

                    final String appPackageName = getContext().getPackageName();
                    // Tries the store app's market: link first. When no app handles it,
                    // startActivity throws ActivityNotFoundException and the same page opens as a
                    // web link instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName + "&reviewId=0")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName + "&reviewId=0")));
                    }
                }
                break;
            case CHANGE_PASSWORD:
                startActivity(new Intent(getContext(), ChangePasswordActivity.class));
                break;
            case SETTING:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case LOGOUT:
                // The login screen is started first, then the server logout, which runs on an io
                // thread without being awaited. Auto-login is then switched off and the current
                // activity finished, so Back does not return to the account screen.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                presenter.logout();
                presenter.getDataManager().setAutoLogin(false);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Second references to the avatar and edit views, found by the same ids as ivAvatar and edit
     * and used only to wire clicks.
     */
    private View mIvAvatar;
    private View mEdit;

    /**
     * Both the avatar and the edit view open the edit-info screen through onAvatarClicked.
     */
    private void bindView(View view) {
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        mEdit = view.findViewById(R.id.edit);
        mIvAvatar.setOnClickListener(view1 -> {
            onAvatarClicked();
        });
        mEdit.setOnClickListener(view1 -> {
            onAvatarClicked();
        });
    }
}
