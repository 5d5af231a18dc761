/*
 * Thread that runs the given task at maximum scheduling priority.
 */
package com.easy.stro.clean;

public final class PriorityThread extends Thread {
    public PriorityThread(Runnable task) {
        super(task);
        setPriority(Thread.MAX_PRIORITY);
    }
}
