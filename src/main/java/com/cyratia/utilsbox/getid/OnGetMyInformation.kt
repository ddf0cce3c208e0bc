/*
 * Supplies the version, IDs, token, app ID and logo settings that GetMyInformationBox exposes.
 */
package com.cyratia.utilsbox.getid

import com.cyratia.utilsbox.model.LogoInfo

 interface OnGetMyInformation{
    val version:String

    val id:String

    val token:String

    val uId:String

    val appId:String

    val isLogo:Boolean

    val logoInfo:LogoInfo?
}
