package com.oh.clean;

import com.oh.clean.data.AppJunkInfo;
import com.oh.clean.data.CleanError;

// Callback of ICleanService.startScan: one onSuccess per junk entry, onError when the scan fails.
interface ICleanListener {
    void onError(in CleanError error);
    void onSuccess(in AppJunkInfo junkInfo);
}
