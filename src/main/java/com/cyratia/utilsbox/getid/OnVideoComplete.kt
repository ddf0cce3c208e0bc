/*
 * Callback run by GetMyInformationBox.postVideoComplete when a video finishes playing.
 */
package com.cyratia.utilsbox.getid

 interface OnVideoComplete {

    fun onVideoComplete()

 }
