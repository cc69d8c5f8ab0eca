package vn.renlerio.kidsonline.parent.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Module;

/**
 * Module of ActivityComponent. The generated component reads no binding from it.
 */
@Module
public class ActivityModule {

    private final AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        this.mActivity = activity;
    }
}
