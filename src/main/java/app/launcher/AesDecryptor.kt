/*
 * Decrypts a Base64 string with AES in ECB mode and PKCS5 padding, using a key built from a fixed
 * string, then drops a fixed slice of the plaintext; any failure yields an empty string.
 */
package app.launcher

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesDecryptor {
    fun decrypt(src: String): String {
        try {
            val keyStr = "REPLACE_WITH_KEY"
            // The key bytes come from the platform default charset, and AES accepts only 16, 24 or
            // 32 bytes; any other length makes init throw.
            val key = SecretKeySpec(keyStr.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key)
            val decrypted = String(cipher.doFinal(Base64.decode(src.toByteArray(), Base64.NO_WRAP)))
            // The characters from index 121 up to 137 of the plaintext are discarded
            return decrypted.substring(0, 121) + decrypted.substring(137)
        } catch (e: Exception) {
            // This is also reached when the plaintext is shorter than 137 characters, because
            // substring then throws.
            return ""
        }
    }
}
