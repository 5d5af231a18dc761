/*
 * Reorders, drops or duplicates the channels of 16-bit PCM audio, so that output channel i copies
 * input channel channelMap[i]. onConfigure checks the pending map against the input format,
 * onFlush makes it the active map, and queueInput applies the active map frame by frame. onReset
 * clears both maps, so a new map plus a configure and flush must come before input is queued
 * again, or requireNonNull throws.
 */
package com.easy.stro.clean;

import com.google.android.exoplayer2.audio.AudioProcessor;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class ChannelMapAudioProcessor extends BaseAudioProcessor {

    /** The channel map to set on the audio processor, or {@code null} if not set. */
    @Nullable public int[] channelMap;

    /** The current channel map, or {@code null} if not set. */
    @Nullable public int[] activeChannelMap;

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        int[] channelMap = this.channelMap;
        if (channelMap == null) {
            // Channel map hasn't been set yet, so pass the data through unchanged.
            return AudioProcessor.AudioFormat.NOT_SET;
        }

        // Only 16-bit PCM input is supported.
        if (inputAudioFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        // The processor is needed when the channel count changes or any index moves; on stereo
        // input, {1,0} is active while {0,1} yields NOT_SET and passes audio through.
        boolean active = inputAudioFormat.channelCount != channelMap.length;
        for (int i = 0; i < channelMap.length; i++) {
            int channelIndex = channelMap[i];
            if (channelIndex >= inputAudioFormat.channelCount) {
                throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
            }
            active |= channelIndex != i;
        }
        return active ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, channelMap.length, 2)
                : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void onFlush() {
        activeChannelMap = channelMap;
    }

    @Override
    public final void onReset() {
        activeChannelMap = null;
        channelMap = null;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int[] channelMap = Objects.requireNonNull(activeChannelMap);
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Stereo input has 4 bytes per frame; with map {0,0,1} output has 6, so 100 input bytes
        // give 25 frames and 150 output bytes.
        int frameCount = (limit - position) / inputFormat.bytesPerFrame;
        int outputSize = frameCount * pendingOutputFormat.bytesPerFrame;
        ByteBuffer buffer = replaceOutputBuffer(outputSize);
        while (position < limit) {
            for (int channelIndex : channelMap) {
                // Reads the sample at byte offset 2*channelIndex inside the current frame by
                // absolute index, so inputBuffer's position only moves at the end.
                buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
            }
            position += inputFormat.bytesPerFrame;
        }
        inputBuffer.position(limit);
        buffer.flip();
    }
}
