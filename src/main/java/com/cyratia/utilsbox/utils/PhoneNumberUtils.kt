/*
 * Masks an eleven-character phone string to its first three and last four characters, e.g.
 * 12345678901 becomes 123****8901.
 */
package com.cyratia.utilsbox.utils

object PhoneNumberUtils {
    fun number11(phone: String?): String {
        if (phone == null) {
            return ""
        }
        // Any other length comes back unmasked, and null gives an empty string.
        if (phone.length != 11) {
            return phone
        }
        // 保留前三位和后四位，中间用星号遮盖
        val pre = phone.substring(0, 3)
        val end = phone.substring(7, 11)
        return "$pre****$end"
    }
}
