/*
 * Writes error messages to Android's log under the fixed tag Logger.
 */
package app.util;

import android.util.Log;

public final class Logger {
    public static final String TAG = "Logger";

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
