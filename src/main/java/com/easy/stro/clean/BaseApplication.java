/*
 * Base Application that stores static handles to itself and its base context as soon as it is
 * attached. In onCreate it runs process-aware startup: a per-process WebView data directory, the
 * key-value store, a startup hook, analytics gated on a stored consent flag, and one SdkCore in
 * the main process. Subclasses supply getConfig, and its skipInit flag stops all of this startup.
 */
package com.easy.stro.clean;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.mmkv.MMKV;

@SuppressLint("StaticFieldLeak")
public abstract class BaseApplication extends Application {
    public static BaseApplication instance;
    public static Context appContext;
    public static BaseApplication application;

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // These fields are set in attachBaseContext, which runs before onCreate, so getContext and
        // the instance fields are filled before any startup code reads them.
        appContext = base;
        instance = this;
        application = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (getConfig().skipInit) return;
        // On Android P and later, each non-main process gets its own WebView data directory
        // suffix, because processes may not share one WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = ProcessNameUtil.getProcessName(this);
            if (!TextUtils.equals(getPackageName(), processName)) WebView.setDataDirectorySuffix(processName);
        }
        // The store's context must be set before MmkvStore.of is used below.
        MmkvStore.appContext = getApplicationContext();
        StartupHook.init();
        AnalyticsController.application = this;
        AnalyticsController.isMainProcess = TextUtils.equals(ProcessNameUtil.getProcessName(this), getPackageName());
        MmkvStore store = MmkvStore.of("framework_analytics");
        // Any failure while reading the flag leaves granted false, so analytics stays off.
        boolean granted = false;
        try {
            MMKV mmkv = store.mmkv;
            if (mmkv != null) granted = mmkv.getBoolean("IS_GRANTED", false);
        } catch (Throwable ignored) {
        }
        if (granted) AnalyticsController.init();
        // SdkCore is created only in the main process; the null check is repeated under the class
        // lock so concurrent callers create only one instance.
        if (TextUtils.equals(ProcessNameUtil.getProcessName(this), getPackageName()) && SdkCore.instance == null) {
            synchronized (SdkCore.class) {
                if (SdkCore.instance == null) SdkCore.instance = new SdkCore();
            }
        }
    }

    public abstract AppConfig getConfig();

    public static final class AppConfig {
        public boolean skipInit = false;
    }
}
