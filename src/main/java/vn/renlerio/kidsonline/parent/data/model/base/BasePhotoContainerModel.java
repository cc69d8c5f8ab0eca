/*
 * Abstract base that requires an integer id and a display name.
 */
package vn.renlerio.kidsonline.parent.data.model.base;

public abstract class BasePhotoContainerModel {
    public abstract int getId();

    public abstract String getName();
}
