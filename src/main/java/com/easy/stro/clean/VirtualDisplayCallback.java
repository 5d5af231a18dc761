package com.easy.stro.clean;

import android.hardware.display.VirtualDisplay;

public final class VirtualDisplayCallback extends VirtualDisplay.Callback {

    @Override
    public final void onPaused() {
        AppUtils2.requireNonEmptyArgs(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final void onResumed() {
        AppUtils2.requireNonEmptyArgs(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final void onStopped() {
        AppUtils2.requireNonEmptyArgs(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
