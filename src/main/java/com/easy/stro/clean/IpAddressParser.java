/*
 * Provides parsing helpers for network text: a delimiter scan, an array bounds check and an IPv6
 * literal decoder. The decoder fills a 16-byte address group by group, then widens a single "::"
 * gap with zeros. decodeIpv6 calls decodeHexDigit for each group and handles a trailing dotted
 * IPv4 part inline.
 */
package com.easy.stro.clean;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class IpAddressParser {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Returns the first index in [pos, limit) whose character occurs in {@code delimiters}, else {@code limit}. */
    public static int delimiterOffset(int pos, int limit, String input, String delimiters) {
        while (pos < limit) {
            if (delimiters.indexOf(input.charAt(pos)) != -1) {
                return pos;
            }
            pos++;
        }
        return limit;
    }

    /**
     * Throws unless offset and count are both non-negative and offset + count fits in arrayLength.
     * The OR of the two is negative exactly when either one is, and the subtraction avoids
     * overflowing offset + count.
     */
    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        if (((offset | count) < 0) || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    /** Parses an IPv6 literal in [pos, limit), optionally ending in a dotted IPv4 part; returns null if malformed. */
    public static InetAddress decodeIpv6(int pos, int limit, String input) {
        // compressAt is the byte index where the "::" gap starts, groupOffset is the start of the
        // group being read, and byteCount is the number of bytes written so far.
        byte[] address = new byte[16];
        int compressAt = -1;
        int groupOffset = -1;
        int byteCount = 0;
        while (pos < limit) {
            if (byteCount == 16) {
                return null;
            }
            int afterColons = pos + 2;
            if (afterColons <= limit && input.regionMatches(pos, "::", 0, 2)) {
                // Only one "::" is allowed.
                if (compressAt != -1) {
                    return null;
                }
                // The gap is counted as one zero group at once, so "::" always stands for at least
                // one group.
                byteCount += 2;
                compressAt = byteCount;
                if (afterColons == limit) {
                    break;
                }
                groupOffset = afterColons;
            } else {
                // Between groups exactly one ':' is required; a '.' switches to IPv4 parsing, and
                // any other character rejects the input. The first group needs no separator.
                if (byteCount != 0) {
                    if (input.regionMatches(pos, ":", 0, 1)) {
                        pos++;
                    } else if (input.regionMatches(pos, ".", 0, 1)) {
                        // The last group is re-read as the start of a dotted IPv4 suffix.
                        int addressOffset = byteCount - 2;
                        int index = addressOffset;
                        int cursor = groupOffset;
                        boolean valid = false;
                        while (true) {
                            if (cursor >= limit) {
                                // Success requires reaching the end of the input with exactly four
                                // octets; running to byte 16 or a missing dot fails.
                                valid = index == addressOffset + 4;
                                break;
                            }
                            if (index == 16) {
                                break;
                            }
                            if (index != addressOffset) {
                                if (input.charAt(cursor) != '.') {
                                    break;
                                }
                                cursor++;
                            }
                            int octet = 0;
                            int end = cursor;
                            boolean badOctet = false;
                            for (; end < limit; end++) {
                                char c = input.charAt(end);
                                if (c < '0' || c > '9') {
                                    break;
                                }
                                // Leading zeros are rejected.
                                if (octet == 0 && cursor != end) {
                                    badOctet = true;
                                    break;
                                }
                                octet = octet * 10 + c - '0';
                                if (octet > 255) {
                                    badOctet = true;
                                    break;
                                }
                            }
                            if (badOctet || end - cursor == 0) {
                                break;
                            }
                            address[index] = (byte) octet;
                            index++;
                            cursor = end;
                        }
                        if (!valid) {
                            return null;
                        }
                        // The group already counted two bytes; these two more complete the four
                        // IPv4 bytes, and the dotted part must end the input.
                        byteCount += 2;
                        break;
                    } else {
                        return null;
                    }
                }
                groupOffset = pos;
            }
            pos = groupOffset;
            int value = 0;
            for (; pos < limit; pos++) {
                int digit = decodeHexDigit(input.charAt(pos));
                if (digit == -1) {
                    break;
                }
                value = (value << 4) + digit;
            }
            int groupLength = pos - groupOffset;
            // A group must have one to four hex digits, so its value stays within 16 bits.
            if (groupLength == 0 || groupLength > 4) {
                return null;
            }
            address[byteCount] = (byte) ((value >>> 8) & 255);
            address[byteCount + 1] = (byte) (value & 255);
            byteCount += 2;
        }
        if (byteCount != 16) {
            if (compressAt == -1) {
                return null;
            }
            // Slides the bytes written after the gap to the end and zeroes the gap: for "1::2" the
            // bytes 00 01, 00 00, 00 02 become 00 01, twelve zero bytes, then 00 02.
            int moved = byteCount - compressAt;
            System.arraycopy(address, compressAt, address, 16 - moved, moved);
            Arrays.fill(address, compressAt, (16 - byteCount) + compressAt, (byte) 0);
        }
        try {
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException unused) {
            throw new AssertionError();
        }
    }

    /**
     * Returns 0 to 15 for hex digits of either case, else -1; 'W' is 'a' - 10 and '7' is 'A' - 10,
     * so 'c' gives 12.
     */
    public static int decodeHexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'W';
        }
        if (c < 'A' || c > 'F') {
            return -1;
        }
        return c - '7';
    }
}
