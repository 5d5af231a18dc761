/*
 * Bundles many small deferred actions into one Runnable type. run() uses taskType to choose the
 * action and casts target and argument to the types that action expects, so a creator must pass
 * matching objects or run() throws ClassCastException. The actions launch a component, pass ad and
 * player callbacks on, swap a SurfaceTexture, repeat a flash animation, fill list rows, open the
 * done page after an APK clean, play a rating animation and forward scan results to a registered
 * remote listener. Any type without a case of its own (4 and 5 included) runs a worker loop that
 * drains an AsyncTaskPool queue.
 */
package com.easy.stro.clean;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import android.os.RemoteException;
import android.view.Surface;
import android.view.View;

import app.components.IntentHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.google.android.exoplayer2.Format;
import com.oh.ad.core.feature.OhAdFlashButton;
import com.oh.app.R;
import com.oh.app.modules.donepage.DonePageActivity;
import com.oh.app.modules.newstorageclean.itemList.LargeFileListActivity;
import com.oh.clean.IFileScanListener;
import com.oh.clean.data.FileTypeInfo;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunnableWithArg implements Runnable{

    /**
     * Chooses the branch of run(). A value with no case of its own falls to the default worker
     * loop rather than being ignored.
     */
    public final int taskType;
    /**
     * The object the action works on. Its runtime type must match what the chosen branch casts it
     * to.
     */
    public final Object target;
    public final Object argument;

    public TaskRunnableWithArg(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }
    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                Context context = (Context) target;
                IntentHolder intentHolder = (IntentHolder) argument;
                // Any Throwable from launching or logging goes to CrashReporter instead of
                // escaping run(), so the thread that runs this task keeps going.
                try {
                    boolean launched = ComponentLauncher.launch(context, intentHolder);
                    MiscUtils.logDebug(LogTag.TAG, StringDecoder.decode("") + launched);
                } catch (Throwable th) {
                    CrashReporter.report("", th, LogTag.TAG);
                }
                return;
            }
            case 1:
                com.chartboost.sdk.impl.h3.b((InterstitialCallback) target, (Interstitial) argument);
                return;
            case 2:
                com.chartboost.sdk.impl.s4.c((RewardedCallback) target, (Rewarded) argument);
                return;
            case 3: {
                AudioEventListener.EventDispatcher dispatcher = (AudioEventListener.EventDispatcher) target;
                Exception exception = (Exception) argument;
                AudioEventListener listener = dispatcher.listener;
                // The dispatcher only carries the listener, so the error reaches it on whichever
                // thread runs this task.
                listener.onSinkError(exception);
                return;
            }
            case 6: {
                VideoEventListener.EventDispatcher dispatcher = (VideoEventListener.EventDispatcher) target;
                DecoderCounters counters = (DecoderCounters) argument;
                VideoEventListener listener = dispatcher.listener;
                listener.onDisabled(counters);
                return;
            }
            case 7: {
                SurfaceTextureHolder holder = (SurfaceTextureHolder) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                // The old texture and surface are read before the fields are overwritten, so they
                // can still be released at the end.
                SurfaceTexture oldSurfaceTexture = holder.surfaceTexture;
                Surface oldSurface = holder.surface;
                Surface surface = new Surface(surfaceTexture);
                holder.surfaceTexture = surfaceTexture;
                holder.surface = surface;
                // Listeners get the new surface before the old one is released, so no listener is
                // left holding a released surface during the switch.
                for (SurfaceTextureHolder.Listener listener : holder.listeners) {
                    listener.onSurfaceChanged(surface);
                }
                // This is null on the first swap, when the holder had no texture yet.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 8: {
                OhAdFlashButton ohAdFlashButton = (OhAdFlashButton) target;
                ValueAnimator valueAnimator = (ValueAnimator) argument;
                // Each run uses up one repeat and restarts the animator once. Starting from a
                // count of 3, it can restart three times before the check fails. It also stops as
                // soon as flashing is cleared.
                if (ohAdFlashButton.flashing && ohAdFlashButton.getRepeatCount() > 0) {
                    ohAdFlashButton.setRepeatCount(ohAdFlashButton.getRepeatCount() - 1);
                    valueAnimator.start();
                }
                return;
            }
            case 9: {
                AppIconRow adapter = (AppIconRow) target;
                AppIconRow.ViewHolder holder = (AppIconRow.ViewHolder) argument;
                // A row released before its icon arrived is left alone, so a recycled holder does
                // not get a stale icon.
                if (!adapter.released) {
                    holder.iconView.setImageDrawable(adapter.icon);
                }
                return;
            }
            case 10: {
                LargeFileListActivity activity = (LargeFileListActivity) target;
                LongHolder cleanedSize = (LongHolder) argument;
                // Skipped when the screen is already closing, so the done page is not opened from
                // a dead activity.
                if (!activity.isFinishing()) {
                    String formatFileSize = FileSizeFormatter.formatFileSize(cleanedSize.value, false);
                    String description = activity.getString(R.string.app_manager_apk_clean_result_desc, formatFileSize);
                    String title = activity.getString(R.string.app_manager_apk_clean_result_title);
                    ValuePair[] highlightRanges = new ValuePair[1];
                    // The highlight starts at index 6 of the description and spans the formatted
                    // size as a [first, second) range. For the five-character "12 MB" it is [6,
                    // 11).
                    highlightRanges[0] = new ValuePair<>(6, formatFileSize.length() + 6);
                    DonePageParam donePageParam = new DonePageParam(title, description, highlightRanges, 24);
                    Intent intent = new Intent(activity, DonePageActivity.class);
                    intent.putExtra("EXTRA_DONE_PAGE_PARAM", donePageParam);
                    // CLEAR_TOP together with SINGLE_TOP reuses a done page already in the task
                    // instead of stacking a second one. overridePendingTransition(0, 0) turns off
                    // the switch animation.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                    activity.finish();
                }
                return;
            }
            case 11: {
                RatingDialog ratingDialog = (RatingDialog) target;
                ArrayList arrayList = (ArrayList) argument;
                // Scales from 1.0 up to 1.4 and back over 800 ms. repeatCount 1 adds one repeat,
                // so the scale plays twice. Each frame goes to AnimatorUpdateHandler along with
                // the list.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 1.4f, 1.0f);
                ofFloat.addUpdateListener(new AnimatorUpdateHandler(arrayList, 15));
                ofFloat.setDuration(800L);
                ofFloat.setRepeatCount(1);
                ofFloat.start();
                ratingDialog.binding.animationView.setVisibility(View.VISIBLE);
                ratingDialog.binding.animationView.playAnimation();
                LottieAnimationView animationView = ratingDialog.binding.animationView;
                RatingStarAnimatorListener animatorListener = new RatingStarAnimatorListener(arrayList);
                animationView.addAnimatorListener(animatorListener);
                return;
            }
            case 12: {
                AppRowContent row = (AppRowContent) target;
                AppRowContent.ViewHolder holder = (AppRowContent.ViewHolder) argument;
                if (!row.released) {
                    holder.iconView.setImageDrawable(row.icon);
                    holder.labelView.setText(row.label);
                }
                return;
            }
            case 13: {
                IBinder iBinder = (IBinder) target;
                FileTypeInfo fileTypeInfo = (FileTypeInfo) argument;
                try {
                    // Looks up the remote listener registered for this binder. If the binder has
                    // no entry, the file type info is dropped.
                    IFileScanListener service = Registry.fileScanListeners.get(iBinder);
                    if (service != null) {
                        service.onFileTypeInfo(fileTypeInfo);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                AsyncTaskPool runner = (AsyncTaskPool) target;
                AtomicInteger threadCount = (AtomicInteger) argument;
                while (true) {
                    try {
                        while (true) {
                            Object take = runner.workQueue.take();
                            // The end marker stops this worker; the last worker forwards it.
                            if (take == runner.lock) {
                                // threadCount counts the workers still draining. With three
                                // workers, the marker is passed on once all three have consumed
                                // one, so the reader of resultQueue sees it a single time.
                                if (threadCount.decrementAndGet() == 0) {
                                    runner.resultQueue.put(runner.lock);
                                }
                                break;
                            }
                            runner.resultQueue.put(runner.runTask(take));
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        continue;
                    }
                    // activeCount drops only when the worker leaves through the end marker.
                    runner.activeCount.decrementAndGet();
                    return;
                }
            }
        }
    }
}
