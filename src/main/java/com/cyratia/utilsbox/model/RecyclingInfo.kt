/*
 * Wraps a single url string as a mutable data class.
 */
package com.cyratia.utilsbox.model

data class RecyclingInfo(
    var url:String
)
