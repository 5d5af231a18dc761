package com.easy.stro.clean;

import android.hardware.display.VirtualDisplay;

public final class VirtualDisplayCallback extends VirtualDisplay.Callback {

    @Override
    public final void onPaused() {
        MiscUtils.requireNonEmptyArgs(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final void onResumed() {
        MiscUtils.requireNonEmptyArgs(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final void onStopped() {
        MiscUtils.requireNonEmptyArgs(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
