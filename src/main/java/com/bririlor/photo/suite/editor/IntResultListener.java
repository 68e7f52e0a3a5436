package com.bririlor.photo.suite.editor;

/**
 * Callback for a single integer result.
 */
public interface IntResultListener{
/**
 * Called when an integer is received.
 *
 * @param result The integer result.
 */
    void onResult(int result);
}
