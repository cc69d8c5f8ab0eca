/*
 * Single-method callback with no arguments and no result, used as a load-more trigger.
 */
package vn.renlerio.kidsonline.parent.utils;

public interface OnLoadMoreListener {
    void onLoadMore();
}
