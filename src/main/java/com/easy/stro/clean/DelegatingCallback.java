/*
 * Implements PlacementAdStore.Callback by keeping the given forwarder in its public sink field.
 */
package com.easy.stro.clean;

public final class DelegatingCallback implements PlacementAdStore.Callback {
    public final CallbackSink sink;

    public DelegatingCallback(CallbackSink.Forwarder forwarder) {
        this.sink = forwarder;
    }
}
