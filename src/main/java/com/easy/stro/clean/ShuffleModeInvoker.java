/*
 * Listener event that passes a fixed shuffle flag to each listener it is invoked on.
 */
package com.easy.stro.clean;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ShuffleModeInvoker implements ListenerSet.Event {
    public final boolean shuffleEnabled;

    public ShuffleModeInvoker(boolean shuffleEnabled) {
        this.shuffleEnabled = shuffleEnabled;
    }

    /**
     * Listeners must be Player.Listener instances, or the cast throws.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onShuffleModeEnabledChanged(this.shuffleEnabled);
    }
}
