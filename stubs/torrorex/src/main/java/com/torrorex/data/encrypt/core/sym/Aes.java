// Stand-in for the outside com.torrorex data-encryption library: AES (ECB, PKCS5 padding) over UTF-8 text with
// standard JDK crypto. The key is the UTF-8 bytes of the key text when they are 16, 24 or 32 bytes long, else
// the first 16 bytes of their SHA-256 digest.
package com.torrorex.data.encrypt.core.sym;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

public final class Aes {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private Aes() {
    }

    public static byte[] encode(String plain, String key) {
        return run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8), key);
    }

    public static String decode(byte[] cipherText, String key) {
        return new String(run(Cipher.DECRYPT_MODE, cipherText, key), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] input, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(keyBytes(key), "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("AES " + (mode == Cipher.ENCRYPT_MODE ? "encryption" : "decryption") + " failed", e);
        }
    }

    private static byte[] keyBytes(String key) throws GeneralSecurityException {
        if (key == null) {
            throw new IllegalArgumentException("AES key is not set");
        }
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        if (raw.length == 16 || raw.length == 24 || raw.length == 32) {
            return raw;
        }
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(raw), 16);
    }
}
