/*
 * Runnable that delivers one pair of state values to every listener in a set by calling
 * onStateChanged on each. A RemoteException from one listener is caught and printed, so the
 * remaining listeners are still called. Any other exception ends the loop.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import android.os.RemoteException;

import java.util.HashSet;
import java.util.Iterator;

public final class ListenerNotifier implements Runnable {
    public final HashSet listeners;
    public final int firstValue;
    public final int secondValue;

    @Override
    public final void run() {
        HashSet listeners = this.listeners;
        int firstValue = this.firstValue;
        int secondValue = this.secondValue;

        // A null set fails here, before any listener is called.
        Intrinsics.checkNotNullParameter(listeners, "$set");

        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            RemoteStateListener listener = (RemoteStateListener) next;
            try {
                listener.onStateChanged(firstValue, secondValue);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public ListenerNotifier(HashSet listeners, int firstValue, int secondValue) {
        this.listeners = listeners;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
