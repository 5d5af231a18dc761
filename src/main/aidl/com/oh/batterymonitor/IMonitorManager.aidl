package com.oh.batterymonitor;

// Served by BatteryMonitor through MonitorProvider (EXTRA_KEY_BINDER).
interface IMonitorManager {
    int getBatteryLevel();
    void addListener(IBinder listener);
    void removeListener(IBinder listener);
    boolean isCharging();
    void start();
    void stop();
}
