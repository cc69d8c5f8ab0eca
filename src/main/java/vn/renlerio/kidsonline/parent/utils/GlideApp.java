package vn.renlerio.kidsonline.parent.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The app's entry point to Glide, as Glide's annotation processor generates it: the same as
 * {@link Glide#with(Context)}, typed to return {@link GlideRequests}. Glide builds GlideRequests
 * because com.bumptech.glide.GeneratedAppGlideModuleImpl gives it the factory for them.
 */
public final class GlideApp {

    private GlideApp() {
    }

    /**
     * @see Glide#with(Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
