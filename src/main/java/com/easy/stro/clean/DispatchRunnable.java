/*
 * Packs many small deferred actions into one Runnable: type selects the action, and target and
 * argument are cast to whatever that action needs, so each type must be paired with matching
 * objects or run() fails with ClassCastException. Actions include handing ad callback objects to
 * static helpers, passing strings, results and errors to a dispatcher or reporter, a countdown
 * gate, removing a view, opening the APK clean result page, starting a junk path scan for a binder
 * client and delivering file type info to a registered listener. Every type not listed, including
 * 4, runs the default branch.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.RewardEvent;
import com.oh.app.R;
import com.oh.app.modules.donepage.DonePageActivity;
import com.oh.clean.IAppJunkListener;
import com.oh.clean.IFileScanListener;
import com.oh.clean.data.FileTypeInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;
    public DispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = type;
        int counter = 0;
        boolean resetPosition = true;
        switch (kind) {
            // Types 0 to 3 only pass the target and argument on to static helpers in the ad SDK.
            case 0: {
                com.chartboost.sdk.impl.b.a((AdCallback) this.target, (RewardEvent) this.argument);
                return;
            }
            case 1: {
                com.chartboost.sdk.impl.h3.c((InterstitialCallback) this.target, (Interstitial) this.argument);
                return;
            }
            case 2: {
                com.chartboost.sdk.impl.s4.a((RewardedCallback) this.target, (Rewarded) this.argument);
                return;
            }
            case 3: {
                com.chartboost.sdk.impl.s4.a((com.chartboost.sdk.impl.s4) this.target, (Rewarded) this.argument);
                return;
            }
            case 5: {
                // Types 5, 6, 7 and 9 only hand the argument to the dispatcher or reporter held by
                // the holder.
                TaskDispatcher.Holder holder = (TaskDispatcher.Holder) this.target;
                String text = (String) this.argument;
                TaskDispatcher dispatcher = holder.dispatcher;
                int flag = DeviceFacts.flag;
                dispatcher.handleString(text);
                return;
            }
            case 6: {
                TaskDispatcher.Holder holder = (TaskDispatcher.Holder) this.target;
                TaskResult result = (TaskResult) this.argument;
                holder.getClass();
                // The empty synchronized block waits until no other thread holds result's monitor
                // and, under the Java memory model, makes writes done under that monitor visible
                // before the result is handed on.
                synchronized (result) {

                }
                TaskDispatcher dispatcher = holder.dispatcher;
                int flag = DeviceFacts.flag;
                dispatcher.handleResult(result);
                return;
            }
            case 7: {
                TaskDispatcher.Holder holder = (TaskDispatcher.Holder) this.target;
                Exception error = (Exception) this.argument;
                TaskDispatcher dispatcher = holder.dispatcher;
                int flag = DeviceFacts.flag;
                dispatcher.handleError(error);
                return;
            }
            case 8: {
                CountdownTask task = (CountdownTask) this.target;
                Runnable runnable = (Runnable) this.argument;
                // All of type 8 runs under task.lock, so checking cancelled, decrementing
                // remaining and running the action happen as one step; the nested locks on the
                // same object are reentrant.
                synchronized (task.lock) {
                    if (!task.cancelled) {
                        // Each dispatch uses up one count, and only the dispatch that reaches
                        // exactly zero runs the action; e.g. remaining 2 means the second dispatch
                        // runs it and a third records an IllegalStateException instead.
                        long remaining = task.remaining -= 1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                IllegalStateException e = new IllegalStateException();
                                synchronized (task.lock) {
                                    task.error = e;
                                }
                            } else {
                                task.markStarted();
                                // The action runs while task.lock is held, so other code waiting
                                // on that lock stalls until the action returns.
                                try {
                                    runnable.run();
                                } catch (IllegalStateException e) {
                                    synchronized (task.lock) {
                                        task.error = e;
                                    }
                                } catch (Exception e) {
                                    IllegalStateException e1 = new IllegalStateException(e);
                                    synchronized (task.lock) {
                                        task.error = e1;
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 9: {
                Reporter.Holder holder = (Reporter.Holder) this.target;
                String text = (String) this.argument;
                Reporter reporter = holder.reporter;
                int flag = DeviceFacts.flag;
                reporter.report(text);
                return;
            }
            case 10: {
                ConstraintLayout layout = (LayoutHost) this.target;
                View child = (View) this.argument;
                int index = LayoutHost.index;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                Intrinsics.checkNotNullParameter(child, "$childView");
                layout.removeView(child);
                return;
            }
            case 11: {
                ApkManagerFragment fragment = (ApkManagerFragment) this.target;
                LongHolder cleanedSize = (LongHolder) this.argument;
                int initialSortMode = ApkManagerFragment.INITIAL_SORT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(cleanedSize, "$cleanedSize");
                // Nothing happens when the host activity is already finishing, so a callback
                // arriving after that starts no new page.
                if (!fragment.requireActivity().isFinishing()) {
                    String sizeText = FileSizeFormatter.formatFileSize(cleanedSize.value, false);
                    String desc = fragment.getString(R.string.app_manager_apk_clean_result_desc, sizeText);
                    Intrinsics.checkNotNullExpressionValue(desc, "getString(R.string.app_m\u2026an_result_desc, sizeText)");
                    String title = fragment.getString(R.string.app_manager_apk_clean_result_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.app_m\u2026r_apk_clean_result_title)");
                    SpanRange[] ranges = new SpanRange[1];
                    // The highlighted span covers the size text, taken to start at offset 9 of the
                    // description; e.g. a 5-character size text gives the range 9 to 14.
                    Integer start = 9;
                    Integer end = sizeText.length() + 9;
                    ranges[0] = new SpanRange<>(start, end);
                    DonePageParam param = new DonePageParam(title, desc, ranges, 24);
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    Intent intent = new Intent(activity, DonePageActivity.class);
                    intent.putExtra("EXTRA_DONE_PAGE_PARAM", param);
                    // CLEAR_TOP with SINGLE_TOP reuses a DonePageActivity already in the task
                    // instead of stacking a new one; the zero transition then suppresses the
                    // animation before this activity finishes.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                    fragment.requireActivity().finish();
                }
                return;
            }
            case 12: {
                IBinder binder = (IBinder) this.target;
                String fileName = (String) this.argument;
                Registry registry = Registry.INSTANCE;
                Intrinsics.checkNotNullParameter(fileName, "$fileName");
                HashMap<IBinder, IAppJunkListener> listeners = Registry.junkListeners;
                // A binder already present in junkListeners is ignored, so repeated requests from
                // one client start only one matcher.
                if (!listeners.containsKey(binder)) {
                    IAppJunkListener listener;
                    if (binder == null) {
                        listener = null;
                    } else {
                        IInterface ii = binder.queryLocalInterface("com.oh.clean.IAppJunkListener");
                        listener = ii != null && ii instanceof IAppJunkListener ? (IAppJunkListener) ii : IAppJunkListener.Stub.asInterface(binder);
                    }
                    listeners.put(binder, listener);
                    JunkScanCallback callback = new JunkScanCallback(binder);
                    JunkPathMatcher matcher = new JunkPathMatcher(fileName, callback);
                    Registry.junkMatchers.put(binder, matcher);
                    if (!matcher.isRunning) {
                        AsyncTaskPool pool = matcher.scanner;
                        // The compareAndSet from 0 to 1 lets only one caller start the pool while
                        // activeCount is 0; every other caller skips the start-up.
                        if (pool.activeCount.compareAndSet(0, 1)) {
                            // Both queues are cleared before any thread starts, so entries left
                            // from an earlier run are not processed.
                            pool.workQueue.clear();
                            pool.resultQueue.clear();
                            pool.activeCount.incrementAndGet();
                            DelayedLauncher launcher = new DelayedLauncher(pool, 21);
                            new Thread(launcher).start();
                            int poolSize = pool.poolSize;
                            // All worker threads share this one counter, which starts at the
                            // worker count.
                            AtomicInteger workCounter = new AtomicInteger(poolSize);
                            int limit = pool.poolSize;
                            while (counter < limit) {
                                counter++;
                                pool.activeCount.incrementAndGet();
                                TaskRunnableWithArg task = new TaskRunnableWithArg(14, pool, workCounter);
                                new Thread(task).start();
                            }
                            pool.activeCount.incrementAndGet();
                            TaskRunnable taskRunnable = new TaskRunnable(pool, 20);
                            new Thread(taskRunnable).start();
                            // This drops the count taken by the compareAndSet, leaving one count
                            // per started thread; e.g. with poolSize 4: 1 + 1 + 4 + 1 - 1 = 6 for
                            // six threads.
                            pool.activeCount.decrementAndGet();
                        }
                    }
                }
                return;
            }
            default: {
                IBinder binder = (IBinder) this.target;
                FileTypeInfo info = (FileTypeInfo) this.argument;
                Intrinsics.checkNotNullParameter(info, "$fileTypeInfo");
                Registry.INSTANCE.getClass();
                try {
                    // A binder with no registered listener drops the info silently, and a
                    // RemoteException from the call is printed and swallowed so it does not leave
                    // run().
                    IFileScanListener callback = Registry.fileScanListeners.get(binder);
                    if (callback != null) {
                        callback.onFileTypeInfo(info);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
