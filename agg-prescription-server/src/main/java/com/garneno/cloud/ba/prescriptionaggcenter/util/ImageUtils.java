/*
 * Downloads the whole resource at a URL into memory and returns it as standard Base64. The stream
 * is closed even on failure, and I/O errors propagate to the caller.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Base64;

/**
 * 图片/文件地址转 base64
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * 下载地址内容并返回 base64 文本
     */
    public static String image2Base64(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return Base64.getEncoder().encodeToString(in.readAllBytes());
        }
    }
}
