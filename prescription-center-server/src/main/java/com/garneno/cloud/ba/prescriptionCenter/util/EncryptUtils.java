/*
 * Converts strings to and from Base64-encoded AES ciphertext under the data key held by the
 * injected EncryptConfig. Spring calls init once to copy the config bean into a static field, and
 * the static helpers read the key from it on every call. Encryption applies AES first and then
 * Base64, and every decrypting helper reverses that order. The helpers differ only in how they
 * treat empty input and failures.
 */
package com.garneno.cloud.ba.prescriptionCenter.util;

import cn.hutool.core.util.URLUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.garneno.cloud.ba.prescriptionCenter.config.EncryptConfig;
import com.torrorex.data.encrypt.core.arith.Base64;
import com.torrorex.data.encrypt.core.sym.Aes;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EncryptUtils {


    private static final Logger log = LoggerFactory.getLogger(EncryptUtils.class);

    /**
     * Static so the static helpers can reach the key; it stays null until Spring runs init.
     */
    private static EncryptConfig encryptConfig;

    @Autowired
    public void init(EncryptConfig encryptConfig){
        EncryptUtils.encryptConfig = encryptConfig;
    }

    /**
     * Returns "" for null or empty input. On any failure it logs and throws an
     * IllegalStateException, so plaintext is never returned as if it were encrypted.
     */
    public  static String encrypt(String data) {
        try {
            if (StringUtils.isEmpty(data)) {
                return "";
            }

            return Base64.encode(Aes.encode(data, encryptConfig.getDataKey()));

        } catch (Exception ex) {
            log.error("明文数据:{}，加密失败:{}", data, JSONObject.toJSONString(ex));
            throw new IllegalStateException("加密失败", ex);
        }
    }

    /**
     * Empty gives "", and a failure returns the input as it came in.
     */
    public  static String decrypt(String data) {
        try {
            if (StringUtils.isEmpty(data)) {
                return "";
            }

            // Before init has run, encryptConfig is null and the NullPointerException lands in the
            // catch below.
            return Aes.decode(Base64.decode(data), encryptConfig.getDataKey());

        } catch (Exception ex) {
            log.error("error",ex);
            log.error("密文数据:{}，解密失败：{}", data, JSONObject.toJSONString(ex));
        }
        // Reached only after a caught failure, so input that is not valid Base64 or AES ciphertext
        // comes back unchanged.
        return data;
    }



    /**
     * Unlike decrypt, nothing is caught here, so any Base64 or AES failure propagates to the
     * caller.
     */
    public static String checkAndDecrypt(String data) {

        if (StringUtils.isEmpty(data)) {
            return "";
        }
        return Aes.decode(Base64.decode(data), encryptConfig.getDataKey());
    }



    /**
     * 对数据进行 URL 解码后按逗号拆分，逐个解密
     */
    public static  List<String> checkAndDecryptToList(String data) {

        if(StringUtils.isEmpty(data)){
            // Empty input gives null here, not an empty list, unlike the "" returned by the other
            // helpers.
            return null;
        }

        List<String> jztList = Lists.newArrayList();
        // URL decoding happens before splitting, so a comma sent as %2C still separates items.
        String decodeData = URLUtil.decode(data);
        if (decodeData.contains(",")) {
            List<String> list = Arrays.asList(decodeData.split(","));
            list.forEach(jztCliamNo -> {
                // Items are decrypted in order, for example "a,b" gives two entries; the first
                // failing item throws and the partial list is discarded.
                jztList.add(Aes.decode(
                        Base64.decode(jztCliamNo), encryptConfig.getDataKey()));
            });
        } else {
            jztList.add(Aes.decode(Base64.decode(decodeData), encryptConfig.getDataKey()));
        }

        return jztList;
    }



        public static void main(String[] args) {
            String s = "R6ta5SLgAmsoQGVAj2/RDVLP4Dmkt8Zk/AXB6Zs4rhM7Iic1CGUzVSPWXzZLCOwdtybpeQszGDFVk1dAkcySpxB2/o39BLZg0Ni/IlUZeu1BulpXm52ZHq5KTzrM82z9QrGCLNDh7T6nuK5QCfylTMlIL5KTKmc62Rlrm6YPO3Y=";
        String encrypt = Aes.decode(Base64.decode(s), "YOUR_DATA_KEY");
        System.out.println(encrypt);
    }

}
