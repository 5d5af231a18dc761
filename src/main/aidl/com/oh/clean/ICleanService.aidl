package com.oh.clean;

import com.oh.clean.ICleanListener;

// Served by CleanService (CleanBinder): scans the given path and reports each junk found.
interface ICleanService {
    void startScan(ICleanListener listener, String path);
}
