/*
 * Offers a static upload method taking an InputStream, whose body performs no action.
 */
package com.garneno.cloud.ba.idic.common.excel;

import java.io.InputStream;

public class EasyExcelUtils {
    public static void upload(InputStream inputStream) {
    }
}
