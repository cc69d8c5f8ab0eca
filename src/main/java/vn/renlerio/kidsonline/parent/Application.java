/*
 * Sets up app-wide state once at process start: it builds the Dagger component, injects the two
 * fields, starts Realm and Firebase, and publishes itself as the static singleton. It then applies
 * fonts for the stored language and points the camera library's capture directory at external
 * media storage. Order matters here, because the injected fields are used later in onCreate and
 * getInstance returns null until the assignment runs.
 */
package vn.renlerio.kidsonline.parent;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.firebase.FirebaseApp;
import com.sandrios.sandriosCamera.internal.utils.CameraHelper;

import io.realm.Realm;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

import vn.renlerio.kidsonline.parent.data.DataManager;
import vn.renlerio.kidsonline.parent.di.component.ApplicationComponent;
import vn.renlerio.kidsonline.parent.di.component.DaggerApplicationComponent;
import vn.renlerio.kidsonline.parent.di.module.ApplicationModule;
import vn.renlerio.kidsonline.parent.utils.ImageFileHelper;
import vn.renlerio.kidsonline.parent.utils.language.AppLanguage;

public final class Application extends MultiDexApplication {

    static {
        // Runs once when the class loads, before any onCreate, so vector resources are enabled
        // app-wide before any view inflates.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Remains null until onCreate reaches the assignment below, so callers of getInstance during
     * earlier startup steps get null.
     */
    private static Application instance;

    private ApplicationComponent mApplicationComponent;

    @Inject
    DataManager dataManager;

    @Inject
    ImageFileHelper imageFileHelper;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Must come before the font and image-cleanup steps, which read dataManager and
        // imageFileHelper; those fields are null until this call.
        mApplicationComponent.inject(this);

        Realm.init(this);
        FirebaseApp.initializeApp(this);

        instance = this;

        FontsOverride.setFonts(getApplicationContext(), dataManager.getAppLanguage().toLocale());

        // Only the first media directory is used. If the array is empty or the path is blank,
        // CAPTURED_IMAGES_DIR keeps its previous value and no cleanup runs.
        File[] dirs = getExternalMediaDirs();
        if (!ArrayUtils.isEmpty(dirs) && !StringUtils.isTrimEmpty(dirs[0].getAbsolutePath())) {
            CameraHelper.CAPTURED_IMAGES_DIR = dirs[0].getAbsolutePath();
            imageFileHelper.clean();
        }
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    /**
     * Replaces the component that getComponent returns; fields already injected into this instance
     * are not injected again.
     */
    public void setComponent(ApplicationComponent applicationComponent) {
        this.mApplicationComponent = applicationComponent;
    }

    public Locale getDefaultLanguage(Context context) {
        Locale locale;
        // Any exception while reading the stored language, not only a missing value, falls back to
        // the system language's locale.
        try {
            AppLanguage appLanguage = dataManager.getAppLanguage();
            locale = appLanguage.toLocale();
        } catch (Exception e) {
            locale = AppLanguage.getLanguageSystem().toLocale();
        }
        return locale;
    }
}
