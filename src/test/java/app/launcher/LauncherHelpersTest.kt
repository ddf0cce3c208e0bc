package app.launcher

import android.graphics.Color
import android.text.SpannableString
import android.util.Base64
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class LauncherHelpersTest {

    @Test
    fun qiniuTokenIsDecryptedWithItsPaddingCutOut() {
        val plain = "a".repeat(121) + "0123456789ABCDEF" + "tail"
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec("REPLACE_WITH_KEY".toByteArray(), "AES"))
        val token = Base64.encodeToString(cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
        assertEquals("a".repeat(121) + "tail", AesDecryptor.decrypt(token))
        assertEquals("", AesDecryptor.decrypt("not a token"))
    }

    @Test
    fun amountKeepsAtMostItsDecimals() {
        val filter = DecimalInputFilter(2)
        assertNull(filter.filter("3", 0, 1, SpannableString("1.2"), 3, 3))
        assertEquals("", filter.filter("4", 0, 1, SpannableString("1.23"), 4, 4).toString())
        assertNull(filter.filter("5", 0, 1, SpannableString("12"), 2, 2))
    }

    @Test
    fun roundedBorderTransformsOfOtherRadiiOrBordersHaveOtherCacheKeys() {
        fun key(transform: Key) =
            MessageDigest.getInstance("SHA-256").also { transform.updateDiskCacheKey(it) }.digest().toList()
        assertEquals(key(RoundedBorderTransform(30, Color.WHITE, 1)), key(RoundedBorderTransform(30, Color.WHITE, 1)))
        assertEquals(RoundedBorderTransform(30, Color.WHITE, 1), RoundedBorderTransform(30, Color.WHITE, 1))
        assertNotEquals(key(RoundedBorderTransform(30, Color.WHITE, 1)), key(RoundedBorderTransform(8, Color.WHITE, 1)))
        assertNotEquals(key(RoundedBorderTransform(30, Color.WHITE, 1)), key(RoundedBorderTransform(30, Color.RED, 2)))
        assertNotEquals(key(RoundedBorderTransform(30, Color.WHITE, 1)), key(CenterCrop()))
    }

    @Test
    fun cacheSizeIsShownInItsUnit() {
        assertEquals("0B", CacheUtils.formatSize(0.0))
        assertEquals("512.0B", CacheUtils.formatSize(512.0))
        assertEquals("1.50KB", CacheUtils.formatSize(1536.0))
        assertEquals("2.00MB", CacheUtils.formatSize(2.0 * 1024 * 1024))
    }
}
