package com.easy.stro.clean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Mp4WebvttDecoder extends SubtitleDecoder {

    private static final int BOX_HEADER_SIZE = 8;
    private static final int TYPE_vttc = 0x76747463;
    private static final int TYPE_sttg = 0x73747467;
    private static final int TYPE_payl = 0x7061796c;

    public final ParsableByteArray parsableBuffer;

    public Mp4WebvttDecoder() {
        this.parsableBuffer = new ParsableByteArray();

    }

    @Override
    public final Subtitle decode(
            byte[] data, int size, boolean reset) throws SubtitleDecoderException {
        parsableBuffer.reset(data, size);
        List<Cue> cues = new ArrayList<>();
        while (true) {
            int remainingBytes = parsableBuffer.limit - parsableBuffer.position;
            if (remainingBytes <= 0) {
                break;
            }
            if (remainingBytes < BOX_HEADER_SIZE) {
                throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
            }

            int boxSize = parsableBuffer.readInt();
            int boxType = parsableBuffer.readInt();
            if (boxType == TYPE_vttc) {
                Cue.CueBuilder cueBuilder = null;
                CharSequence cueText = null;

                int cueAtomSize = boxSize - BOX_HEADER_SIZE;
                while (cueAtomSize > 0) {
                    if (cueAtomSize < BOX_HEADER_SIZE) {
                        throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
                    }
                    int boxAndPayloadSize = parsableBuffer.readInt();
                    int innerBoxType = parsableBuffer.readInt();
                    cueAtomSize -= BOX_HEADER_SIZE;
                    int payloadSize = boxAndPayloadSize - BOX_HEADER_SIZE;
                    String boxPayload = SearchUtil.fromUtf8Bytes( parsableBuffer.data, parsableBuffer.position, payloadSize);
                    parsableBuffer.skipBytes(payloadSize);
                    cueAtomSize -= payloadSize;
                    if (innerBoxType == TYPE_sttg) {
                        WebvttCueParser.WebvttCueInfoBuilder webvttCueBuilder = new WebvttCueParser.WebvttCueInfoBuilder();
                        WebvttCueParser.parseCueSettingsList(boxPayload,webvttCueBuilder);
                        cueBuilder = webvttCueBuilder.toCueBuilder();
                    } else if (innerBoxType == TYPE_payl) {
                        cueText = WebvttCueParser.parseCueText(null, boxPayload.trim(), Collections.emptyList());
                    }
                    // Do not care about other types of internal box.
                }
                if (cueText == null) {
                    cueText = "";
                }
                if (cueBuilder != null) {
                    cueBuilder.text = cueText;
                    cues.add(cueBuilder.build());
                } else {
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
