/*
 * Wraps the AudioProcessor lifecycle so subclasses only supply onConfigure and the optional
 * onFlush, onQueueEndOfStream and onReset hooks. configure stores a pending input and output
 * format, and flush promotes them to the active inputFormat and outputFormat. Subclasses write
 * results into replaceOutputBuffer, and getOutput hands that buffer over once. isEnded turns true
 * only after queueEndOfStream and after that handed-over output has been taken. reset flushes,
 * drops the reusable buffer and returns every format to NOT_SET.
 */
package com.easy.stro.clean;

import com.google.android.exoplayer2.audio.AudioProcessor;

import androidx.annotation.CallSuper;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    /**
     * Backing storage reused across calls; outputBuffer points at it only while output is waiting
     * to be read.
     */
    public ByteBuffer buffer = EMPTY_BUFFER;
    public boolean ended;
    public AudioProcessor.AudioFormat inputFormat;
    public AudioProcessor.AudioFormat outputFormat;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;
    public AudioProcessor.AudioFormat pendingInputFormat;
    public AudioProcessor.AudioFormat pendingOutputFormat;

    public BaseAudioProcessor() {
        AudioProcessor.AudioFormat audioFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = onConfigure(audioFormat);
        // A processor that returned NOT_SET from onConfigure reports itself inactive, so the
        // caller gets NOT_SET back.
        return isActive() ? this.pendingOutputFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    // Reuses the direct buffer when it is large enough, otherwise allocates a new one.
    public final ByteBuffer replaceOutputBuffer(int size) {
        // A buffer is only reallocated when it must grow; later smaller sizes reuse it after clear
        // resets position and limit.
        if (this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        // Publishing the buffer here is what makes getOutput and isEnded see pending output.
        return this.outputBuffer = this.buffer;
    }

    @Override
    public final void flush() {
        this.outputBuffer = EMPTY_BUFFER;
        this.ended = false;
        // The formats from configure only take effect here, so a new format needs a flush before
        // it applies.
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        onFlush();
    }

    @Override
    @CallSuper
    public ByteBuffer getOutput() {
        ByteBuffer output = this.outputBuffer;
        // Clearing the reference means each chunk of output is returned once and isEnded can
        // become true.
        this.outputBuffer = EMPTY_BUFFER;
        return output;
    }

    @Override
    public boolean isActive() {
        // Tested on the pending format, so the answer changes right after configure, before any
        // flush.
        return this.pendingOutputFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    @CallSuper
    public boolean isEnded() {
        return this.ended && this.outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void queueEndOfStream() {
        this.ended = true;
        onQueueEndOfStream();
    }

    @Override
    public final void reset() {
        // Flushing first means onFlush runs before onReset.
        flush();
        this.buffer = EMPTY_BUFFER;
        AudioProcessor.AudioFormat audioFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        onReset();
    }

    public abstract AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException;

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }
}
