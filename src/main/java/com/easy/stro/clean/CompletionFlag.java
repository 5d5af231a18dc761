/*
 * One-shot latch: only the first tryComplete returns true and wakes waiters.
 */
package com.easy.stro.clean;

public final class CompletionFlag {

    public boolean done;
    public final synchronized boolean tryComplete() {
        if (done) {
            return false;
        }
        done = true;
        notifyAll();
        return true;
    }
}
