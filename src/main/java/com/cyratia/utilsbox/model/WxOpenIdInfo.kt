/*
 * Carries one mutable Boolean, isExist, as its only field.
 */
package com.cyratia.utilsbox.model

data class WxOpenIdInfo(
    var isExist: Boolean
)
