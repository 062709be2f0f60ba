package app.web.loader;

/**
 * Receives the result of a load; null means the load failed.
 */
public interface LoadCallback {
    void onComplete(Object result);
}
