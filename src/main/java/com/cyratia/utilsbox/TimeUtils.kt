package com.cyratia.utilsbox

import android.os.Handler
import android.os.Looper
import android.util.Log

class  TimeUtils(private val space:Long = 200, callBack:(time:Int)->Unit){

          private val unit:(time:Int)->Unit = callBack
          private var time:Long = 0
          private var thread:Thread?  = null
          private var lastTime:Int = 0

         fun start(t:Int){

              time = t*1000L

              lastTime = t

              if (isStop){
                  isStop = false
                   thread = Thread{
                      while (!isStop && time >= 0 ){
                        Thread.sleep(space)
                        time -= space
                         if(lastTime !=  (time / 1000).toInt() ){
                              lastTime = (time / 1000).toInt()
                              Log.e("TimeUtils", "循环中--->$lastTime")
                             val handler =  Handler(Looper.getMainLooper())
                              handler.post { unit(lastTime) }
                      }

                   }
                    Log.e("TimeUtils", "停止--->${if (isStop) "手动停止" else "自动停止"}")
                    isStop = true
                   }
                  thread!!.start()
                }
          }

         fun stop(){
               isStop = true
         }

          var isStop:Boolean = true
              private set

}
