package com.zennotec.analytics.common.utils;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    private static final char S_UPPER_CHAR_SET_INPUT_LOWER = 'A';
    private static final char S_LOWER_CHAR_SET_INPUT_LOWER = 'a';
    private static final char S_NUMBER_CHAR_SET_INPUT_LOWER = '0';
    private static final char S_STRING_LOWER = 'Z';
    private static final char S_ARRAY_LOWER = 'z';
    private static final char S_NUM_LOWER = '9';
    private static final char S_RAW_LAST_CHAR_INPUT = '=';
    private static final int S_INT_64 = 64;
    private static char[] encodeTable = new char[S_INT_64];
    private static byte[] decodeTable = new byte[128];

    static {
        int i = 0;
        // Each loop fills the next run of the 64-entry table in order A-Z, a-z, 0-9, then '+' and
        // '/'; decodeTable relies on this order.
        for (int j = (int) S_UPPER_CHAR_SET_INPUT_LOWER; j <= (int) S_STRING_LOWER; j = (char) j) {
            encodeTable[i++] = (char) j;
            j++;
        }
        for (int j = (int) S_LOWER_CHAR_SET_INPUT_LOWER; j <= (int) S_ARRAY_LOWER; j = (char) j) {
            encodeTable[i++] = (char) j;
            j++;
        }
        for (int j = (int) S_NUMBER_CHAR_SET_INPUT_LOWER; j <= (int) S_NUM_LOWER; j = (char) j) {
            encodeTable[i++] = (char) j;
            j++;
        }
        encodeTable[i++] = '+';
        encodeTable[i] = '/';

        // Every ASCII code starts at -1 so any character outside the alphabet is rejected while
        // decoding.
        for (i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }

        for (i = 0; i < S_INT_64; i++) {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }

/******************************************* encode start *********************************************/

    public static String encodeString(String data) {
        return new String(encode(data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Encodes a byte array into a char array by doing the following:
     * Each 3-byte triplet is conceptually divided into 4 6-bit quantities
     * which are then translated into base-64 digits.
     *
     * @param data A byte array containing binary data.
     * @return A char array containing only base-64 data (base-64 digits,
     * padding equals signs).
     */
    public static char[] encode(byte[] data) {
        int slen = data.length;
        return encode(data, slen);
    }

    /**
     * Encodes a byte array into a char array by doing the following:
     * Each 3-byte triplet is conceptually divided into 4 6-bit quantities
     * which are then translated into base-64 digits.
     *
     * @param data A byte array containing binary data.
     * @param slen The number of elements of data that represent the binary data.
     * @return A char array containing only base-64 data (base-64 digits,
     * padding equals signs).
     */
    public static char[] encode(byte[] data, int slen) {

        int olen = ((4 * slen + 2) / 3); // from binary to base64 digits

        // Output is always padded to whole 4-char groups, e.g. slen 4 gives 8 chars, while olen is
        // 6, the count of real digits.
        char[] out = new char[(slen + 2) / 3 * 4];

        for (int i = 0, index = 0; i < slen; i += 3) {
            int i0 = (data[i] & 0xff);
            // Bytes past slen are read as zero so the last partial triplet still yields valid
            // 6-bit groups.
            int i1 = i + 1 < slen ? (data[i + 1] & 0xff) : 0;
            int i2 = i + 2 < slen ? (data[i + 2] & 0xff) : 0;

            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 15) << 2) | (i2 >>> 6);
            int o3 = i2 & 63;

            out[index++] = encodeTable[o0];
            out[index++] = encodeTable[o1];
            // Positions at or past olen become '='; for slen 4, olen is 6, so the last group is
            // two digits then "==".
            out[index] = index < olen ? encodeTable[o2] : S_RAW_LAST_CHAR_INPUT;
            index++;
            out[index] = index < olen ? encodeTable[o3] : S_RAW_LAST_CHAR_INPUT;
            index++;
        }

        return out;
    }

/******************************************* encode end *********************************************/

/******************************************* decode start *********************************************/

    public static String decodeString(String data) {
        // Bad input throws IllegalArgumentException rather than returning null.
        return new String(decode(data), StandardCharsets.UTF_8);
    }

    /**
     * Decodes a string into a byte array by doing the following:
     * Each Base64 digit maps to a 6-bit value which is concatenated
     * with 3 other Base 64 digit values to form 3 bytes.
     *
     * @param data A string containing only base-64 digits and padding
     * equals signs.
     * @return A byte array containing binary data.
     */
    public static byte[] decode(String data) {
        return decode(data.toCharArray());
    }

    /**
     * Decodes a char array into a byte array by doing the following:
     * Each Base64 digit maps to a 6-bit value which is concatenated
     * with 3 other Base 64 digit values to form 3 bytes.
     *
     * @param base64Data A char array containing only base-64 digits and
     * padding
     * equals signs.
     * @return A byte array containing binary data.
     */
    public static byte[] decode(char[] base64Data) {
        int sLen = base64Data.length;

        // The padded input length must be a multiple of 4.
        if (sLen % 4 != 0) {
            // Only padded input is accepted; unpadded text of a length like 6 is rejected here
            // even though it could be decoded.
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }

        // Trim trailing equals, this also handles the case where the entire input is
        // trailing equals
        while (sLen > 0 && base64Data[sLen - 1] == S_RAW_LAST_CHAR_INPUT) {
            sLen--;
        }

        // Output length is three quarters of the unpadded input length.
        int retLen = (sLen * 3) / 4;
        byte[] ret = new byte[retLen];

        int s = 0;
        int d = 0;
        while (s < sLen) {

            // Get the next 24 bit tuple
            // Missing trailing characters of the last group are taken as 'A',
            // which maps to zero bits.
            char l_char0 = base64Data[s++];
            char l_char1 = base64Data[s++];
            // Reading the first two characters without a check is safe because after trimming, a
            // last group with one character left cannot produce output and any group here holds at
            // least two.
            char l_char2 = s < sLen ? base64Data[s++] : 'A';
            char l_char3 = s < sLen ? base64Data[s++] : 'A';

            // decodeTable only covers ASCII, so this check must come before the lookup to avoid an
            // index out of range.
            if (l_char0 > 0x7F || l_char1 > 0x7F || l_char2 > 0x7F || l_char3 > 0x7F) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }

            // Map each input character to its 6-bit value
            byte b0 = (byte) decodeTable[l_char0];
            byte b1 = (byte) decodeTable[l_char1];
            byte b2 = (byte) decodeTable[l_char2];
            byte b3 = (byte) decodeTable[l_char3];

            if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }

            // The decoded three bytes are filled from high to low bytes.
            byte tmp0 = (byte) (b0 << 2 | b1 >>> 4);
            byte tmp1 = (byte) (((b1 & 0xf) << 4) | b2 >>> 2);
            byte tmp2 = (byte) (((b2 & 3) << 6) | b3);

            // tmp0 is always valid
            ret[d++] = tmp0;

            // d==retLen when the last group holds only one byte
            if (d < retLen) {
                ret[d++] = tmp1;

                // d==retLen when the last group holds only two bytes
                if (d < retLen) {
                    ret[d++] = tmp2;
                }
            }
        }

        return ret;
    }

/******************************************* decode end *********************************************/
}
