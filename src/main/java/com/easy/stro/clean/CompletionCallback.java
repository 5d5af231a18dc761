/*
 * Callback with a single method, invoked when some piece of work has completed.
 */
package com.easy.stro.clean;

public interface CompletionCallback<S> {
    void onComplete();
}
