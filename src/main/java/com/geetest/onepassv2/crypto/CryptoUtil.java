/*
 * Static helpers that combine the cipher and encoding utilities: SM4 with hex input or Base64
 * output, and AES with Base64 output, optionally followed by an RSA-encrypted copy of the key.
 * Keys and text are turned into bytes with the platform default charset. An SM4 result that is
 * null or empty is logged and returned as "".
 */
package com.geetest.onepassv2.crypto;

import com.geetest.onelogin.crypto.sm.Sm4Util;
import com.geetest.onelogin.crypto.common.AesUtil;
import com.geetest.onelogin.crypto.common.Base64Util;
import com.geetest.onelogin.crypto.common.HexUtil;
import com.geetest.onelogin.crypto.common.RsaUtil;
import com.geetest.onelogin.network.LogUtils;

import java.security.interfaces.RSAPublicKey;

public class CryptoUtil {
    public static String decryptSm4(String data, String blobKey) {
        // The input is hex text, and the decrypted bytes are turned back into a String with the
        // default charset.
        byte[] decrypt = Sm4Util.decrypt(HexUtil.fromHex(data), blobKey.getBytes());

        if (decrypt != null && decrypt.length != 0) {
            return new String(decrypt);
        } else {
            LogUtils.error("sm4 decrypt failed");
            return "";
        }
    }

    public static String encryptSm4(String data, String blobKey) {
        byte[] encrypt = Sm4Util.encrypt(data.getBytes(), blobKey.getBytes());
        if (encrypt != null && encrypt.length != 0) {
            return new String(Base64Util.encodeBytes(encrypt));
        } else {
            LogUtils.error("sm4 encrypt failed");
            return "";
        }
    }

    public static String encryptAndSign(String content, String blobKey) {
        try {
            byte[] aesEncrypted = AesUtil.encrypt(content, blobKey);
            // The Base64 AES ciphertext and the RSA-encrypted blobKey are joined with no
            // separator; any exception returns null.
            return String.valueOf(Base64Util.encodeBytes(aesEncrypted)) + RsaUtil.encrypt(blobKey, (RSAPublicKey) RsaUtil.loadPublicKey(""));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public static String encryptAndEncode(String content, String blobKey) {
        // This is the same AES and Base64 step as encryptAndSign, without the RSA part or a catch.
        byte[] aesEncrypted = AesUtil.encrypt(content, blobKey);
        return String.valueOf(Base64Util.encodeBytes(aesEncrypted));
    }

}
