/*
 * Holds one date's step count and coin amount, all as strings.
 */
package com.cyratia.utilsbox.model

data class UserStepList(
    var date: String,
    var step: String,
    var coin: String
)
