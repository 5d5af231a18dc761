/*
 * Builds a constant-bitrate seek map from an MPEG audio header's bitrate and frame size and offers
 * time lookup by byte position; getDurationUs always reports -1, an unknown duration.
 */
package com.easy.stro.clean;

import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.extractor.SeekMap;

public final class ConstantBitrateSeekMap extends com.google.android.exoplayer2.extractor.ConstantBitrateSeekMap implements SeekMap {
    public ConstantBitrateSeekMap(long inputLength, long firstFramePosition, MpegAudioUtil.Header audioInfo) {
        super(inputLength, firstFramePosition, audioInfo.bitrate, audioInfo.frameSize);
    }

    public final long getTimeUs(long position)  {
        return getTimeUsAtPosition(position);
    }

    @Override
    public final long getDurationUs() {
        return -1L;
    }
}
