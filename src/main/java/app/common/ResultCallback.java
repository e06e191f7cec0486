/*
 * Single-method callback that delivers one string result to its caller.
 */
package app.common;

public interface ResultCallback {
    void onResult(String result);
}
