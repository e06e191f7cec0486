package app.core;

/**
 * Tells the caller that something has finished.
 */
public interface Callback {
    void onDone();
}
