/*
 * Declares a stoppable host that exposes an id and name, an Android context and handler, network,
 * storage and settings objects, dimensions and an integer state.
 */
package com.easy.stro.clean;

import android.content.Context;
import android.os.Handler;

public interface ServiceHost {
    int getId();

    String getName();

    NetworkInfo getNetworkInfo();

    StorageInfo getStorage();

    Context getContext();

    Handler getHandler();

    RequestSettings getSettings();

    int getWidth();

    int getHeight();

    int getState();

    void stop();
}
