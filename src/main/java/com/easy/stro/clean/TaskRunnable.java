/*
 * Runs one of many unrelated deferred jobs, chosen by the integer id given at construction,
 * against the object passed with it. Each case casts that object to the type its id expects, so a
 * mismatched pair fails with a ClassCastException. Ids 0 to 4 and 9 to 20 have their own cases;
 * any other id, 5 to 8 included, runs a storage scan. Some cases block on a queue, a child
 * process, a network call or a native scan, while others only touch views, animators, a
 * notification or a broadcast, so the thread each id is posted to matters.
 */
package com.easy.stro.clean;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.components.StatusProvider;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.oh.app.R;
import com.oh.app.modules.battery.view.IconToBubbleView;
import com.oh.app.modules.downloadcleaner.DownloadCleanerActivity;
import com.oh.app.modules.junkclean.JunkCleanCleanActivity;
import com.oh.app.modules.junkclean.view.CleaningView;
import com.oh.app.modules.newstorageclean.itemList.LargeFileListActivity;
import com.oh.app.modules.recommend.RatingStarView;
import com.oh.app.modules.wifimanager.WifiManagerActivity;
import com.oh.app.modules.wifimanager.WifiManagerSpeedTestActivity;
import com.oh.clean.NativeUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the case in run(). It is fixed at construction, so one instance always runs the same
     * job.
     */
    public final int targetMethod;

    /**
     * Receiver of the job; its runtime type must match what the case for targetMethod casts it to.
     */
    public final Object targetObject;

    public TaskRunnable(Object targetObject, int targetMethod) {
        this.targetMethod = targetMethod;
        this.targetObject = targetObject;
    }

    // The id picks which deferred task runs against the wrapped target.
    @Override
    public final void run() {
        // Each case returns or throws on its own; none falls through into the next.
        switch (this.targetMethod) {
            case 20:
                AsyncTaskPool pool = (AsyncTaskPool) this.targetObject;
                Intrinsics.checkNotNullParameter(pool, "this$0");
                while (true) {
                    Object tmpResult;
                    try {
                        // Results are taken until the pool's lock object itself comes out of the
                        // queue. That object serves only as an end marker and is never passed to
                        // onResult.
                        while ((tmpResult = pool.resultQueue.take()) != pool.lock) {
                            pool.onResult(tmpResult);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        continue;
                    }
                    // After the marker, onResult(null) tells the pool no more results follow. Only
                    // then is the active count lowered, so it never drops while results are still
                    // being handed over.
                    pool.onResult(null);
                    pool.activeCount.decrementAndGet();
                    break;
                }
                return;
            case 19:
                LongHolder startTimer = (LongHolder) this.targetObject;
                PackageManager packageManager = AppIconHelper.packageManager;
                Intrinsics.checkNotNullParameter(startTimer, "$start");
                try {
                    startTimer.startTime = System.currentTimeMillis();
                    // The app values are copied into a new ArrayList first, so the parallel
                    // collection works on a snapshot rather than on the live map view. Its result
                    // is merged into iconCache.
                    AppIconHelper.iconCache.putAll(ConfigMapUtils.collectPackageMapParallel(
                            AppIconHelper.packageManager, new ArrayList(AppIconHelper.loadedApps.values())));
                    Intrinsics.stringPlus("init() start BB time = ", System.currentTimeMillis() - startTimer.startTime);

                } catch (Exception e) {
                    // Any failure is printed and then the thread's interrupt flag is set.
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                } finally {
                    // Counted down in finally, so threads waiting on loadLatch are released
                    // whether the icon load succeeds or fails.
                    AppIconHelper.loadLatch.countDown();
                }
                return;
            case 18:
                WifiManagerSpeedTestActivity wifiManagerSpeedTestActivity = (WifiManagerSpeedTestActivity) this.targetObject;
                int speedTestState = WifiManagerSpeedTestActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(wifiManagerSpeedTestActivity, "this$0");
                WifiManagerSpeedTestActivity.PingLatencyCallback listener =
                        new WifiManagerSpeedTestActivity.PingLatencyCallback(wifiManagerSpeedTestActivity);

                try {

                    // Runs three pings to the host given by DeviceUtils and reads the output line
                    // by line, blocking until the process output ends.
                    Process process = Runtime.getRuntime()
                            .exec("ping -c 3 " + DeviceUtils.pingHost());
                    try (BufferedReader bufferedReader = new BufferedReader(new
                            InputStreamReader(process.
                                    getInputStream()))) {
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                // Reaching the end of output returns from run(), but the finally
                                // below still destroys the process and try-with-resources closes
                                // the reader.
                                return;
                            }
                            // Only the summary line holds "avg". For "rtt min/avg/max/mdev =
                            // 12.3/45.6/78.9/1.2 ms", the first '/' after '=' puts start at
                            // "45.6", and cutting at the next '.' gives "45", which is reported as
                            // 45.
                            if (StringUtils.contains(line, "avg", false)) {
                                int start = StringUtils.indexOf(line, "/", StringUtils.indexOf(line, "=", 0, false, 6), false, 4) + 1;

                                String average = line.substring(start, StringUtils.indexOf(line, ".", start, false, 4));
                                Intrinsics.checkNotNullExpressionValue(average, "this as java.lang.String\u2026ing(startIndex, endIndex)");

                                // Only the integer part is passed on. A slice that is not a plain
                                // integer makes parseInt throw; the outer catch swallows every
                                // Throwable, so the listener is then simply not called.
                                listener.invoke((long) Integer.parseInt(average));
                            }
                        }
                    } finally {
                        process.destroy();
                    }
                } catch (Throwable ignored) {
                }
                return;
            case 17:
                WifiManagerActivity wifiManagerActivity = (WifiManagerActivity) this.targetObject;
                int wifiManagerState = WifiManagerActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(wifiManagerActivity, "this$0");
                WifiManagerBinding wifiManagerBinding = wifiManagerActivity.binding;
                // Every read of binding is null-checked separately. Any null drops out of the
                // nested ifs to the uninitialized-property throw at the end of this case.
                if (wifiManagerBinding != null) {
                    LinearLayout linearLayout = wifiManagerBinding.llTrademark;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llTrademark");
                    // Only direct TextView children of the trademark row are recolored; nested
                    // views keep their color.
                    Iterator<View> children = ViewGroupKt.getChildren(linearLayout).iterator();
                    while (children.hasNext()) {
                        View child = children.next();
                        if (child instanceof TextView) {
                            ((TextView) child)
                                    .setTextColor(ContextCompat.getColor(wifiManagerActivity, com.oh.app.common.R.color.white_color));
                        }
                    }
                    WifiManagerBinding wifiManagerBinding2 = wifiManagerActivity.binding;
                    if (wifiManagerBinding2 != null) {
                        wifiManagerBinding2.toolbar.setNavigationIcon(ResourcesCompat.getDrawable(wifiManagerActivity.getResources(),
                                com.oh.app.common.R.drawable.svg_toolbar_back_white, wifiManagerActivity.getTheme()));
                        WifiManagerBinding wifiManagerBinding3 = wifiManagerActivity.binding;
                        if (wifiManagerBinding3 != null) {
                            // The offset is the trademark row's bottom plus 80dp. With a
                            // contentView bottom of 1800px, a trademark bottom of 400px and 80dp =
                            // 240px, bottom becomes 1800 - 640 = 1160, and both views move up
                            // 1160px.
                            float intDpToPxFloat =
                                    ((float) wifiManagerBinding3.llTrademark.getBottom()) +
                                            BitmapUtil.dpToPx(80f);
                            WifiManagerBinding wifiManagerBinding4 = wifiManagerActivity.binding;
                            if (wifiManagerBinding4 != null) {

                                float bottom = ((float) wifiManagerBinding4.contentView.getBottom()) - intDpToPxFloat;
                                WifiManagerBinding wifiManagerBinding5 = wifiManagerActivity.binding;
                                if (wifiManagerBinding5 != null) {
                                    // scanView and contentView get the same translation and the
                                    // same 350ms duration, so they slide up together.
                                    ObjectAnimator.ofFloat(wifiManagerBinding5.scanView, "translationY",
                                            -bottom).setDuration(350L).start();
                                    WifiManagerBinding wifiManagerBinding6 = wifiManagerActivity
                                            .binding;
                                    if (wifiManagerBinding6 != null) {

                                        ObjectAnimator.ofFloat(wifiManagerBinding6.contentView, "translationY",
                                                -bottom).setDuration(350L).start();
                                        WifiDevicesItem wifiDevicesItem =
                                                new WifiDevicesItem(wifiManagerActivity);
                                        wifiDevicesItem.expanded = true;
                                        String model = Build.MODEL;
                                        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                                        String localIp = null;
                                        // Walks every interface and keeps the last non-loopback
                                        // IPv4 address seen, so with several interfaces the one
                                        // enumerated last wins. Any failure, or no match, leaves
                                        // localIp null.
                                        try {
                                            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                                            while (networkInterfaces.hasMoreElements()) {
                                                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                                                while (inetAddresses.hasMoreElements()) {
                                                    InetAddress address = inetAddresses.nextElement();
                                                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                                        localIp = address.getHostAddress();
                                                    }
                                                }
                                            }
                                        } catch (Throwable ignored) {
                                        }
                                        String ipAddress = localIp;
                                        // Without an address, the entry shows a fixed fallback
                                        // text instead of null.
                                        if (ipAddress == null) {
                                            ipAddress = "\u672a\u77e5";
                                        }
                                        // The device itself is added first, flagged true, with
                                        // order value 2.
                                        wifiDevicesItem.items.add(new WifiDeviceSubItem(model, ipAddress, true, 2));
                                        CopyOnWriteArrayList<WifiDevice> deviceInfoList = DeviceUtils.devices;

                                        int size = deviceInfoList.size();

                                        // Every other known device shares one order value, the
                                        // list size plus 2; with 3 devices each gets 5.
                                        int deviceOrder = size + 2;

                                        for (WifiDevice device : deviceInfoList) {
                                            WifiDeviceSubItem deviceSubItem =
                                                    new WifiDeviceSubItem(device.getDeviceName(), device.getIp(), false, deviceOrder);
                                            wifiDevicesItem.items.add(deviceSubItem);
                                        }
                                        WifiSecurityItem wifiSecurityItem = new WifiSecurityItem(wifiManagerActivity);
                                        wifiSecurityItem.expanded = true;
                                        String[] stringArray =
                                                wifiManagerActivity.getResources().getStringArray(R.array.wifi_manager_security_items);
                                        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray\u2026i_manager_security_items)");
                                        // All security rows share deviceOrder + 1 + the number of
                                        // security strings; with deviceOrder 5 and 4 strings that
                                        // is 10.
                                        int length = deviceOrder + 1 + stringArray.length;
                                        for (String item : stringArray) {
                                            Intrinsics.checkNotNullExpressionValue(item, "item");
                                            wifiSecurityItem.items.add(new WifiSecuritySubItem(item, length));
                                        }
                                        WifiDetailItem wifiDetailItem = new WifiDetailItem(wifiManagerActivity);
                                        wifiDetailItem.expanded = true;
                                        String nameLabel = wifiManagerActivity.getString(R.string.wifi_manager_detail_name);
                                        Intrinsics.checkNotNullExpressionValue(nameLabel, "getString(R.string.wifi_manager_detail_name)");

                                        DeviceUtils deviceUtils2 = DeviceUtils.INSTANCE;
                                        wifiDetailItem.items.add(new WifiDetailSubItem(nameLabel, DeviceUtils.getSsid()));
                                        String signalLabel = wifiManagerActivity.getString(R.string.wifi_manager_signal);
                                        Intrinsics.checkNotNullExpressionValue(signalLabel, "getString(R.string.wifi_manager_signal)");
                                        WifiManager wifiManager = DeviceUtils.wifiManager;
                                        // calculateSignalLevel with 101 levels maps the RSSI onto
                                        // 0..100, so the level reads directly as a percentage.
                                        wifiDetailItem.items.add(new WifiDetailSubItem(signalLabel, WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(),
                                                101) + "%"));
                                        String encryptionLabel = wifiManagerActivity.getString(R.string.wifi_manager_encryption);
                                        Intrinsics.checkNotNullExpressionValue(encryptionLabel, "getString(R.string.wifi_manager_encryption)");
                                        String encryption = "";
                                        wifiManager.getConnectionInfo();
                                        // Looks for the saved configuration whose SSID equals the
                                        // current connection's SSID and labels its key management.
                                        // WPA_PSK gives PSK; WPA_EAP or IEEE8021X gives EAP.
                                        // Otherwise a first WEP key gives WEP, and no WEP key
                                        // gives NONE. With no match, the label stays empty.
                                        Iterator<WifiConfiguration> configs = wifiManager.getConfiguredNetworks().iterator();
                                        while (true) {
                                            if (configs.hasNext()) {
                                                WifiConfiguration config = configs.next();
                                                if (Intrinsics.areEqual(DeviceUtils.wifiManager.getConnectionInfo().getSSID(), config.SSID)) {
                                                    if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                                                        encryption = "PSK";
                                                    } else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
                                                        encryption = "EAP";
                                                    } else {
                                                        encryption = config.wepKeys[0] != null ? "WEP" : "NONE";
                                                    }
                                                    // The first matching configuration decides; later
                                                    // ones with the same SSID are ignored.
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                        wifiDetailItem.items.add(new WifiDetailSubItem(encryptionLabel, encryption));
                                        String maxSpeedLabel = wifiManagerActivity.getString(R.string.wifi_manager_max_speed);
                                        Intrinsics.checkNotNullExpressionValue(maxSpeedLabel, "getString(R.string.wifi_manager_max_speed)");
                                        wifiDetailItem.items.add(new WifiDetailSubItem(maxSpeedLabel,
                                                DeviceUtils.wifiManager.getConnectionInfo().getLinkSpeed() + "Mbps"));
                                        WifiFooterItem footerItem = new WifiFooterItem();
                                        // Sections are appended in display order, header first and
                                        // footer last, before the adapter receives the whole list
                                        // and loading is cleared.
                                        wifiManagerActivity.items.add(new WifiHeaderItem(wifiManagerActivity));
                                        wifiManagerActivity.items.add(wifiDevicesItem);
                                        wifiManagerActivity.items.add(wifiSecurityItem);
                                        wifiManagerActivity.items.add(wifiDetailItem);
                                        wifiManagerActivity.items.add(footerItem);
                                        wifiManagerActivity.adapter.updateDataSet(wifiManagerActivity.items, false);
                                        wifiManagerActivity.loading = false;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when binding was null at one of the checks above. The helper
                // throws, so the following throw null is never reached.
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            case 16:
                okhttp3.Call call = (okhttp3.Call) this.targetObject;
                DeviceUtils deviceUtilsInstance = DeviceUtils.INSTANCE;
                Intrinsics.checkNotNullParameter(call, "$call");
                try {
                    // The call executes synchronously and blocks this thread until the response
                    // arrives.
                    okhttp3.Response response = call.execute();
                    try {
                        if (response.isSuccessful()) {
                            okhttp3.ResponseBody body = response.body();
                            if (body != null) {
                                // The body is read fully into a string whose text is not used.
                                body.string();
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable error) {
                        // On failure, the response is closed with the error recorded as suppressed
                        // and the error is rethrown to the outer catch. On success, it is closed
                        // with no error.
                        ConfigMapUtils.closeWithSuppression(response, error);
                        throw error;
                    }
                    ConfigMapUtils.closeWithSuppression(response, null);
                } catch (Throwable error) {
                    // Every failure, including the rethrown one, ends here without being reported.
                    error.getMessage();
                }
                return;
            case 15:
                RatingStarView starView = (RatingStarView) this.targetObject;
                int ratingStarValue = RatingDialog.DEFAULT_VALUE;
                // Starts the star animation, then attaches a listener built on the same view to
                // receive the animation's lifecycle events.
                starView.binding.animationView.playAnimation();
                LottieAnimationView lottieAnimationView = starView.binding.animationView;
                RatingStarHideListener hideListener = new RatingStarHideListener(starView);
                lottieAnimationView.addAnimatorListener(hideListener);
                return;
            case 14:
                LargeFileListActivity largeFileListActivity = (LargeFileListActivity) this.targetObject;
                int sortOrder = LargeFileListActivity.DEFAULT_SORT_ORDER;
                Intrinsics.checkNotNullParameter(largeFileListActivity, "this$0");
                LargeFileBinding largeFileBinding = largeFileListActivity.binding;
                if (largeFileBinding != null) {
                    RecyclerView.LayoutManager layoutManager = largeFileBinding.rvItems.getLayoutManager();
                    if (layoutManager != null) {

                        // Walks rows from position 0 upward and stops at the first position with
                        // no laid-out view, so only the leading run of bound rows slides.
                        int position = 0;
                        for (View child = layoutManager.findViewByPosition(0); child != null; child =
                                layoutManager.findViewByPosition(position)) {
                            long index = position;
                            // Each row slides left by its own width. Duration is 600 - 140*index,
                            // floored at 100, and start delay is 220*index. Row 0 runs 600ms from
                            // 0, row 2 runs 320ms from 440ms, and row 4 gets 40 clamped to 100ms
                            // from 880ms.
                            long duration = ((long) 600) - (((long) 140) * index);
                            ViewPropertyAnimatorCompat animator = ViewCompat.animate(child);

                            animator.

                                    translationX(-((float) child.getWidth())).setDuration(duration > 100 ? duration : 100).setStartDelay(index * ((long) 220)).setInterpolator(new DecelerateInterpolatorHolder()).start();
                            position++;
                        }
                        return;
                    }
                    // A missing layout manager ends the case quietly; only a null binding throws.
                    return;
                }
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            case 13:
                JunkCleanCleanActivity junkCleanCleanActivity = (JunkCleanCleanActivity) this.targetObject;
                int junkCleanState = JunkCleanCleanActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(junkCleanCleanActivity, "this$0");
                CleanActivityBinding junkCleanCleanActivityBinding = junkCleanCleanActivity.binding;
                if (junkCleanCleanActivityBinding != null) {
                    UnitFunction unitFunction = UnitFunction.INSTANCE;
                    CleaningView cleaningView = junkCleanCleanActivityBinding.cleaningView;

                    // getClass() dereferences cleaningView, so a null view fails here with a
                    // NullPointerException.
                    cleaningView.getClass();

                    Intrinsics.checkNotNullParameter(unitFunction, "onEnd");
                    float strokeWidth = cleaningView.progressPaint.getStrokeWidth();
                    // Scales from 1.0 to 2.2 over 400ms. The stroke width read before starting is
                    // handed to the update listener, and UnitFunction.INSTANCE is wrapped as the
                    // end action.
                    ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0f, 2.2f});
                    animator.setDuration(400);
                    animator.addUpdateListener(new CleaningAnimatorUpdater(cleaningView, strokeWidth, 0));
                    animator.addListener(new AnimatorEndAction(unitFunction));
                    animator.start();
                    return;
                }
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            case 12:
                DownloadCleanerActivity downloadCleanerActivity = (DownloadCleanerActivity) this.targetObject;
                int initialState = DownloadCleanerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(downloadCleanerActivity, "this$0");
                RefreshSelectionAction refreshSelectionAction = new RefreshSelectionAction(downloadCleanerActivity);

                // One grouped list is built per filter, all sharing the pager and the
                // selection-refresh action: every item, then type 1, type 2, types 5 or 6, and
                // type 4.
                ViewPager viewPager = (ViewPager) downloadCleanerActivity.findViewById(R.id.view_pager);

                downloadCleanerActivity.recyclerOther = DownloadCleanerActivity.createGroupedList(downloadCleanerActivity, viewPager, refreshSelectionAction, downloadCleanerActivity.downloadItems);
                ArrayList allItemsForTypeOne = downloadCleanerActivity.downloadItems;
                ArrayList typeOneItems = new ArrayList();
                for (Object item : allItemsForTypeOne) {
                    // The char/0 expression is only the equality test; items with type 1 go into
                    // this list.
                    if ((((DownloadFileItem) item).info.type == 1 ? (char) 1 : 0) != 0) {
                        typeOneItems.add(item);
                    }
                }
                downloadCleanerActivity.recyclerTypeOne = DownloadCleanerActivity.createGroupedList(downloadCleanerActivity, viewPager, refreshSelectionAction, typeOneItems);
                ArrayList allItemsForTypeTwo = downloadCleanerActivity.downloadItems;
                ArrayList typeTwoItems = new ArrayList();
                for (Object item : allItemsForTypeTwo) {
                    if ((((DownloadFileItem) item).info.type == 2 ? (char) 1 : 0) != 0) {
                        typeTwoItems.add(item);
                    }
                }
                downloadCleanerActivity.recyclerTypeTwo = DownloadCleanerActivity.createGroupedList(downloadCleanerActivity, viewPager, refreshSelectionAction, typeTwoItems);
                ArrayList allItemsForTypeFive = downloadCleanerActivity.downloadItems;
                ArrayList typeFiveItems = new ArrayList();
                for (Object item : allItemsForTypeFive) {
                    int type = ((DownloadFileItem) item).info.type;
                    // Types 5 and 6 are merged into one list.
                    if ((type == 6 || type == 5 ? (char) 1 : 0) != 0) {
                        typeFiveItems.add(item);
                    }
                }
                downloadCleanerActivity.recyclerTypeFive = DownloadCleanerActivity.createGroupedList(downloadCleanerActivity, viewPager, refreshSelectionAction, typeFiveItems);
                ArrayList allItemsForTypeFour = downloadCleanerActivity.downloadItems;
                ArrayList typeFourItems = new ArrayList();
                for (Object item : allItemsForTypeFour) {
                    if ((((DownloadFileItem) item).info.type == 4 ? (char) 1 : 0) != 0) {
                        typeFourItems.add(item);
                    }
                }
                downloadCleanerActivity.recyclerTypeFour = DownloadCleanerActivity.createGroupedList(downloadCleanerActivity, viewPager, refreshSelectionAction, typeFourItems);
                ArrayList<View> pageViews = downloadCleanerActivity.addedViews;
                // The pager shows addedViews as given. The tab labels below are set by position
                // only, so they match their pages only while that list keeps the order in which
                // the grouped lists were built.
                viewPager.setAdapter(new ViewListPagerAdapter(pageViews));
                TabLayout tabLayout = (TabLayout) downloadCleanerActivity.findViewById(R.id.tab_layout);
                tabLayout.setTabTextColors(ContextCompat.getColor(tabLayout.getContext(), R.color.text_color_secondary), ContextCompat.getColor(tabLayout.getContext(),
                        R.color.primary_color));
                // setupWithViewPager creates the tabs from the adapter, so the labels must be set
                // after it or they would be replaced.
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(tabLayout.getContext(),
                        R.color.primary_color));
                int tabCount = tabLayout.getTabCount();
                if (tabCount > 0) {
                    for (int tabIndex = 0; tabIndex < tabCount; tabIndex++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
                        if (tab != null) {
                            // Positions 0 to 4 get All Files, APKs, Archives, Media and Documents;
                            // any tab past index 4 keeps its adapter title.
                            if (tabIndex != 0) {
                                if (tabIndex != 1) {
                                    if (tabIndex != 2) {
                                        if (tabIndex != 3) {
                                            if (tabIndex == 4) {
                                                tab.setText("Documents");
                                            }
                                        } else {
                                            tab.setText("Media");
                                        }
                                    } else {
                                        tab.setText("Archives");
                                    }
                                } else {
                                    tab.setText("APKs");
                                }
                            } else {
                                tab.setText("All Files");
                            }
                        }
                    }
                    return;
                }
                return;
            case 11:
                IconToBubbleView iconToBubbleView = (IconToBubbleView) this.targetObject;
                Intrinsics.checkNotNullParameter(iconToBubbleView, "this$0");
                int unset = IconToBubbleView.UNSET;
                iconToBubbleView.showCurrentGroup();
                return;
            case 10:
                LoadedAd loadedAd = (LoadedAd) this.targetObject;
                Handler handler = LoadedAd.handler;
                Intrinsics.checkNotNullParameter(loadedAd, "this$0");
                // done is set before the callback runs, so a later run of this job, or a
                // re-entrant one from inside the callback, does not call it again. A null callback
                // still marks the ad done.
                boolean wasDone = loadedAd.done;
                loadedAd.done = true;
                if (!wasDone) {
                    Function1 callback = loadedAd.callback;
                    if (callback != null) {
                        callback.invoke(loadedAd);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                Function1 attributionCallback = (Function1) this.targetObject;
                Intrinsics.checkNotNullParameter(attributionCallback, "$onAttributeCallback");
                try {
                    // Reads the current attribution. When none is available yet, nothing is
                    // reported and the callback is not invoked by this case.
                    AdjustAttribution attribution = Adjust.getAttribution();
                    if (attribution != null) {
                        MiscUtils.reportAdjustAttribution(attribution, false, attributionCallback);
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    // Any failure is dropped; the string from toString() is not used.
                    error.toString();
                    return;
                }
            case 4:
                com.chartboost.sdk.impl.z5.a((com.chartboost.sdk.impl.z5) this.targetObject);


                return;
            case 3:
                ForegroundService foregroundService = (ForegroundService) this.targetObject;


                String serviceTag = ForegroundService.TAG;


                Intrinsics.checkNotNullParameter(foregroundService, StringCodec.decode(""));


                // The service name comes from a decoded constant. A null manager means the service
                // only leaves the foreground state.
                NotificationManager notificationManager = (NotificationManager) foregroundService.getSystemService(StringCodec.decode(""));


                if (notificationManager == null) {


                    foregroundService.stopForeground(true);


                } else {


                    // From API 29, the foreground state is left only when notifications are
                    // enabled for the app; with them disabled, the service stays in the
                    // foreground.
                    if (Build.VERSION.SDK_INT >= 29) {


                        if (NotificationManagerCompat.from(foregroundService).areNotificationsEnabled()) {


                            foregroundService.stopForeground(true);


                        }


                    } else {


                        // Below API 29, the channel is deleted instead, and stopForeground runs
                        // only when that deletion throws. Notification channels first exist in API
                        // 26, so on older releases the call fails and lands in the catch.
                        try {


                            notificationManager.deleteNotificationChannel(foregroundService.channelId);


                        } catch (Throwable error) {


                            ConfigMapUtils.appendErrorLog("", new StringBuilder(), error, ForegroundService.TAG);


                            foregroundService.stopForeground(true);


                        }


                    }


                    // With a manager present, every pending callback and message on the service
                    // handler is removed; the null-manager path leaves them queued.
                    foregroundService.handler.removeCallbacksAndMessages(null);


                }


                return;
            case 2:
                Context context = (Context) this.targetObject;


                String tag = StatusProvider.LOG_TAG;


                try {


                    String packageName = context.getPackageName();


                    Intent intent = new Intent();


                    // The action and the URI prefix and suffix all come from decoded constants,
                    // with the package name placed between prefix and suffix.
                    intent.setAction(StringCodec.decode(""));


                    intent.setData(Uri.parse(StringCodec.decode("") + packageName + StringCodec.decode("")));


                    intent.setFlags(65536);


                    // Sent as a sticky broadcast, so the intent is kept and also delivered to
                    // receivers registered later. Any failure is logged rather than thrown.
                    context.sendStickyBroadcast(intent);


                } catch (Throwable error) {


                    CrashReporter.logError("", error, StatusProvider.LOG_TAG);


                }


                return;
            // ContentLoadingProgressBar may postpone the hide when the bar has been visible only
            // briefly.
            case 1:
                ((ContentLoadingProgressBar) this.targetObject).hide();


                return;
            case 0:
                ((Toolbar) this.targetObject).invalidate();


                return;
            default:
                // Ids with no case of their own, 5 to 8 and any other, run the external-storage
                // scan.
                StorageScanTask task = (StorageScanTask) this.targetObject;
                Intrinsics.checkNotNullParameter(task, "this$0");

                long currentTimeMillis = System.currentTimeMillis();
                // The single-element array is shared with the scan callback, so a total it stores
                // is readable here after the scan.
                long[] totalSize = {0};
                NativeUtils nativeUtils = NativeUtils.instance;
                String path = Environment.getExternalStorageDirectory().getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getExternalStorageDirectory().path");
                // The handle is stored on the task before starting. The same handle goes to
                // startScanSpace and then to cancelScanSpace, which runs as soon as start returns.
                task.scanHandle = nativeUtils.createScanSpace(path);
                nativeUtils.startScanSpace(task.scanHandle, new ScanProgressCallback(totalSize, task));
                nativeUtils.cancelScanSpace(task.scanHandle);
                Intrinsics.stringPlus("scanInner(), total = ", Formatter.formatFileSize(task.context, totalSize[0]));
                Intrinsics.stringPlus("scanInner(), duration = ", System.currentTimeMillis() - currentTimeMillis);
                // The listener is told the scan finished whatever the callback collected.
                task.listener.finish();
        }
    }
}
