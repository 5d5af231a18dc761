package com.oh.batterymonitor;

// Battery health callback (BatteryMonitorConnector.MonitorCallbackStub).
interface IMonitorCallback {
    void onHealthChanged(int health, int reason);
    void onPdChanged(int pd, int attachPd);
    void onCriticalLowChanged(int criticalLow, int defaultCriticalLow);
    void onStatusChanged(int status);
}
