/*
 * Holds a user's avatar, coin count, status and total exchanged coin.
 */
package com.cyratia.utilsbox.model

data class UserInfo(var avatar: String,
                    var coin: Int,
                    var status: Int,
                    var total_exchange_coin: Int)
