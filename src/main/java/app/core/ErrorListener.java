package app.core;

/**
 * Told when a load fails.
 */
public interface ErrorListener {
    void onError(LoadError loadError);
}
