package vn.renlerio.kidsonline.parent.data.network.api;

import android.content.Context;

import vn.renlerio.kidsonline.parent.data.network.StatusCode;

/**
 * A failed call, carrying the server's status; its message is that status' text.
 */
public class NetworkException extends Exception {

    private final StatusCode statusCode;

    public NetworkException(StatusCode statusCode) {
        super(statusCode.name());
        this.statusCode = statusCode;
    }

    public String getMessage(Context context) {
        return context.getString(statusCode.getStringRes());
    }
}
