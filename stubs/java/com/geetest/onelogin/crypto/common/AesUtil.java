// Stand-in for Geetest OneLogin's AES helper: AES/ECB/PKCS5Padding with the key's bytes, Base64 text.
package com.geetest.onelogin.crypto.common;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    private static byte[] run(int mode, byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return cipher.doFinal(data);
    }

    public static byte[] encrypt(String content, String key) {
        try {
            return run(Cipher.ENCRYPT_MODE, content.getBytes("UTF-8"), key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encryptToString(String plain, String key) throws Exception {
        return new String(Base64Util.encodeBytes(run(Cipher.ENCRYPT_MODE, plain.getBytes("UTF-8"), key)));
    }

    public static String decryptToString(String cipherText, String key) throws Exception {
        return new String(run(Cipher.DECRYPT_MODE, Base64.decode(cipherText, Base64.NO_WRAP), key), "UTF-8");
    }
}
