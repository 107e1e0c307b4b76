/*
 * Guesses the character set of a byte array and returns its name, choosing among UTF-8, Shift_JIS
 * and ISO-8859-1. A CHARACTER_SET hint wins outright. Otherwise one pass over the bytes keeps a
 * still-possible flag and counters for each candidate, and the pass stops once all three are ruled
 * out. The flags and counters then go through a fixed order of checks, with the platform default
 * charset as the last resort.
 */
package decode;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

public final class CharsetDetector {

    private static final String defaultCharset = Charset.defaultCharset().name();
    /**
     * Computed once at class load. When the platform default is SJIS or EUC_JP, any input that is
     * still valid as SJIS and not taken as UTF-8 is reported as SJIS.
     */
    private static final boolean sjisOrEucJp = "SJIS".equalsIgnoreCase(defaultCharset) || "EUC_JP".equalsIgnoreCase(defaultCharset);

    /**
     * Swiss-Knife for Deciding which character set the byte array most likely represents.
     */
    public static String guessEncoding(byte[] bytes, Map<DecodeHintType,?> hints) {

        if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
            return hints.get(DecodeHintType.CHARACTER_SET).toString();
        }

        int length = bytes.length;
        // This needs more than three bytes, so a lone three-byte mark gives false here. EF BB BF
        // still parses as a three-byte UTF-8 sequence, though, so that input yields UTF8 anyway.
        boolean containsBOM = bytes.length > 3 &&
                bytes[0] == (byte) 0xEF && bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF;

        boolean maybeLatin1 = true;
        boolean maybeSJIS = true;
        boolean maybeUtf8 = true;
        int katakanaChars = 0;
        int highOthers = 0;
        int metKatakana = 0;
        int maxKatakana = 0;
        int metDoubleBytes = 0;
        int maxDoubleBytes = 0;
        int metTwoUtf8Bytes = 0;
        int metThreeUtf8Bytes = 0;
        int metFourUtf8Bytes = 0;
        int needToreadUtf8Bytes = 0;
        int needToreadSJISBytes = 0;
        for (int i = 0; i < length && (maybeLatin1 || maybeSJIS || maybeUtf8); i++) {
            int value = bytes[i] & 0xFF;

            if (maybeUtf8) {
                int bit = value & 0x80;
                // A pending continuation byte only needs its top bit set.
                if (needToreadUtf8Bytes > 0) {
                    if (bit != 0) {
                        needToreadUtf8Bytes -= 1;
                    } else {
                        //Means it's not an utf8.
                        maybeUtf8 = false;
                    }
                } else if (bit != 0) {
                    // The leading one-bits give the sequence length: 110xxxxx needs one more byte,
                    // 1110xxxx two and 11110xxx three. A lead byte of 10xxxxxx or 11111xxx rules
                    // UTF-8 out. For example, 0xE3 sets two pending bytes and counts one
                    // three-byte sequence.
                    bit = value & 0x40;
                    if (bit != 0) {
                        needToreadUtf8Bytes += 1;
                        bit = value & 0x20;
                        if (bit == 0) {
                            metTwoUtf8Bytes += 1;
                        } else {
                            needToreadUtf8Bytes += 1;
                            bit = value & 0x10;
                            if (bit == 0) {
                                metThreeUtf8Bytes += 1;
                            } else {
                                needToreadUtf8Bytes += 1;
                                bit = value & 0x08;
                                if (bit == 0) {
                                    metFourUtf8Bytes += 1;
                                } else {
                                    maybeUtf8 = false;
                                }
                            }
                        }
                    } else {
                        maybeUtf8 = false;
                    }
                }
            }

            if (maybeLatin1) {
                // Bytes 0x80 to 0x9F rule out Latin-1. Bytes 0xA0 to 0xBF, plus 0xD7 and 0xF7, are
                // counted in highOthers for the tie-break below.
                if (value > 0x7F && value < 0xA0) {
                    maybeLatin1 = false;
                } else if (value > 0x9F && (value < 0xC0 || value == 0xD7 || value == 0xF7)) {
                    highOthers += 1;
                }
            }

            // Check for the possibility of SJIS.
            if (maybeSJIS) {
                if (needToreadSJISBytes > 0) {
                    //can be any value between 0x40 and 0xFC, except 0x7F
                    if (value < 0x40 || value == 0x7F || value > 0xFC) {
                        //so it's not an SJIS
                        maybeSJIS = false;
                    }
                    needToreadSJISBytes -= 1;
                } else {
                    // As a lead byte, 0x80, 0xA0 or anything above 0xEF rules SJIS out. 0xA1 to
                    // 0xDF is one single-byte katakana, other high bytes start a two-byte pair,
                    // and ASCII ends both kinds of run.
                    if (value == 0x80 || value == 0xA0 || value > 0xEF) {
                        //It can't be an SJIS character.
                        maybeSJIS = false;
                    } else if (value > 0xA0 && value < 0xE0) {
                        //single byte's katakana
                        katakanaChars += 1;
                        metKatakana += 1;
                        // maxKatakana and maxDoubleBytes keep the longest unbroken run of each
                        // kind, and a byte of one kind resets the run of the other.
                        if (metKatakana > maxKatakana) {
                            maxKatakana = metKatakana;
                            metKatakana = maxKatakana;
                        }
                        metDoubleBytes = 0;
                    } else if (value > 0x7F) {
                        needToreadSJISBytes += 1;
                        metDoubleBytes += 1;
                        if (metDoubleBytes > maxDoubleBytes) {
                            maxDoubleBytes = metDoubleBytes;
                            metDoubleBytes = maxDoubleBytes;
                        }
                        metKatakana = 0;
                    } else {
                        metKatakana = 0;
                        metDoubleBytes = 0;
                    }
                }
            }
        }
        // A UTF-8 sequence cut off by the end of the array rules out UTF-8.
        if (maybeUtf8 && needToreadUtf8Bytes > 0) {
            maybeUtf8 = false;
        }
        // The same holds for an SJIS pair left open at the end. After that, UTF8 wins if it is
        // still valid and a BOM or any multibyte sequence was seen. SJIS comes next, if it is
        // still valid and either the default charset is SJIS or EUC_JP or a run of at least three
        // katakana or pairs occurred.
        if (maybeSJIS && needToreadSJISBytes > 0) {
            maybeSJIS = false;
        }

        //Try to decide which charset to use based on previous analyze
        if (maybeUtf8 && (containsBOM || (metTwoUtf8Bytes + metThreeUtf8Bytes + metFourUtf8Bytes) > 0)) {
            //UTF8;
            return "UTF8";
        } else if (maybeSJIS && (sjisOrEucJp ||
                maxKatakana >= 3 || maxDoubleBytes >= 3)) {
            //SJIS;
            return "SJIS";
        } else {
            // This is reached when neither strong signal appeared. With Latin-1 and SJIS both
            // still possible, SJIS wins when exactly two katakana form one run, or when highOthers
            // make up at least a tenth of the bytes, for example 2 of 20. Otherwise Latin-1, SJIS,
            // UTF-8 and the platform default are tried in that order.
            if (maybeLatin1 && maybeSJIS) {
                if ((maxKatakana == 2 && katakanaChars == 2) ||
                        (highOthers * 10 >= length)) {
                    //SJIS;
                    return "SJIS";
                } else {
                    //Latin1;
                    return "ISO8859_1";
                }
            } else if (maybeLatin1) {
                //Latin1;
                return "ISO8859_1";
            } else if (maybeSJIS) {
                //SJIS;
                return "SJIS";
            } else if (maybeUtf8) {
                //UTF8;
                return "UTF8";
            } else {
                // We don't know.
                return defaultCharset;
            }
        }
    }
}
