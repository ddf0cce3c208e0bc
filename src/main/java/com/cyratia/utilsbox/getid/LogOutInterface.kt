/*
 * Listener that GetMyInformationBox.logOut notifies with a status value.
 */
package com.cyratia.utilsbox.getid

 interface LogOutInterface {
  fun logOut(status:Int)
 }
