/*
 * Generic reply holder: a numeric code, a message and an optional payload.
 */
package com.cyratia.utilsbox

data class Response<T>(val code:Int,val msg:String,val data:T?)
