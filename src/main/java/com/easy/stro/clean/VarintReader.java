/*
 * Reads an EBML-style variable-length integer by peeking, and adds the bytes it used to the
 * running bytesRead count.
 */
package com.easy.stro.clean;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import java.io.IOException;

public final class VarintReader {
    public int bytesRead;
    public final ParsableByteArray scratch = new ParsableByteArray(8);

    public final long readVint(ExtractorInput input) throws IOException {
        int index = 0;
        input.peekFully(this.scratch.getData(), 0, 1, false);
        int firstByte = this.scratch.getData()[0] & 255;
        // A first byte with no length marker is reported as Long.MIN_VALUE, with nothing added to
        // bytesRead.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int lengthMask = 128;
        int length = 0;
        while ((firstByte & lengthMask) == 0) {
            lengthMask >>= 1;
            length++;
        }
        // Clears the marker bit: bytes 0x40 0x02 give length 1, value 0 and then 2, and bytesRead
        // grows by 2.
        long value = firstByte & (lengthMask ^ -1);
        input.peekFully(this.scratch.getData(), 1, length, false);
        while (index < length) {
            value = (value << 8) + (this.scratch.getData()[index + 1] & 255);
            index++;
        }
        this.bytesRead += length + 1;
        return value;
    }
}
