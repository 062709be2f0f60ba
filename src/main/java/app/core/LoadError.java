package app.core;

/**
 * Why a load failed; toString() names the error and its message.
 */
public class LoadError extends Exception {
    public LoadError(String message) {
        super(message);
    }
}
