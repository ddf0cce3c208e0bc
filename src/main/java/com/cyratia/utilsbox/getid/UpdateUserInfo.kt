/*
 * Callback run by GetMyInformationBox.postUpdateUserInfo to refresh user information.
 */
package com.cyratia.utilsbox.getid

 interface UpdateUserInfo {
    fun update()
 }
