/*
 * Encrypts a UTF-8 string with AES/ECB/PKCS5Padding under a 16-character key and returns the
 * ciphertext as single-line Base64 text.
 */
package com.zx.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    private static final String AES_ECB_PKCS_5_PADDING = "AES/ECB/PKCS5Padding";

    public static String encrypt(String src, String key) throws Exception {
        // A null key, or one not exactly 16 characters long, returns null instead of throwing;
        // failures inside the cipher still surface through the declared Exception.
        if (key == null) {
            return null;
        }
        //判断key是否为16位
        if (key.length() != 16) {
            return null;
        }
        byte[] rawKey = key.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec keySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance(AES_ECB_PKCS_5_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] result = cipher.doFinal(src.getBytes(StandardCharsets.UTF_8));
        //Base64 编码后去掉换行
        return new String(Base64.encode(result, Base64.DEFAULT)).replace("\n", "");
    }
}
