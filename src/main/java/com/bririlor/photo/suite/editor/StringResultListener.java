package com.bririlor.photo.suite.editor;

/**
 * Callback for a single string result. ImageDownloadTask passes it the saved file path.
 */
public interface StringResultListener{
/**
 * Called when a string result is received.
 *
 * @param str The string result.
 */
    void onResult(String str);
}
