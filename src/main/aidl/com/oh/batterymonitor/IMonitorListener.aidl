package com.oh.batterymonitor;

// Listener registered with IMonitorManager.addListener (BatteryMonitor.listeners).
interface IMonitorListener {
    void onBatteryLevelChanged(int oldLevel, int newLevel);
    void onTemperatureChanged(int oldTemperature, int newTemperature);
    void onRemainingTimeChanged(int minutes);
    void onChargingChanged(boolean charging, int plugType);
    void onChargeStatusChanged(int oldStatus, int newStatus);
}
