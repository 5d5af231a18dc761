/*
 * Runs one deferred job on a stored target, with the integer type choosing both the job and the
 * class the target is cast to. The jobs range from short view and screen work, such as slide and
 * scan animations, the done-page launch and a line drawn onto a bitmap, to blocking work: the
 * network speed sample sleeps for eight seconds, and the icon load fills a shared cache. The speed
 * sample hands its latch to a completion callback, and the icon load counts down a shared latch.
 * Type values without a case do nothing. Any throwable from a job, checked ones included, leaves
 * run() unchanged through rethrow.
 */
package com.easy.stro.clean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Canvas;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oh.app.R;
import com.oh.app.guide.GuideActivity;
import com.oh.app.main.MainActivity;
import com.oh.app.modules.clipboard.ClipboardManagerActivity;
import com.oh.app.modules.donepage.DonePageActivity;
import com.oh.app.modules.externalalert.ExternalAlertActivity;
import com.oh.app.modules.junkclean.JunkCleanCleanActivity;
import com.oh.app.modules.smartlocker.view.SlideFlashView;
import com.oh.app.modules.wifimanager.WifiManagerActivity;
import com.oh.app.modules.wifimanager.view.NetworkStabilityView;
import com.oh.app.modules.wifimanager.view.ScanView;
import com.oh.clean.NativeUtils;
import com.oh.clean.data.FileTypeInfo;

import java.io.File;

import kotlin.collections.CollectionsKt;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several deferred tasks on the given target, selected by type.
 */
public final class SingleTargetRunnable implements Runnable {
    /**
     * Selects the case in run(). Values 2, 3 and 6 to 21 have cases; any other value makes run() a
     * no-op.
     */
    public final int type;

    /**
     * Cast inside run() to the class that the chosen case expects. A mismatched target and type
     * fail only when run() executes, as a ClassCastException thrown out of it.
     */
    public final Object target;

    /**
     * The arguments come target first and type second, the reverse of the field order.
     */
    public SingleTargetRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // The whole switch sits in one try, so every throwable reaches rethrow, including the
        // InterruptedException that Thread.sleep can throw in case 17.
        try {
            switch (type) {
                case 2: {
                    com.chartboost.sdk.impl.j1.a((com.chartboost.sdk.impl.j1) target);
                    break;
                }
                case 3: {
                    // MediaCodec.start requires a codec that is already configured; otherwise it
                    // throws, and the exception is rethrown from run().
                    MediaCodec codec = (MediaCodec) target;
                    codec.start();
                    break;
                }
                case 6: {
                    Function1 onReferrerFinished = (Function1) target;
                    Intrinsics.checkNotNullParameter(onReferrerFinished, "$onReferrerFinished");
                    // The shared flag is checked and then set before the callback is invoked. A
                    // later run of this case therefore sees the referrer as reported and does not
                    // invoke TRUE a second time.
                    if(!MiscUtils.referrerReported) {
                        MiscUtils.referrerReported = true;
                        onReferrerFinished.invoke(Boolean.TRUE);
                    }
                    break;
                }
                case 7: {
                    AdLoader loader = (AdLoader) target;
                    Intrinsics.checkNotNullParameter(loader, "this$0");
                    int status;
                    // Acts as a timeout. Only a loader still in state 1 is destroyed and then
                    // failed with status 3 and a timeout result; in any other state this run
                    // changes nothing.
                    if(loader.state == 1) {
                        status = 3;
                        loader.destroy();
                        StatusResult result = new StatusResult(13002, "timeout");
                        loader.fail(status, result);
                    }
                    break;
                }
                case 8: {
                    Function0 initializer = (Function0) target;
                    Intrinsics.checkNotNullParameter(initializer, "$tmp0");
                    // Runs the deferred function on this thread; its result is discarded.
                    initializer.invoke();
                    break;
                }
                case 9: {
                    GuideActivity activity = (GuideActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.advance();
                    break;
                }
                case 10: {
                    MainActivity mainActivity = (MainActivity) target;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    // The widget pin prompt is skipped while consent still has to be requested. It
                    // is also skipped below API 26, which lacks the pin request API.
                    if(!ConsentState.shouldRequestConsent()) {
                        if(Build.VERSION.SDK_INT < 26) {
                        }
                        else {
                            Context context = MmkvStore.appContext;
                            MmkvStore mmkvStore = MmkvStore.createMultiProcess("opt_app_widget");
                            String key = "REQUEST_PIN_TIMES";
                            // The stored count of past prompts gates the request. Only a count of
                            // 0 proceeds, so on the first run the count becomes 1 and later runs
                            // stop here.
                            int pinTimes = mmkvStore.getInt(key, 0);
                            if(pinTimes < 1) {
                                WidgetHelper.INSTANCE.getClass();
                                StringDecoder.decode("");
                                WidgetUpdater.INSTANCE.getClass();
                                StringDecoder.decode("");
                                int widgetCount = 0;
                                try {
                                    AppWidgetManager manager = AppWidgetManager.getInstance(mainActivity);
                                    String packageName = mainActivity.getPackageName();
                                    String name = CleanWidgetProvider.class.getName();
                                    // Counts the placed widgets of this app's CleanWidgetProvider
                                    // component. If the lookup throws, the error is logged and
                                    // widgetCount stays 0, so the app is treated as having no
                                    // widget.
                                    widgetCount = manager.getAppWidgetIds(new ComponentName(packageName, name)).length;
                                }
                                catch(Throwable e) {
                                    CrashReporter.logError("", e, WidgetUpdater.TAG);
                                }
                                if(widgetCount <= 0) {
                                    // The counter is raised before asking. If pinning is
                                    // unsupported or the request throws, the prompt is still not
                                    // tried again on later runs.
                                    mmkvStore.putInt(key, pinTimes + 1);
                                    WidgetHelper.INSTANCE.getClass();
                                    StringDecoder.decode("");
                                    WidgetUpdater.INSTANCE.getClass();
                                    StringDecoder.decode("");
                                    if(Build.VERSION.SDK_INT >= 26) {
                                        try {
                                            AppWidgetManager manager = AppWidgetManager.getInstance(mainActivity);
                                            // When the launcher does not support pinning, nothing
                                            // is requested and only the result is logged.
                                            boolean supported = manager.isRequestPinAppWidgetSupported();
                                            MiscUtils.logDebug(WidgetUpdater.TAG, StringDecoder.decode("") + supported);
                                            if(supported) {
                                                String packageName = mainActivity.getPackageName();
                                                String name = CleanWidgetProvider.class.getName();
                                                WidgetPinCompat.requestPinAppWidget(manager, new ComponentName(packageName, name), new Bundle());
                                            }
                                        }
                                        catch(Throwable e) {
                                            CrashReporter.logError("", e, WidgetUpdater.TAG);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case 11: {
                    ApkManagerFragment fragment = (ApkManagerFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentApkManagerBinding binding = fragment.binding;
                    // An unset binding throws UninitializedPropertyAccessException here, before
                    // any view is touched.
                    if(binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    RecyclerView.LayoutManager layoutManager = binding.rvItems.getLayoutManager();
                    if(layoutManager != null) {
                        int position = 0;
                        // Walks the laid-out children from position 0 and stops at the first
                        // position that has no view. Only a contiguous run of shown items
                        // animates, and an empty list animates nothing.
                        View child = layoutManager.findViewByPosition(0);
                        while(child != null) {
                            // Each following item starts later and slides out faster, but never under 100 ms.
                            long duration = 600 - 140L * position;
                            // Each child slides left by its own width, so it ends just off its
                            // starting position.
                            ViewPropertyAnimatorCompat animator = ViewCompat.animate(child).translationX(-(float) child.getWidth());
                            // Example: positions 0 to 4 get 600, 460, 320, 180 and then 40 ms,
                            // which is raised to 100. Their start delays are 0, 220, 440, 660 and
                            // 880 ms.
                            if(duration <= 100L) {
                                duration = 100L;
                            }
                            animator.setDuration(duration).setStartDelay(position * 220L).setInterpolator(new DecelerateInterpolatorHolder()).start();
                            child = layoutManager.findViewByPosition(position + 1);
                            ++position;
                        }
                    }
                    break;
                }
                case 12: {
                    ClipboardManagerActivity clipboardActivity = (ClipboardManagerActivity) target;
                    Intrinsics.checkNotNullParameter(clipboardActivity, "this$0");
                    // A finishing activity is left alone, so a run that arrives after the screen
                    // is closing does nothing.
                    if(!clipboardActivity.isFinishing()) {
                        // The list is built again from the stored history, without the deleted clips.
                        clipboardActivity.refreshContent();
                        // An itemList still unset after the refresh throws here instead of closing
                        // the screen.
                        if(clipboardActivity.itemList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("itemList");
                        }

                        // The screen closes itself when no clips remain after the refresh.
                        if(clipboardActivity.itemList.isEmpty()) {
                            clipboardActivity.finish();
                        }
                    }
                    break;
                }
                case 13: {
                    AlertHolder alertHolder = (AlertHolder) target;
                    Intrinsics.checkNotNullParameter(alertHolder, "this$0");
                    Context context = alertHolder.context;
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that
                    // is not an Activity.
                    context.startActivity(new Intent(context, ExternalAlertActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                }
                case 14: {
                    JunkCleanCleanActivity cleanActivity = (JunkCleanCleanActivity) target;
                    Intrinsics.checkNotNullParameter(cleanActivity, "this$0");
                    if(!cleanActivity.isFinishing()) {
                        String title = cleanActivity.getString(R.string.junk_clean_cleaned);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.junk_clean_cleaned)");
                        DonePageParam param = null;
                        // Results under 10485760 bytes (10 MiB) show the formatted size. Larger
                        // results show cleanedSize / 512000 in a different string; for example,
                        // 20971520 bytes gives 40 by integer division.
                        if(cleanActivity.cleanedSize < 10485760L) {
                            String sizeText = FileSizeFormatter.formatFileSize(cleanActivity.cleanedSize, true);
                            String text = cleanActivity.getResources().getString(R.string.junk_clean_result_alter, sizeText);
                            Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.st\u2026n_result_alter, sizeText)");
                            // The span starts where the inserted text first appears in the full
                            // message and ends at that start plus the text's length.
                            int start = StringUtils.indexOf(((CharSequence)text), sizeText, 0, false, 6);
                            param = new DonePageParam(title, text, new SpanRange[]{new SpanRange<>(start, sizeText.length() + start)}, 24);
                        }
                        else {
                            String resultText = String.valueOf(cleanActivity.cleanedSize / 512000L);
                            String text = cleanActivity.getResources().getString(R.string.junk_clean_result, resultText);
                            Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.st\u2026unk_clean_result, result)");
                            int start = StringUtils.indexOf(((CharSequence)text), resultText, 0, false, 6);
                            param = new DonePageParam(title, text, new SpanRange[]{new SpanRange<>(start, resultText.length() + start)}, 24);
                        }

                        Intent intent = new Intent(cleanActivity, DonePageActivity.class);
                        intent.putExtra("EXTRA_DONE_PAGE_PARAM", param);
                        // CLEAR_TOP with SINGLE_TOP reuses a DonePageActivity already in the task
                        // instead of stacking another.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        cleanActivity.startActivity(intent);
                        // The transition is suppressed and this screen finishes, so Back from the
                        // done page does not return to it.
                        cleanActivity.overridePendingTransition(0, 0);
                        cleanActivity.finish();
                    }
                    break;
                }
                case 15: {
                    VirusIgnoreItem virusIgnoreItem = (VirusIgnoreItem) target;
                    Intrinsics.checkNotNullParameter(virusIgnoreItem, "this$0");
                    String pkg = virusIgnoreItem.packageName;
                    // The removal callback receives the item and its package name; what gets
                    // removed is decided by the callback.
                    virusIgnoreItem.onItemRemove.invoke(virusIgnoreItem, pkg);
                    break;
                }
                case 16: {
                    SlideFlashView slideFlashView = (SlideFlashView) target;
                    Intrinsics.checkNotNullParameter(slideFlashView, "this$0");
                    ValueAnimator flashAnimator = slideFlashView.flashAnimator;
                    // An unset flashAnimator throws here instead of starting.
                    if(flashAnimator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("flashAnimator");
                    }

                    flashAnimator.start();
                    break;
                }
                case 17: {
                    CountDownLatch countDownLatch = (CountDownLatch) target;
                    Intrinsics.checkNotNullParameter(countDownLatch, "$countDownLatch");
                    DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                    SpeedTestDoneCallback callback = new SpeedTestDoneCallback(countDownLatch);
                    Set downloadUrls = DeviceUtils.speedTestUrls();
                    Intrinsics.checkNotNullParameter(downloadUrls, "<this>");
                    // The URL set is copied to a list, shuffled and cut to its first two. A set
                    // with fewer than two URLs yields fewer requests.
                    ArrayList urlList = new ArrayList<>(downloadUrls);
                    Collections.shuffle(urlList);
                    Iterable pickedUrls = CollectionsKt.take(urlList, 2);
                    ArrayList requests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pickedUrls, 10));
                    for(String url : (Iterable<String>) pickedUrls) {
                        Request.Builder builder = new Request.Builder();
                        builder.url(url);
                        requests.add(builder.build());
                    }

                    // This map is shared with the interceptor, and the sampling loop below sums
                    // its values, which are keyed by HttpUrl.
                    ConcurrentHashMap<HttpUrl, Long> readSizes = new ConcurrentHashMap<>();
                    ContentLengthInterceptor interceptor = new ContentLengthInterceptor(readSizes);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.interceptors().add(interceptor);
                    OkHttpClient client = builder.build();
                    ArrayList calls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requests, 10));
                    for(Request request : (ArrayList<Request>) requests) {
                        calls.add(client.newCall(request));
                    }

                    // Each call runs on its own thread through TaskRunnable, so the downloads
                    // proceed in parallel while this thread samples.
                    for(Call call : (ArrayList<Call>) calls) {
                        new Thread(new TaskRunnable(call, 16)).start();
                    }

                    // Sample the average bytes per second once a second for eight seconds.
                    ArrayList<Long> samples = new ArrayList<>();
                    for(int i = 1; i < 9; ++i) {
                        // The eight sleeps block the calling thread for about eight seconds in
                        // total.
                        Thread.sleep(1000L);
                        Iterable<Long> values = readSizes.values();
                        Intrinsics.checkNotNullExpressionValue(values, "map.values");
                        long value = 0L;
                        for(Long readSize : values) {
                            Intrinsics.checkNotNullExpressionValue(readSize, "readSize");
                            value += readSize;
                        }

                        // Dividing the running total by the elapsed seconds i gives the average
                        // rate since the start. For example, 3,000,000 after i = 3 gives
                        // 1,000,000.
                        samples.add(value / i);
                    }

                    for(Call call : (ArrayList<Call>) calls) {
                        // Calls are cancelled once sampling ends, whether or not their downloads
                        // finished.
                        call.cancel();
                    }

                    double sum = 0.0;
                    int count = 0;
                    for(Number sample : samples) {
                        sum += (double) sample.longValue();
                        ++count;
                        if(count < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }

                    // The stored speed is the mean of the eight running averages. When the loop
                    // completes, count is 8, so the NaN branch is not taken; a NaN would cast to
                    // 0.
                    DeviceUtils.lastAverageSpeed = (long) (count == 0 ? Double.NaN : sum / count);
                    String speedText = FileSizeFormatter.formatFileSize(DeviceUtils.lastAverageSpeed, true) + "/s";
                    DeviceUtils.lastAverageSpeedText = speedText;
                    // The callback, built around the caller's latch, runs last, after both speed
                    // fields have been written.
                    callback.invoke();
                    break;
                }
                case 18: {
                    WifiManagerActivity wifiManagerActivity = (WifiManagerActivity) target;
                    Intrinsics.checkNotNullParameter(wifiManagerActivity, "this$0");
                    if(wifiManagerActivity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    ScanView scanView = wifiManagerActivity.binding.scanView;
                    scanView.getClass();
                    // Drives the scan view from 0 to 2000 over 300 ms through
                    // ScanAnimatorListener.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 2000.0F);
                    animator.setDuration(300L);
                    animator.addUpdateListener(new ScanAnimatorListener(scanView, 1));
                    animator.start();
                    if(wifiManagerActivity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    wifiManagerActivity.binding.getRoot().setBackgroundColor(ContextCompat.getColor(wifiManagerActivity, R.color.home_fragment_bg));
                    StatusBarHelper statusBarHelper = StatusBarHelper.Companion.from(wifiManagerActivity);
                    statusBarHelper.reset();
                    statusBarHelper.setColor(ContextCompat.getColor(wifiManagerActivity, R.color.primary_color));
                    if(wifiManagerActivity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    // Posting to the root view queues TaskRunnable case 17 on the view's message
                    // queue, so it runs after this run returns rather than inline.
                    wifiManagerActivity.binding.getRoot().post(new TaskRunnable(wifiManagerActivity, 17));
                    break;
                }
                case 19: {
                    NetworkStabilityView networkStabilityView = (NetworkStabilityView) target;
                    Intrinsics.checkNotNullParameter(networkStabilityView, "this$0");
                    if(networkStabilityView.bitmap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    }

                    // Draws the segment from the last point to the current point onto the backing
                    // bitmap, so earlier segments stay drawn. invalidate then schedules a redraw
                    // of the view.
                    Canvas canvas = new Canvas(networkStabilityView.bitmap);
                    canvas.drawLine(networkStabilityView.lastX, networkStabilityView.lastY, networkStabilityView.currentX, networkStabilityView.currentY, networkStabilityView.strokePaint);
                    canvas.save();
                    canvas.restore();
                    networkStabilityView.invalidate();
                    break;
                }
                case 20: {
                    LongHolder v = (LongHolder) target;
                    PackageManager packageManager = AppIconHelper.packageManager;
                    LongHolder startMillis = v;
                    Intrinsics.checkNotNullParameter(startMillis, "$start");
                    try {
                        // The start time is written to the shared holder before loading begins.
                        startMillis.startTime = System.currentTimeMillis();
                        ConcurrentHashMap cache = AppIconHelper.iconCache;
                        PackageManager pm = AppIconHelper.packageManager;
                        Set pkgs = AppIconHelper.loadedApps.keySet();
                        // Loads icons for every package key in loadedApps, copied to a list first,
                        // and merges the result into the shared icon cache.
                        cache.putAll(ConfigMapUtils.loadAppIcons(pm, new ArrayList<>(pkgs)));
                        System.currentTimeMillis();
                        cache.size();
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        // On failure the trace is printed and this thread's interrupt status is
                        // set.
                        Thread.currentThread().interrupt();
                    }
                    finally {
                        // Counting down in finally releases threads waiting on loadLatch whether
                        // the load succeeded or failed.
                        AppIconHelper.loadLatch.countDown();
                    }

                    break;
                }
                case 21: {
                    Runnable finishedRunnable = (Runnable) target;
                    Intrinsics.checkNotNullParameter(finishedRunnable, "$finishedRunnable");
                    // Runs the given runnable synchronously on this thread.
                    finishedRunnable.run();
                    break;
                }
            }
        } catch (Throwable thrown) {
            // rethrow throws the original throwable itself, unwrapped, so callers see the same
            // type and stack trace.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // With erasure, the cast to T does nothing at run time, so checked throwables pass through
        // without wrapping even though run() declares none.
        throw (T) thrown;
    }
}
