package app.core;

/**
 * Hands back a picked value: key is the stored key (e.g. the date key "2026/12/5"), text is what
 * the screen shows (e.g. "2026年12月5日").
 */
public interface ValueListener {
    void onResult(String key, String text);
}
