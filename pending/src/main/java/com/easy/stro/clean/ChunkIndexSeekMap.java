package com.easy.stro.clean;

public final class ChunkIndexSeekMap implements SeekMap {
    public final long dataStartPosition;
    public long durationUs;
    public final LongArray positions;
    public final LongArray timesUs;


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
        return position - longArray.get(longArray.size - 1) < 100000L;
    }


    @Override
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
    public final SeekMapResult.SeekPointPair getSeekPoints(long timeUs) {
        int index = SearchUtil.binarySearchFloor(this.positions, timeUs);
        long indexedValue = this.positions.get(index);
        SeekPoint seekPoint = new SeekPoint(indexedValue, this.timesUs.get(index));
        if (indexedValue != timeUs) {
            LongArray longArray = this.positions;
            if (index != longArray.size - 1) {
                int nextIndex = index + 1;
                return new SeekMapResult.SeekPointPair(seekPoint, new SeekPoint(longArray.get(nextIndex), this.timesUs.get(nextIndex)));
            }
        }
        return new SeekMapResult.SeekPointPair(seekPoint, seekPoint);
    }


    @Override
    public final long getTimeUs(long position) {
        return this.positions.get(SearchUtil.binarySearchFloor(this.timesUs, position));
    }
}
