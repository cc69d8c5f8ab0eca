package vn.renlerio.kidsonline.parent.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options, as Glide's annotation processor generates them for an
 * AppGlideModule without extensions: the same as {@link RequestOptions}.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
