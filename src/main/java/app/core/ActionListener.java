package app.core;

/**
 * Answer of the config check: onResult with the status and url the server sent, or onDone when
 * there is no usable answer.
 */
public interface ActionListener {
    void onResult(String status, String url);

    void onDone();
}
