/*
 * Carries a single token string as a mutable data class.
 */
package com.cyratia.utilsbox.model

data class QiNiuInfo(
    var token:String
)
