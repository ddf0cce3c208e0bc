/*
 * Callback that receives the code and data strings passed to postCodeWork.
 */
package com.cyratia.utilsbox.getid

interface  HttpCodeWork {
     fun doWork(code:String,data:String)
}
