/*
 * Declares a static upload hook that takes an InputStream and returns without reading it.
 */
package com.garneno.cloud.ba.idic.excel;

import java.io.InputStream;

public class EasyExcelUtils {

    public static void upload(InputStream inputStream) {
    }
}
