/*
 * Declares a media extractor's contract: init binds an ExtractorOutput, sniff and read take an
 * ExtractorInput, seek repositions, and release ends use.
 */
package com.easy.stro.clean;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import java.io.IOException;

public interface Extractor {
    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void release();

    void seek(long position, long timeUs);

    boolean sniff(ExtractorInput input) throws IOException;
}
