package com.easy.stro.clean;

// State listener registered with the smart-lock service (ListenerNotifier delivers the pairs).
interface RemoteStateListener {
    void onStateChanged(int oldState, int newState);
}
