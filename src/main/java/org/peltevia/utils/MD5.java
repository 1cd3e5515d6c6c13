/*
 * Returns the MD5 digest of a byte array as 32 lowercase hex characters, two for each of the 16
 * digest bytes.
 */
package org.peltevia.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要, 小写十六进制
 */
public class MD5 {

    public static String toMd5(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest(bytes)) {
                // Masking with 0xff turns a negative byte such as -1 into 255, printed as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
