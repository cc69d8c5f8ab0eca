/*
 * STAND-IN: replaces net.alhazmy13.mediagallery.library.MenuHandler (MediaGallery library), which
 * no registry serves. Written from the app's calls only.
 */
package net.alhazmy13.mediagallery.library;

import android.view.Menu;
import android.view.MenuItem;

/**
 * An options menu for an image viewer: which menu resource to inflate, a hook once it is built, and
 * item clicks with the position of the image being shown.
 */
public interface MenuHandler {
    int getMenuId();

    void onMenuCreated(Menu menu);

    void onMenuItemClick(MenuItem item, int enablePosition);
}
