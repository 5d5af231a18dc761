package com.oh.clean;

import com.oh.clean.data.AppJunkInfo;

// Client callback of a junk rule scan run in the scan service (Registry.junkListeners).
interface IAppJunkListener {
    void onStart();
    void onJunkFound(in AppJunkInfo junkInfo);
    void onComplete();
}
