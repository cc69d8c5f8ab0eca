// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics). The real
// package is not used: there is no crash-report server here. Log lines, the user id and custom keys
// are kept in memory and written to android.util.Log with each recorded exception.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects breadcrumbs (log lines, user id, custom keys) and reports non-fatal exceptions to
 * logcat under the tag "Crashlytics", each report carrying the breadcrumbs collected so far.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";

    /**
     * Only the most recent lines go with a report, as in a bounded crash log.
     */
    private static final int MAX_LOG_LINES = 64;

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Deque<String> logLines = new ArrayDeque<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        if (logLines.size() == MAX_LOG_LINES) {
            logLines.removeFirst();
        }
        logLines.addLast(message);
        Log.d(TAG, message);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    /**
     * Writes a non-fatal report: the exception with its stack trace, then the user id, the custom
     * keys and the kept log lines.
     */
    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null, nothing recorded");
            return;
        }
        StringBuilder report = new StringBuilder("Non-fatal exception");
        report.append("\nuser: ").append(userId);
        for (Map.Entry<String, String> key : customKeys.entrySet()) {
            report.append("\nkey ").append(key.getKey()).append(" = ").append(key.getValue());
        }
        for (String line : logLines) {
            report.append("\nlog: ").append(line);
        }
        Log.e(TAG, report.toString(), throwable);
    }
}
