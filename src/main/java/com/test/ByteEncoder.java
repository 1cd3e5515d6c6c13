/*
 * Supplies the Base64 rules to CharacterEncoder: atoms of 3 input bytes, 57 bytes per line, and
 * encodeAtom turning one atom into four characters of the standard alphabet.
 */
package com.test;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 编码：每 3 字节编成 4 个字符，不足补 '='，每行 57 字节（76 字符）。
 */
public class ByteEncoder extends CharacterEncoder {

    private static final char[] PEM_ARRAY = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    @Override
    protected int getBytesPerAtom() {
        return 3;
    }

    @Override
    protected int getBytesPerLine() {
        return 57;
    }

    @Override
    protected void encodeAtom(OutputStream aStream, byte[] someBytes, int anOffset, int aLength) throws IOException {
        // Masking with 0xff maps signed bytes to 0–255, and missing bytes count as 0. Example:
        // "Man" (77, 97, 110) gives indexes 19, 22, 5, 46, that is "TWFu", while "M" alone gives
        // "TQ==".
        int a = someBytes[anOffset] & 0xff;
        int b = aLength > 1 ? someBytes[anOffset + 1] & 0xff : 0;
        int c = aLength > 2 ? someBytes[anOffset + 2] & 0xff : 0;
        aStream.write(PEM_ARRAY[a >>> 2]);
        aStream.write(PEM_ARRAY[((a << 4) & 0x30) | (b >>> 4)]);
        aStream.write(aLength > 1 ? PEM_ARRAY[((b << 2) & 0x3c) | (c >>> 6)] : '=');
        aStream.write(aLength > 2 ? PEM_ARRAY[c & 0x3f] : '=');
    }

    /**
     * 字节数组编码为字符串
     */
    public String encode(byte[] aBuffer) {
        return encodeToString(aBuffer);
    }
}
