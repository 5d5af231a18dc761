package com.easy.stro.clean;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public interface MediaSourceListener {

    /**
     * Called when a load begins.
     *
     * @param windowIndex     The timeline window index to which the load belongs.
     * @param mediaPeriodId   The {@link MediaSource.MediaPeriodId} to which this load belongs.
     * @param loadEventInfo   The {@link LoadEventInfo} defining the load event.
     * @param mediaLoadData   The {@link MediaLoadData} defining the data being loaded.
     */
    void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                       LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    /**
     * Called when a load ends.
     *
     * @param windowIndex     The timeline window index to which the load belongs.
     * @param mediaPeriodId   The {@link MediaSource.MediaPeriodId} to which this load belongs.
     * @param loadEventInfo   The {@link LoadEventInfo} defining the load event.
     * @param mediaLoadData   The {@link MediaLoadData} defining the data being loaded.
     */
    void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                         LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    /**
     * Called when a load is canceled.
     *
     * @param windowIndex The timeline window index to which the load belongs.
     * @param mediaPeriodId The {@link MediaSource.MediaPeriodId} to which this load belongs.
     * @param loadEventInfo The {@link LoadEventInfo} defining the load event.
     * @param mediaLoadData The {@link MediaLoadData} defining the data being loaded.
     */
    void onLoadCanceled(
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData);

    /**
     * Called when a load error occurs.
     *
     * @param windowIndex     The timeline window index to which the load belongs.
     * @param mediaPeriodId   The {@link MediaSource.MediaPeriodId} to which this load belongs.
     * @param loadEventInfo   The {@link LoadEventInfo} defining the load event.
     * @param mediaLoadData   The {@link MediaLoadData} defining the data being loaded.
     * @param error           The load error.
     * @param wasCanceled     Whether the load was canceled as a result of the error.
     */
    void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                     LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error,
                     boolean wasCanceled);

    /**
     * Called when upstream data is discarded.
     *
     * @param windowIndex     The timeline window index to which the load belongs.
     * @param mediaPeriodId   The {@link MediaSource.MediaPeriodId} to which this load belongs.
     * @param mediaLoadData   The {@link MediaLoadData} being discarded.
     */
    void onUpstreamDiscarded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                             MediaLoadData mediaLoadData);

    /** Dispatches events to the registered listeners. */
    final class EventDispatcher {

        /** The listener holders. */
        public final CopyOnWriteArrayList<ListenerHolder> listeners;

        /** The window index in the timeline this media source belongs to. */
        public final int windowIndex;

        /** The {@link MediaSource.MediaPeriodId} of the media associated with this dispatcher, or null if not applicable. */
        @Nullable public final MediaSource.MediaPeriodId mediaPeriodId;

        /** Offset to apply to converted media times. */
        public final long mediaTimeOffsetMs;

        /** Creates an event dispatcher. */
        public EventDispatcher() {
            this(
                    /* listeners= */ new CopyOnWriteArrayList<>(),
                    /* windowIndex= */ 0,
                    /* mediaPeriodId= */ null);
        }

        public EventDispatcher(
                CopyOnWriteArrayList<ListenerHolder> listeners,
                int windowIndex,
                @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            mediaTimeOffsetMs = 0L;
        }

        public final long adjustMediaTime(long mediaTimeMs) {
            long adjustedMediaTimeMs = Util.msToUs(mediaTimeMs);
            return adjustedMediaTimeMs != C.TIME_UNSET
                    ? mediaTimeOffsetMs + adjustedMediaTimeMs
                    : C.TIME_UNSET;
        }

        public final void dispatchUpstreamDiscarded(final MediaLoadData mediaLoadData) {
            for (final ListenerHolder listenerHolder : listeners) {
                final MediaSourceListener listener = listenerHolder.listener;
                Util.postOrRun(
                        listenerHolder.handler, () -> listener.onUpstreamDiscarded(windowIndex, mediaPeriodId, mediaLoadData));
            }
        }

        public final void dispatchLoadStarted(
                final LoadEventInfo loadEventInfo,
                final MediaLoadData mediaLoadData) {
            for (final ListenerHolder listenerHolder : listeners) {
                final MediaSourceListener listener = listenerHolder.listener;
                Util.postOrRun(listenerHolder.handler, () -> listener.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData));
            }
        }

        /**
         * Dispatches a load-completed event.
         *
         * @param loadEventInfo Defines the load event.
         * @param mediaLoadData Defines the data being loaded.
         */
        public final void dispatchLoadCompleted(
                final LoadEventInfo loadEventInfo,
                final MediaLoadData mediaLoadData) {
            for (final ListenerHolder listenerHolder : listeners) {
                final MediaSourceListener listener = listenerHolder.listener;
                Util.postOrRun(
                        listenerHolder.handler, () -> listener.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData));
            }
        }

        /**
         * Dispatches a load-canceled event.
         *
         * @param loadEventInfo Defines the load event.
         * @param mediaLoadData Defines the data being loaded.
         */
        public final void dispatchLoadCanceled(
                final LoadEventInfo loadEventInfo,
                final MediaLoadData mediaLoadData) {
            for (final ListenerHolder listenerHolder : listeners) {
                final MediaSourceListener listener = listenerHolder.listener;
                Util.postOrRun(
                        listenerHolder.handler,
                        () -> listener.onLoadCanceled(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData));
            }
        }


        /**
         * Dispatches a load-error event.
         *
         * @param loadEventInfo Defines the load event.
         * @param mediaLoadData Defines the data being loaded.
         * @param error The load error.
         * @param wasCanceled Whether the load was canceled as a result of the error.
         */
        public final void dispatchLoadError(
                final LoadEventInfo loadEventInfo,
                final MediaLoadData mediaLoadData,
                final IOException error,
                final boolean wasCanceled) {
            for (final ListenerHolder listenerHolder : listeners) {
                final MediaSourceListener listener = listenerHolder.listener;
                Util.postOrRun(
                        listenerHolder.handler,
                        () -> listener.onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled));
            }
        }

        /** Holds a listener reference. */
        public static final class ListenerHolder {

            public Handler handler;
            public MediaSourceListener listener;

            public ListenerHolder(Handler handler, MediaSourceListener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }
    }

}
