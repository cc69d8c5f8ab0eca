package vn.renlerio.kidsonline.parent.ui.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;

import io.realm.RealmList;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.base.BaseActivity;
import vn.renlerio.kidsonline.parent.data.model.OnlineSupport;
import vn.renlerio.kidsonline.parent.data.model.login.AboutInformation;
import vn.renlerio.kidsonline.parent.data.model.login.Support;

public class AboutActivity extends BaseActivity implements AboutView {

    @Inject
    AboutPresenter<AboutView> presenter;

    TextView tvVersion;

    RecyclerView rvModules;

    RecyclerView rvContacts;

    TextView tvCopyRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the presenter field; onAttach and fetchData below would hit a null field if this
        // ran later.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_about);

        findViewById(R.id.btn_rate).setOnClickListener(v -> onRateClicked());
        tvVersion = (TextView) findViewById(R.id.tv_version);
        rvModules = (RecyclerView) findViewById(R.id.rv_modules);
        rvContacts = (RecyclerView) findViewById(R.id.rv_contacts);
        tvCopyRight = (TextView) findViewById(R.id.tv_copyright);

        setFullScreenToolbar(R.id.toolbar);
        setTitle(R.string.about);
        setStatusBarColor(R.color.colorWhite);
        StatusBarUtil.setLightMode(this);

        // Attach before fetchData, because the presenter pushes its results back through the
        // attached view.
        presenter.onAttach(this);

        tvVersion.setText(String.format("%s %s", getString(R.string.version), "1.0.0"));
        tvCopyRight.setText(String.format(getString(R.string.copyright), new DateTime().getYear(), "Sample Studio"));
        // Only the module list gets its layout manager here; the contacts grid gets one in
        // showContacts, once the number of channels is known.
        rvModules.setLayoutManager(new LinearLayoutManager(this));
        presenter.fetchData();
    }

    /**
     * Tries the store app's market URI first and falls back to the web page for the same package
     * id when no activity can handle that URI.
     */
    void onRateClicked() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with onAttach in onCreate, and runs before the activity itself is torn down.
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void showModule(RealmList<AboutInformation> informations) {
        rvModules.setAdapter(new ModuleAboutAdapter(informations, presenter));
    }

    @Override
    public void showContacts(Support support, List<OnlineSupport> supports) {
        // The adapter also gets the whole Support record so a tap can read the actual addresses,
        // and each channel gets its own column, so three channels lay out as one row of three.
        rvContacts.setAdapter(new SupportAboutAdapter(support, supports, presenter));
        // Span count must be at least 1, even when there are no contacts
        rvContacts.setLayoutManager(new GridLayoutManager(this, Math.max(1, supports.size())));
    }
}
