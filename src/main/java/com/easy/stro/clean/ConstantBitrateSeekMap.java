package com.easy.stro.clean;

import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.extractor.SeekMap;

public final class ConstantBitrateSeekMap extends com.google.android.exoplayer2.extractor.ConstantBitrateSeekMap implements SeekMap {
    public ConstantBitrateSeekMap(long j, long j2, MpegAudioUtil.Header audioInfo) {
        super(j, j2, audioInfo.bitrate, audioInfo.frameSize);
    }

    public final long getTimeUs(long j)  {
        return getTimeUsAtPosition(j);
    }

    @Override
    public final long getDurationUs() {
        return -1L;
    }
}
