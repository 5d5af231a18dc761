package com.easy.stro.clean;

public final class ShuffleModeInvoker implements Dispatcher.Event {
    public final boolean shuffleEnabled;

    public ShuffleModeInvoker(boolean shuffleEnabled) {
        this.shuffleEnabled = shuffleEnabled;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerCore.Listener) listener).onShuffleModeEnabledChanged(this.shuffleEnabled);
    }
}
