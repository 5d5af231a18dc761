/*
 * Collects byte ranges for one track id into a growable buffer that begins with a fixed three-byte
 * prefix. setActive opens a session only when its id matches trackId, append copies data in while
 * the session is open, and consume closes the session, trims the tail and marks it completed;
 * reset clears both flags.
 */
package com.easy.stro.clean;

import com.google.android.exoplayer2.util.Assertions;
import java.util.Arrays;

public final class ByteAccumulator {
    public boolean completed;
    public byte[] buffer;
    public int bufferPosition;
    public final int trackId;
    public boolean active;
    public ByteAccumulator(int id) {
        // Bytes 0 to 2 hold the prefix. Sessions write from index 3, so append never overwrites
        // them.
        byte[] initial = new byte[131];
        trackId = id;
        initial[2] = 1;
        buffer = initial;
    }
    public final void append(byte[] data, int offset, int limit) {


        if (!active) {
            return;
        }

        int length = limit - offset;
        byte[] current = buffer;
        if (current.length < bufferPosition + length) {
            // Grows to twice the needed size. With a 131-byte buffer, position 3 and 200 new
            // bytes, 203 exceeds 131, so the buffer becomes 406 bytes.
            buffer = Arrays.copyOf(current, (bufferPosition + length) * 2);
        }
        System.arraycopy(data, offset, buffer, bufferPosition, length);
        bufferPosition += length;
    }
    public final boolean consume(int discard) {
        if (!active) {
            return false;
        }
        bufferPosition -= discard;
        active = false;
        completed = true;
        return true;
    }
    public final void reset() {
        active = false;
        completed = false;
    }
    public final void setActive(int id) {

        // Opening a session while one is active throws IllegalStateException. A non-matching id
        // leaves the accumulator inactive.
        Assertions.checkState(!active);
        active = id == trackId;
        if (active) {
            bufferPosition = 3;
            completed = false;
        }
    }
}
