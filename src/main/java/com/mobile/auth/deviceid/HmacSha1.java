/*
 * Computes SHA-1 over byte arrays with an instance that holds the running hash state and an
 * 80-word schedule, and builds HMAC-SHA1 on top of it in a static method. digest resets the state
 * and pads the message. For each 64-byte chunk, readWord loads the first 16 words big-endian and
 * compressBlock folds the chunk into the state, after which digest writes the five state words out
 * as 20 bytes. hmacSha1 turns the key into a 64-byte block, hashes the inner-padded key with the
 * data, then hashes the outer-padded key with that result. Instances keep mutable arrays across
 * calls, so one instance must not hash on two threads at once.
 */
package com.mobile.auth.deviceid;

import android.text.TextUtils;
import android.util.Log;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.util.Locale;

public class HmacSha1 {
    /**
     * Starting hash words, copied into hashState at the start of every digest.
     */
    private final int initialState[] = {0x67452301, 0xEFCDAB89,
            0x98BADCFE, 0x10325476, 0xC3D2E1F0};

    private static final String TAG = "g";

    /**
     * Bits shifted out at the top come back in at the bottom; called with shifts of 1, 5 and 30.
     */
    private int rotateLeft(int value, int bits) {
        return (value << bits) | (value >>> (32 - bits));
    }

    /**
     * Running hash for the current message, read by digest after updateDigest.
     */
    private int[] hashState = new int[5];
    /**
     * Message schedule: words 0 to 15 come from the chunk, and 16 to 79 are expanded in
     * compressBlock.
     */
    private int[] wordBuffer = new int[80];

    public HmacSha1() {

    }

    /**
     * Used by steps 20 to 39 and 60 to 79.
     */
    private int parityFunction(int x, int y, int z) {
        return (x ^ y ^ z);
    }

    /**
     * Bitwise majority of three words, used by steps 40 to 59.
     */
    private int majorityFunction(int x, int y, int z) {
        return (x & y | x & z | y & z);
    }

    /**
     * Takes bits of y where x is 1 and of z where x is 0, for steps 0 to 19.
     */
    private int chooseFunction(int x, int y, int z) {
        return (x & y | ~x & z);
    }

    /**
     * Two uppercase hex digits per byte, so {0x0A, 0xFF} becomes 0AFF. Null or empty input gives
     * null.
     */
    public static String bytesToHex(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder("");
            if (b == null || b.length <= 0) {
                return null;
            }
            for (int i = 0; i < b.length; i++) {
                int v = b[i] & 0xFF;
                String hv = Integer.toHexString(v).toUpperCase(Locale.CHINA);
                // A value such as 0x0A gives a single digit from toHexString, so a leading zero is
                // added.
                if (hv.length() < 2) {
                    sb.append(0);
                }
                sb.append(hv);
            }
            return sb.toString();
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }


    private int updateDigest(byte[] inputBytes) {
        try {
            // Resets the state so that each call hashes only its own input.
            System.arraycopy(initialState, 0, hashState, 0, initialState.length);
            byte[] paddedBytes = padMessage(inputBytes);
            // Padding always yields a whole number of 64-byte chunks.
            int numChunks = paddedBytes.length / 64;
            for (int chunkIndex = 0; chunkIndex < numChunks; ++chunkIndex) {
                for (int wordIndex = 0; wordIndex < 16; ++wordIndex) {
                    int startOffset = chunkIndex * 64 + wordIndex * 4;
                    wordBuffer[wordIndex] = readWord(paddedBytes, startOffset);
                }
                compressBlock();
            }
            // Returns the digest length in bytes, or -1 after a failure.
            return 20;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return -1;
    }


    private int readWord(byte[] buffer, int startByteIndex) {

        int word = 0;
        try {
            byte b0 =  buffer[startByteIndex];
            byte b1 = buffer[startByteIndex + 1];
            byte b2 = buffer[startByteIndex + 2];
            byte b3 = buffer[startByteIndex + 3];

            // Big-endian: bytes 01 02 03 04 give 0x01020304. Masking with 0xFF stops negative
            // bytes from sign-extending.
            word = (int) (
                    ((b0 & 0xFF) << 24) |
                            ((b1 & 0xFF) << 16) |
                            ((b2 & 0xFF) << 8) |
                            (b3 & 0xFF)
            );
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
            return -1;
        }

        return word;
    }


    private void compressBlock() {
        try {
            // Each new word is the XOR of four earlier words rotated by one, so all 80 words come
            // from the first 16.
            for (int i = 16; i <= 79; ++i) {
                // Expand the message schedule
                int t = wordBuffer[i - 3] ^ wordBuffer[i - 8] ^ wordBuffer[i - 14] ^ wordBuffer[i - 16];
                wordBuffer[i] = rotateLeft(t, 1);
            }
            // Works on a copy so that the block's result can be added to hashState afterwards.
            int[] state = new int[5];
            for (int i = 0; i < 5; ++i) {
                state[i] = hashState[i];
            }

            // Each step shifts the five words down one place, rotates the second word by 30 and
            // puts the new sum in front; int addition wraps mod 2^32.
            for (int j = 0; j <= 19; ++j) {
                int t = rotateLeft(state[0], 5) + chooseFunction(state[1], state[2], state[3])
                        + state[4] + wordBuffer[j] + 0x5A827999;
                state[4] = state[3];
                state[3] = state[2];
                state[2] = rotateLeft(state[1], 30);
                state[1] = state[0];
                state[0] = t;
            }

            // Same step, with the parity function and the next round constant.
            for (int j = 20; j <= 39; ++j) {
                int t = rotateLeft(state[0], 5) + parityFunction(state[1], state[2], state[3])
                        + state[4] + wordBuffer[j] + 0x6ED9EBA1;
                state[4] = state[3];
                state[3] = state[2];
                state[2] = rotateLeft(state[1], 30);
                state[1] = state[0];
                state[0] = t;
            }

            // Same step, with the majority function.
            for (int j = 40; j <= 59; ++j) {
                int t = rotateLeft(state[0], 5) + majorityFunction(state[1], state[2], state[3])
                        + state[4] + wordBuffer[j] + 0x8F1BBCDC;
                state[4] = state[3];
                state[3] = state[2];
                state[2] = rotateLeft(state[1], 30);
                state[1] = state[0];
                state[0] = t;
            }

            // Same step, with parity again for the last 20 steps.
            for (int j = 60; j <= 79; ++j) {
                int t = rotateLeft(state[0], 5) + parityFunction(state[1], state[2], state[3])
                        + state[4] + wordBuffer[j] + 0xCA62C1D6;
                state[4] = state[3];
                state[3] = state[2];
                state[2] = rotateLeft(state[1], 30);
                state[1] = state[0];
                state[0] = t;
            }

            // Adds the block result into the running hash, wrapping on overflow.
            for (int i = 0; i < 5; ++i) {
                hashState[i] += state[i];
            }

            // Clears the schedule before the next block loads its words.
            for (int i = 0; i < wordBuffer.length; i++) {
                wordBuffer[i] = 0;
            }
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }

    }

    private void writeWord(int word, byte[] buffer, int startByteIndex) {
        // Inverse of readWord: 0x01020304 is written as 01 02 03 04.
        byte b0 = (byte) (word >>> 24);
        try {
            buffer[startByteIndex] = b0;
            buffer[startByteIndex + 1] = (byte) (word >>> 16);
            buffer[startByteIndex + 2] = (byte) (word >>> 8);
            buffer[startByteIndex + 3] = (byte) word;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    // 获取hmacSHA1值
    public static byte[] hmacSha1(String data, String key) {
        try {
            // An empty or null key is logged and returns null before any hashing.
            if (TextUtils.isEmpty(key)) {
                Log.i(TAG, "when getHmacSHA1,the key is null");
                return null;
            }
            try {
                byte block_size = 64; // 定义数据块大小
                byte inner_padding = 0x36;
                byte outer_padding = 0X5C;
                byte key_block[] = new byte[block_size];
                int keylength = key.length();
                HmacSha1 sha1obj = new HmacSha1();

                // Compares the key's character count with 64. A longer key is replaced by its
                // 20-byte digest.
                if (key.length() > block_size) {
                    //如果key大于block块大小，则对key进行进行缩短
                    byte key_sha1[] = sha1obj.digest(StringBytes.getBytes(key));
                    keylength = key_sha1.length;
                    for (int i = 0; i < keylength; i++) {
                        key_block[i] = key_sha1[i];
                    }
                } else {
                    byte key_bytes[] = StringBytes.getBytes(key);
                    for (int i = 0; i < key_bytes.length; i++) {
                        key_block[i] = key_bytes[i];
                    }
                }
                // key_block starts zeroed, so this loop only restates the zero fill up to 64
                // bytes.
                while (keylength < block_size) {
                    key_block[keylength] = 0x00;
                    keylength++;
                }
                byte[] dataBytes = StringBytes.getBytes(data);
                byte inner_block[] = new byte[block_size];
                byte outer_block[] = new byte[block_size];
                // The inner and outer pads are the key block XORed byte by byte with 0x36 and with
                // 0x5C.
                for (int i = 0; i < block_size; i++) {
                    inner_block[i] = (byte) ((key_block[i] ^ inner_padding));
                    outer_block[i] = (byte) ((key_block[i] ^ outer_padding));
                }

                // Inner hash over the pad plus the data, then outer hash over the other pad plus
                // that 20-byte digest; reusing sha1obj works because each digest call resets
                // hashState.
                byte[] temp = concatBytes(inner_block, dataBytes);
                byte[] output = sha1obj.digest(temp);
                byte[] result = concatBytes(outer_block, output);
                byte[] hmacSHA1 = sha1obj.digest(result);

                return hmacSHA1;
            } catch (Throwable e) {
                // A failure in here logs a warning, and the method returns null.
                Log.w(TAG, "getHmacSHA1 error", e);
            }
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }

    public byte[] digest(byte data[]) {
        try {
            updateDigest(data);
            // The five state words are written big-endian into 20 bytes.
            byte[] digestBits = new byte[20];
            for (int i = 0; i < hashState.length; ++i) {
                writeWord(hashState[i], digestBits, i * 4);
            }
            return digestBits;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }

    private static byte[] concatBytes(byte[] a, byte[] b) {
        try {
            // Returns a followed by b; a null array ends in null.
            byte[] result = new byte[a.length + b.length];
            for (int i = 0; i < a.length; i++) {
                result[i] = a[i];
            }
            for (int i = 0; i < b.length; i++) {
                result[a.length + i] = b[i];
            }
            return result;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }


    private byte[] padMessage(byte[] message) {
        try {
            int originalMessageLength = message.length;

            // Compute padding size
            int numBytesToAppend;
            int paddingSize;

            // Whether the 0x80 byte and the 8 length bytes still fit in the last chunk decides
            // between one and two added chunks.
            if (originalMessageLength % 64 < 56) {
                // For 3 bytes: 0x80 at 3, then 52 zeros, then the length at 56 to 63, for 64 bytes
                // in total.
                numBytesToAppend = 55 - (originalMessageLength % 64);
                paddingSize = originalMessageLength - (originalMessageLength % 64) + 64;
            } else if (originalMessageLength % 64 == 56) {
                // For 56 bytes: 0x80 at 56, then 63 zeros, then the length at 120 to 127, for 128
                // bytes in total.
                numBytesToAppend = 63;
                paddingSize = originalMessageLength + 8 + 64;
            } else {
                // For 60 bytes: 0x80 at 60, then 59 zeros, then the length at 120 to 127, for 128
                // bytes in total.
                numBytesToAppend = 63 - (originalMessageLength % 64) + 56;
                paddingSize = originalMessageLength + 64 - (originalMessageLength % 64) + 64;
            }

            byte[] paddedMessage = new byte[paddingSize];

            // Copy original message to the start of the padded message
            System.arraycopy(message, 0, paddedMessage, 0, originalMessageLength);

            int padIndex = originalMessageLength;

            // A single 1 bit marks the end of the message.
            paddedMessage[padIndex++] = (byte) 0x80;

            for (int i = 0; i < numBytesToAppend; ++i) {
                paddedMessage[padIndex++] = 0;
            }

            // Append the message length to the end of the padded message
            long lengthBits = (long) originalMessageLength * 8;
            byte[] lengthBytes = new byte[8];

            // The bit count goes in big-endian order: 3 bytes give 24, stored as seven zero bytes
            // and then 0x18.
            for (int i = 0; i < 8; i++) {
                lengthBytes[i] = (byte) (lengthBits >> (8 * (7 - i)) & 0xFF);
            }

            for (int i = 0; i < 8; ++i) {
                paddedMessage[padIndex++] = lengthBytes[i];
            }
            return paddedMessage;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }
}
