/*
 * Counts down whole seconds on a worker thread and posts each new whole-second value to the
 * callback on the main thread. start launches a worker only when none is running; otherwise it
 * just resets the time the running worker reads.
 */
package com.cyratia.utilsbox

import android.os.Handler
import android.os.Looper
import android.util.Log

class  TimeUtils(private val space:Long = 200, callBack:(time:Int)->Unit){

          private val unit:(time:Int)->Unit = callBack
          @Volatile private var time:Long = 0
          @Volatile private var thread:Thread?  = null
          private var lastTime:Int = 0

         @Synchronized fun start(t:Int){

              time = t*1000L

              lastTime = t

              if (isStop){
                  isStop = false
                   thread = Thread{
                      // With start(3) and space 200, lastTime starts at 3, so 3 is never posted.
                      // After five ticks time is 2000 and 2 is posted, then 1 and 0. At -200 the
                      // truncated second is still 0, so nothing is posted and the loop ends.
                      while (!isStop && time >= 0 ){
                        Thread.sleep(space)
                        if (!tick()) break
                         if(lastTime !=  (time / 1000).toInt() ){
                              lastTime = (time / 1000).toInt()
                              Log.e("TimeUtils", "循环中--->$lastTime")
                             val handler =  Handler(Looper.getMainLooper())
                              handler.post { unit(lastTime) }
                      }

                   }
                    Log.e("TimeUtils", "停止--->${if (isStop) "手动停止" else "自动停止"}")
                    // Only the current worker marks the timer stopped, so a stale worker finishing
                    // late cannot set isStop after a newer start.
                    synchronized(this) { if (thread === Thread.currentThread()) isStop = true }
                   }
                  thread!!.start()
                }
          }

         fun stop(){
               isStop = true
         }

         @Synchronized
         private fun tick(): Boolean {
             // After stop and a quick restart the old worker is no longer the current thread, so
             // it breaks out instead of decrementing the new countdown.
             if (thread !== Thread.currentThread()) return false
             time -= space
             return true
         }

          @Volatile var isStop:Boolean = true
              private set

}
