/*
 * Decodes WebVTT cues stored as MP4 boxes into a StaticSubtitle. Each top-level vttc box gives one
 * cue: its sttg child supplies settings and its payl child the text, both read as UTF-8 and parsed
 * by WebvttCueParser, while other boxes are skipped. Every box begins with a 4-byte size that
 * includes the 8-byte header, then a 4-byte type.
 */
package com.easy.stro.clean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class Mp4WebvttDecoder extends SimpleSubtitleDecoder {

    private static final int BOX_HEADER_SIZE = 8;
    /**
     * Box types are compared against the big-endian int that readInt returns for the 4-byte type
     * field.
     */
    private static final int TYPE_vttc = 0x76747463;
    private static final int TYPE_sttg = 0x73747467;
    private static final int TYPE_payl = 0x7061796c;

    public final ParsableByteArray parsableBuffer;

    public Mp4WebvttDecoder() {
        super("Mp4WebvttDecoder");
        this.parsableBuffer = new ParsableByteArray();

    }

    @Override
    public final Subtitle decode(
            byte[] data, int size, boolean reset) throws SubtitleDecoderException {
        // The buffer is reused across calls; reset points it at the new data and limits reading to
        // size bytes.
        parsableBuffer.reset(data, size);
        ArrayList<Cue> cues = new ArrayList<>();
        while (true) {
            int remainingBytes = parsableBuffer.bytesLeft();
            if (remainingBytes <= 0) {
                break;
            }
            // Fewer than 8 bytes cannot hold a size and a type, so the sample is malformed.
            if (remainingBytes < BOX_HEADER_SIZE) {
                throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
            }

            int boxSize = parsableBuffer.readInt();
            int boxType = parsableBuffer.readInt();
            if (boxType == TYPE_vttc) {
                Cue.Builder cueBuilder = null;
                CharSequence cueText = null;

                // Bytes left for child boxes: a 40-byte vttc holding a 20-byte sttg and a 12-byte
                // payl leaves 32, then 12, then 0.
                int cueAtomSize = boxSize - BOX_HEADER_SIZE;
                while (cueAtomSize > 0) {
                    if (cueAtomSize < BOX_HEADER_SIZE) {
                        throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
                    }
                    int boxAndPayloadSize = parsableBuffer.readInt();
                    int innerBoxType = parsableBuffer.readInt();
                    cueAtomSize -= BOX_HEADER_SIZE;
                    int payloadSize = boxAndPayloadSize - BOX_HEADER_SIZE;
                    // Decodes the payload in place from the backing array at the current position,
                    // then skips past it.
                    String boxPayload = Util.fromUtf8Bytes(parsableBuffer.getData(), parsableBuffer.getPosition(), payloadSize);
                    parsableBuffer.skipBytes(payloadSize);
                    cueAtomSize -= payloadSize;
                    if (innerBoxType == TYPE_sttg) {
                        WebvttCueParser.WebvttCueInfoBuilder webvttCueBuilder = new WebvttCueParser.WebvttCueInfoBuilder();
                        WebvttCueParser.parseCueSettingsList(boxPayload,webvttCueBuilder);
                        cueBuilder = webvttCueBuilder.toCueBuilder();
                    } else if (innerBoxType == TYPE_payl) {
                        // The trimmed text is parsed with no cue id and no styles.
                        cueText = WebvttCueParser.parseCueText(null, boxPayload.trim(), Collections.emptyList());
                    }
                    // Do not care about other types of internal box.
                }
                // A vttc box with no payl child still yields a cue, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                if (cueBuilder != null) {
                    cueBuilder.setText(cueText);
                    cues.add(cueBuilder.build());
                } else {
                    // With no sttg child, a fresh info builder carries only the text, so the cue
                    // keeps that builder's default settings.
                    WebvttCueParser.WebvttCueInfoBuilder cueInfoBuilder = new WebvttCueParser.WebvttCueInfoBuilder();
                    cueInfoBuilder.text = cueText;
                    cues.add(cueInfoBuilder.toCueBuilder().build());
                }

            } else {
                // Skip any other top-level box.
                parsableBuffer.skipBytes(boxSize - BOX_HEADER_SIZE);
            }
        }
        return new StaticSubtitle(cues);
    }
}
