/*
 * Pairs byte positions with media times in two parallel growable arrays. The arrays start with a
 * single entry that pairs position 0 with the first timestamp. isNearEnd measures a position
 * against the last recorded entry. getSeekPoints returns the floor entry for a key, plus the
 * following entry when the key falls strictly between two entries.
 */
package com.easy.stro.clean;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.LongArray;
import com.google.android.exoplayer2.util.Util;

public final class ChunkIndexSeekMap implements SeekMap {
    public final long dataStartPosition;
    public long durationUs;
    public final LongArray positions;
    public final LongArray timesUs;


    /**
     * Both arrays begin with one entry, so the floor searches below always land on index 0 or
     * later and size() - 1 is never negative.
     */
    public ChunkIndexSeekMap(long durationUs, long firstTimeUs, long dataStartPosition) {
        this.durationUs = durationUs;
        this.dataStartPosition = dataStartPosition;
        this.positions = new LongArray(1);
        LongArray timesUs = new LongArray(1);
        this.timesUs = timesUs;
        this.positions.add(0);
        timesUs.add(firstTimeUs);
    }

    public final boolean isNearEnd(long position) {
        LongArray longArray = this.positions;
        // The difference is not clamped, so a position before the last entry also counts as near:
        // with a last entry of 500000 and position 450000, the result is -50000 < 100000.
        return position - longArray.get(longArray.size() - 1) < 100000L;
    }


    public final long getDataStartPosition() {
        return this.dataStartPosition;
    }


    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }


    @Override
    public final boolean isSeekable() {
        return true;
    }


    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // With stayInBounds set, a key below every entry still yields index 0. The inclusive flag
        // lets an exactly equal entry be picked.
        int index = Util.binarySearchFloor(this.positions, timeUs, true, true);
        long indexedValue = this.positions.get(index);
        SeekPoint seekPoint = new SeekPoint(indexedValue, this.timesUs.get(index));
        // A second point is built only for a key that falls strictly between entries. An exact
        // hit, or a key past the last entry, returns the same point twice.
        if (indexedValue != timeUs) {
            LongArray longArray = this.positions;
            if (index != longArray.size() - 1) {
                int nextIndex = index + 1;
                return new SeekMap.SeekPoints(seekPoint, new SeekPoint(longArray.get(nextIndex), this.timesUs.get(nextIndex)));
            }
        }
        return new SeekMap.SeekPoints(seekPoint, seekPoint);
    }


    public final long getTimeUs(long position) {
        return this.positions.get(Util.binarySearchFloor(this.timesUs, position, true, true));
    }
}
