// Stand-in for the Tiny image compression library (com.zxy.tiny), which no package registry serves.
// Written from this app's callers only; it has just the members the app calls.
package com.zxy.tiny.callback;

/**
 * Answer of a compression: isSuccess tells whether a new file was written, outfile is its path
 * (null on failure).
 */
public interface FileCallback {
    void callback(boolean isSuccess, String outfile);
}
