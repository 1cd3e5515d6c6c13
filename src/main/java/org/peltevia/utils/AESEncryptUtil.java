/*
 * Encrypts a JSON string and decrypts bytes with AES/ECB/PKCS5Padding, both through one doFinal
 * that wraps every failure in IllegalStateException.
 */
package org.peltevia.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求体 / 响应体加解密：AES/ECB/PKCS5Padding，key 取 UTF-8 字节
 */
public class AESEncryptUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static byte[] encrypt(String json, String key) {
        return doFinal(Cipher.ENCRYPT_MODE, json.getBytes(UTF_8), key);
    }

    public static byte[] decrypt(byte[] data, String key) {
        return doFinal(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] doFinal(int mode, byte[] data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes must be 16, 24 or 32 long; otherwise init throws and the
            // caller gets IllegalStateException.
            cipher.init(mode, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
            // Padding rounds output up to the next 16-byte block: 10 bytes give 16, and 16 bytes
            // give 32.
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
