/*
 * Callback with no arguments, used to ask for more items.
 */
package vn.renlerio.kidsonline.parent.utils.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
