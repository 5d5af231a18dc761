/*
 * Emits raw section payloads as samples on an extractor track. init() binds the timestamp
 * adjuster, creates the track and publishes the initial format. It must run before consume(),
 * which asserts the adjuster and writes to the track. Each payload becomes one sample stamped with
 * the adjuster's last adjusted time, and the format is re-sent whenever the adjuster's offset
 * changes.
 */
package com.easy.stro.clean;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.Format;

/** Writes each consumed packet as one sample on a type-5 track, timed by the clock. */
public final class TrackWriter implements SectionPayloadReader {
    public TrackOutput output;
    public TimestampAdjuster clock;
    public Format format;

    public TrackWriter(String mimeType) {
        Format.Builder builder = new Format.Builder();
        builder.setSampleMimeType(mimeType);
        this.format = builder.build();
    }

    @Override
    public void consume(ParsableByteArray rawPacketPayload) {
        Assertions.checkStateNotNull(this.clock);
        int level = Util.SDK_INT;
        TimestampAdjuster recordSource = this.clock;
        long value;
        long time;
        synchronized (recordSource) {
            value = recordSource.getLastAdjustedTimestampUs();
            time = value;
        }

        TimestampAdjuster recordSource2 = this.clock;
        synchronized (recordSource2) {
            value = recordSource2.getTimestampOffsetUs();
        }
        long offset = value;
        // -9223372036854775807 is Long.MIN_VALUE + 1, the library's unset-time value; payloads
        // that arrive before the adjuster has both a timestamp and an offset are dropped, not
        // queued.
        if (time == -9223372036854775807L || offset == -9223372036854775807L) {
            return;
        }
        Format format = this.format;
        // Downstream sees a new subsample offset only through a fresh format, so one is built and
        // pushed before the sample.
        if (offset != format.subsampleOffsetUs) {
            Format.Builder builder = this.format.buildUpon();
            builder.setSubsampleOffsetUs(offset);
            this.format = builder.build();
            this.output.format(this.format);
        }
        int size = rawPacketPayload.bytesLeft();
        this.output.sampleData(rawPacketPayload, size);
        // The whole payload forms one sample: size bytes, ending at the end of the data just
        // written.
        this.output.sampleMetadata(time, 1, size, 0, null);
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TsPayloadReader.TrackIdGenerator trackContainer) {
        this.clock = timestampAdjuster;
        trackContainer.generateNewId();
        this.output = output.track(trackContainer.getTrackId(), 5);
        this.output.format(this.format);
    }
}
