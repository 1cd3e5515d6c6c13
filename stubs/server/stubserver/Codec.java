/*
 * Decodes the app's Base64 and AES fields and computes lower-case hex MD5. For null or undecodable
 * input, base64 and aes return null instead of throwing.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The protocol's encodings, decoded on the server side. */
public final class Codec {
    private static final byte[] AES_KEY = "AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8);

    private Codec() {
    }

    /** A text encoded by com.test.ByteEncoder: standard Base64, maybe with line breaks. */
    public static String base64(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A field encoded by AESEncryptUtil.encode: AES/ECB/PKCS5Padding, then Base64. */
    public static String aes(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(encoded));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Lower-case hex MD5, as org.peltevia.utils.MD5.toMd5. */
    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
