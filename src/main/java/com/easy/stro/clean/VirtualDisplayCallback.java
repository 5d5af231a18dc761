/*
 * Passes each virtual display pause, resume and stop notification to the debug logger; no state is
 * kept and the display is not changed.
 */
package com.easy.stro.clean;

import android.hardware.display.VirtualDisplay;

public final class VirtualDisplayCallback extends VirtualDisplay.Callback {

    @Override
    public final void onPaused() {
        MiscUtils.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final void onResumed() {
        MiscUtils.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final void onStopped() {
        MiscUtils.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
