package com.easy.stro.clean;

import com.google.android.exoplayer2.Format;

/** Writes each consumed packet as one sample on a type-5 track, timed by the clock. */
public final class TrackWriter implements SectionReader {
    public SampleOutput output;
    public TimestampClock clock;
    public Format format;

    public TrackWriter(String str) {
        Format.b builder = new Format.b();
        builder.k = str;
        this.format = new Format(builder);
    }

    @Override
    public void consume(PacketBuffer rawPacketPayload) {
        AppUtils2.checkNotNull(this.clock);
        int level = SearchUtil.level;
        TimestampClock recordSource = this.clock;
        long value;
        long time;
        synchronized (recordSource) {
            value = recordSource.lastTime;
            time = value != -9223372036854775807L ? recordSource.offset + value : recordSource.baseTime();
        }

        TimestampClock recordSource2 = this.clock;
        synchronized (recordSource2) {
            value = recordSource2.offset;
        }
        long offset = value;
        if (time == -9223372036854775807L || offset == -9223372036854775807L) {
            return;
        }
        Format format = this.format;
        if (offset != format.p) {
            Format.b builder = new Format.b(this.format);
            builder.o = offset;
            this.format = new Format(builder);
            this.output.setFormat(this.format);
        }
        int size = rawPacketPayload.limit - rawPacketPayload.position;
        this.output.writeData(size, rawPacketPayload);
        this.output.writeMetadata(time, 1, size, 0, null);
    }

    @Override
    public void init(TimestampClock player, OutputFactory output, TrackIds.Generator trackContainer) {
        this.clock = player;
        trackContainer.nextId();
        trackContainer.validate();
        this.output = output.track(trackContainer.trackId, 5);
        this.output.setFormat(this.format);
    }
}
