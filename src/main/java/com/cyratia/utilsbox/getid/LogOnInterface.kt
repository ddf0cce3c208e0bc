/*
 * Listener that GetMyInformationBox.postLogOn notifies after a user logs in.
 */
package com.cyratia.utilsbox.getid

 interface LogOnInterface {
  fun logOn()
 }
