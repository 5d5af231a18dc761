package com.easy.stro.clean;

import com.easy.stro.clean.RemoteStateListener;

// The smart-lock service (SmartServiceClient.service).
interface ISmartLockService {
    void registerListener(RemoteStateListener listener);
    void unregisterListener(RemoteStateListener listener);
    void start();
    void stop();
}
