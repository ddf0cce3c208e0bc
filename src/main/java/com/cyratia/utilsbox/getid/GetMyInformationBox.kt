/*
 * Process-wide registry linking callers to callback implementations registered at runtime. The
 * video completion, user info update, HTTP code work and information provider slots hold one
 * implementation each, and setting one replaces the previous one. Post methods do nothing while
 * their slot is empty. The information getters return an empty string, false or null when no
 * provider is set. Login and logout listeners are kept in lists and notified in the order they
 * were added.
 */
package com.cyratia.utilsbox.getid

import com.cyratia.utilsbox.model.LogoInfo

object GetMyInformationBox {

    private var videoComplete: OnVideoComplete? = null

    private var updateUserInfo:UpdateUserInfo?= null

    private var interList: OnGetMyInformation? = null

    private var httpCodeWork:HttpCodeWork? = null

    fun setCodeWorK(w:HttpCodeWork){
         this.httpCodeWork = w
    }


    /*****
     * @param v 创建的OnVideoComplete
     * 视频播放完调用
     */
    fun  setVideoComplete( v:OnVideoComplete ){
           videoComplete = v
    }

    /***
     * 执行视频回调的操作
     */
    fun postVideoComplete(){
           videoComplete?.onVideoComplete()
    }

    /***
     * @param i 创建的UpdateUserInfo
     */
    fun setUpdateUserInfo(i:UpdateUserInfo){
            updateUserInfo = i
    }

    /***
     * 更新用户信息
     */
    fun postUpdateUserInfo(){
        updateUserInfo?.update()
    }

    /***
     * 添加用户获取的信息的接口
     */
    fun addInterface(o:OnGetMyInformation){
        // Replaces any earlier provider. The getters below read it on every access, so changes
        // inside the provider are seen without registering it again.
        interList = o
    }

    /***
     *版本号
     */
    val version:String
       get() = interList?.version ?: ""

    /***
     * 用户id
     */
    val myId:String
    get() = interList?.id ?: ""

    /**
     * 用户token
     */
    val token:String
    get() = interList?.token ?: ""

    /***
     * 用户UserId
     */
    val uid:String
        get()  = interList?.uId ?: ""

    /***
     *  appId
     */
    val appId:String
        get() = interList?.appId ?: ""

    /**
     * 是否显示logo
     */
    val isLogo:Boolean
        get() = interList?.isLogo ?: false

    /***
     * logo信息
     */
    val logoInfo:LogoInfo?
        get() = interList?.logoInfo


    ///////////////////////////////////////////////////////////////////////////
    // 登录接口
    ///////////////////////////////////////////////////////////////////////////
    private val logOnList :MutableList<LogOnInterface> = arrayListOf()

    private val logOutList:MutableList<LogOutInterface>  = arrayListOf()

    /***
     * 添加登录接口回调
     */
    fun addLogOnInterface(o:LogOnInterface){
          // Duplicates are allowed, so a listener added twice is notified twice; each remove call
          // removes only one occurrence.
          logOnList.add(o)
    }

    fun removeLogOnInterface(o: LogOnInterface){
           logOnList.remove(o)
    }

    /***
     * 添加退出接口回调
     */
    fun addLogOutInterface(o: LogOutInterface){
        logOutList.add(o)
    }

    fun removeLogOutInterface(o:LogOutInterface){
          logOutList.remove(o)
    }

    /***
     * 用户登录后回调
     */
    fun postLogOn(){
        logOnList.forEach {
            it?.logOn()
        }
    }

    /***
     *code 回调操作
     */
    fun postCodeWork(code:String,data:String){
        httpCodeWork?.doWork(code, data)
    }



    /***
     * 用户退出登录后
     */
    fun logOut(status:Int){
        // The status is passed unchanged to every registered logout listener.
        logOutList.forEach {
            it?.logOut(status)
        }
    }

}
