/*
 * Handles a failed URL load by logging the URL and the error text, then completing the stored
 * callback with null so the caller still gets a result.
 */
package app.web.loader;

import app.core.ErrorListener;
import app.core.LoadError;
import app.util.Logger;

public final class UrlLoadFailureHandler implements ErrorListener {
    public final String url;
    public final LoadCallback callback;

    public UrlLoadFailureHandler(String url, LoadCallback callback) {
        this.url = url;
        this.callback = callback;

    }

    @Override
    public final void onError(LoadError loadError) {
        String str = this.url;
        String errorText = loadError.toString();
        // 21 covers the fixed prefix and the newline
        StringBuilder stringBuilder = new StringBuilder(((String.valueOf(str).length() + 21) + String.valueOf(errorText).length()));
        // With url "a" and error text "x", the message is "Failed to load URL: a", a newline, then
        // "x".
        stringBuilder.append("Failed to load URL: ").append(str).append("\n").append(errorText);
        Logger.logError(stringBuilder.toString());
        // Runs only after the error is logged.
        this.callback.onComplete(null);
    }
}
