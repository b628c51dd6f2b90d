// Stand-in for the outside com.torrorex data-encryption library: standard Base64 text of bytes (JDK codec).
package com.torrorex.data.encrypt.core.arith;

public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return java.util.Base64.getDecoder().decode(text.trim());
    }
}
