/*
 * Encrypts text with AES using the class-level KEY and returns the ciphertext as single-line
 * Base64. It also converts strings to and from uppercase hexadecimal of their UTF-8 bytes; the two
 * hex methods are inverses of each other.
 */
package com.garrafen.whj_learn.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 登录、修改密码时的字段加密：AES/ECB/PKCS5Padding，密钥 "AES_KEY_16_BYTES"，结果 Base64（不换行）
 */
public class AESEncryptUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String KEY = "AES_KEY_16_BYTES";

    public static String encode(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key bytes are KEY's UTF-8 encoding; their length must be a valid AES key size or
            // init throws.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(content.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any cryptographic failure is rethrown unchecked, so callers never receive null from
            // encode.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 字符串的 UTF-8 字节转为十六进制（大写）
     */
    public static String str2HexStr(String str) {
        StringBuilder builder = new StringBuilder();
        for (byte b : str.getBytes(UTF_8)) {
            // b & 0xff turns the signed byte into 0–255, so byte -1 prints as "FF" and every byte
            // gives exactly two digits.
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * str2HexStr 的逆过程
     */
    public static String hexStr2Str(String hexStr) {
        // The length is halved by integer division, so a trailing odd character is ignored; "41E"
        // decodes only "41".
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, UTF_8);
    }
}
