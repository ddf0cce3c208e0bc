/*
 * Returns the hex SHA-256 digest of a string's default-charset bytes; if the runtime has no
 * SHA-256 provider, the input text is returned unhashed.
 */
package com.geetest.onepassv2.crypto;

import com.geetest.onelogin.crypto.common.HexUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    public static String sha256(String strText)
    {
        byte[] byteText = strText.getBytes();

        try
        {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(byteText);

            byte byteData[] = sha256.digest();
            String strResult = HexUtil.toHex(byteData);

            return strResult;
        }
        catch (NoSuchAlgorithmException e)
        {
            // ignore
        }

        return strText;
    }
}
