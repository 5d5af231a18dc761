package com.easy.stro.clean;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import java.io.IOException;

public final class VarintReader {
    public int bytesRead;
    public final ParsableByteArray scratch = new ParsableByteArray(8);

    public final long readVint(ExtractorInput input) throws IOException {
        int i = 0;
        input.peekFully(this.scratch.getData(), 0, 1, false);
        int mask = this.scratch.getData()[0] & 255;
        if (mask == 0) {
            return Long.MIN_VALUE;
        }
        int mask2 = 128;
        int length = 0;
        while ((mask & mask2) == 0) {
            mask2 >>= 1;
            length++;
        }
        long mask3 = mask & (mask2 ^ -1);
        input.peekFully(this.scratch.getData(), 1, length, false);
        while (i < length) {
            mask3 = (mask3 << 8) + (this.scratch.getData()[i + 1] & 255);
            i++;
        }
        this.bytesRead += length + 1;
        return mask3;
    }
}
