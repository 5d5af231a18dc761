package com.easy.stro.clean;

public final class ConstantBitrateSeekMap extends BaseSeekMap implements SeekMap {
    public ConstantBitrateSeekMap(long j, long j2, TrackInfo.TrackInfoBuilder audioInfo) {
        super(j, audioInfo.bitrate, audioInfo.frameSize, j2);
    }

    @Override
    public final long getTimeUs(long j)  {
        long j2 = this.dataStartPosition;
        int i = this.bitrate;
        return Math.max(0L, j - j2) * 8000000 / i;
    }

    @Override
    public final long getDurationUs() {
        return -1L;
    }
}
