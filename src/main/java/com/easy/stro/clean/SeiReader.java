/*
 * Walks the SEI messages in a buffer and copies caption data from supported registered user data
 * messages to every track output. readPayloads parses each message's type and size and reads the
 * user data header when the type and length allow, then calls readPayload for matching messages;
 * afterwards it always jumps to the next message's start, whatever readPayload consumed.
 */
package com.easy.stro.clean;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class SeiReader {

    public static void readPayloads(long pesTimeUs, ParsableByteArray seiBuffer,
                                    TrackOutput[] outputs) {
        // At least two bytes are needed, enough for one type byte and one size byte.
        while (seiBuffer.bytesLeft() > 1) {
            // Read payload type.
            int payloadType = 0;
            int b;
            // Type and size each keep adding bytes until one is below 0xFF; e.g. FF FF 03 gives
            // 255 + 255 + 3 = 513.
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                b = seiBuffer.readUnsignedByte();
                payloadType += b;
            } while (b == 0xFF);

            // Read payload size.
            int payloadSize = 0;
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                b = seiBuffer.readUnsignedByte();
                payloadSize += b;
            } while (b == 0xFF);

            // Skip the payload and parse the next message.
            int nextPayloadPosition = seiBuffer.getPosition() + payloadSize;
            // A truncated or oversized size jumps to the buffer limit, which ends the loop.
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) { // 验证 SEI 负载规范
                nextPayloadPosition = seiBuffer.limit();
            } else if (payloadType == 4
                    && payloadSize >= 8) {
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort(); // 2 字节 Provider Code
                int userIdentifier = providerCode == 0x31 ? seiBuffer.readInt() : 0; // GA94 需 4 字节标识
                int userDataType = seiBuffer.readUnsignedByte();
                if (providerCode == 0x2F) {
                    seiBuffer.skipBytes(1); // skip extra byte
                }

                boolean messageIsSupportedCeaCaption = countryCode == 0xB5 // Itu-T t35相容性检查
                        && (providerCode == 0x31 || providerCode == 0x2F)
                        && userDataType == 0x03; // user_data_type_code
                if (providerCode == 0x31) { // 仅对 GA94 需要验证
                    messageIsSupportedCeaCaption &= userIdentifier == 0x47413934; // “GA94”
                }

                if (messageIsSupportedCeaCaption) {
                    readPayload(pesTimeUs, seiBuffer, outputs);
                }
            }
            seiBuffer.setPosition(nextPayloadPosition);
        }
    }

    public static void readPayload(long pesTimeUs, ParsableByteArray seiBuffer,
                                    TrackOutput[] outputs) {
        // Bit 0x40 is the flag checked, and the low five bits count three-byte entries; e.g. 0x4A
        // passes and gives 10 entries, a 30-byte sample.
        int byteAfterCcValid = seiBuffer.readUnsignedByte();
        boolean ccDataProcessed = (byteAfterCcValid & 0x40) != 0;
        if (!ccDataProcessed) {
            return;
        }

        seiBuffer.skipBytes(1);

        int ccCount = byteAfterCcValid & 0x1F;
        int sampleLength = ccCount * 3;

        int samplePosition = seiBuffer.getPosition();

        // Send out the sample data for every muxed output.
        for (TrackOutput output : outputs) {
            // Rewinding to the same position gives each output the same bytes.
            seiBuffer.setPosition(samplePosition);
            output.sampleData(seiBuffer, sampleLength);
            // Metadata is written only when the timestamp differs from this constant; sample bytes
            // are written either way.
            if (pesTimeUs != -9223372036854775807L) {
                output.sampleMetadata(
                        pesTimeUs, 1, sampleLength, 0, null);
            }
        }
    }
}
