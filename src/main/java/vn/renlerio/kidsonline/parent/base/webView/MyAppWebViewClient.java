/*
 * Reloads a page once after its first load error and leaves every link navigation to the WebView
 * itself.
 */
package vn.renlerio.kidsonline.parent.base.webView;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyAppWebViewClient extends WebViewClient {
    private boolean refreshed;

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (!refreshed) {
            view.loadUrl(failingUrl);
            // The flag is never reset, so only the first error seen by this client triggers a
            // reload and later errors are ignored.
            refreshed = true;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
