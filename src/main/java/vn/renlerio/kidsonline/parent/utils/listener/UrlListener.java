/*
 * Single-method callback that receives a URL string to load.
 */
package vn.renlerio.kidsonline.parent.utils.listener;

public interface UrlListener {
    void onLoadUrl(String url);
}
