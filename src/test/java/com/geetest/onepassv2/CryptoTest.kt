package com.geetest.onepassv2

import android.util.Base64
import com.geetest.onelogin.network.IdGenerator
import com.geetest.onepassv2.crypto.CryptoUtil
import com.geetest.onepassv2.crypto.HashUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptoTest {

    @Test
    fun sha256IsLowerCaseHex() {
        // The well-known SHA-256 digest of "abc", expected in lowercase hex.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", HashUtil.sha256("abc"))
    }

    @Test
    fun sm4TextComesBackWithItsKeyOnly() {
        val key = "0123456789abcdef"
        val sent = CryptoUtil.encryptSm4("13800138000", key)
        // encryptSm4 returns Base64 but decryptSm4 takes hex. A wrong key gives "", not an
        // exception.
        val hex = Base64.decode(sent, Base64.NO_WRAP).joinToString("") { "%02x".format(it) }
        assertEquals("13800138000", CryptoUtil.decryptSm4(hex, key))
        assertEquals("", CryptoUtil.decryptSm4(hex, "fedcba9876543210"))
    }

    @Test
    fun appKeyDigestPrefixAndSuffixAreTheEndsOfOneDigest() {
        // Only the first 8 and last 8 of the 76 characters are hashed; the prefix is the first 16
        // hex chars, the suffix the last 8.
        val appKey = "k".repeat(30) + "0123456789abcdef" + "v".repeat(30)
        val digest = HashUtil.sha256("kkkkkkkk" + "vvvvvvvv")
        assertEquals(digest.take(16), IdGenerator.digestPrefix(appKey))
        assertEquals(digest.takeLast(8), IdGenerator.digestSuffix(appKey))
    }
}
