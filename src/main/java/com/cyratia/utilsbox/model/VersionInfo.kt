/*
 * Version record in which Gson reads the JSON keys url and forced_update into fields with
 * different names.
 */
package com.cyratia.utilsbox.model

import com.google.gson.annotations.SerializedName

data class VersionInfo(
    @SerializedName("url")
    var downurl: String,
    var explain: String,
    @SerializedName("forced_update")
    var forcedUpdate: Int,
    var version: String,
    var code:Int
)
