/*
 * Declares the Retrofit service for the backend: login, profile, mall payment, coin and ticket
 * records, tasks, ads and version checks. Each method maps to a POST with a form-encoded body. It
 * returns an unexecuted Call whose body is parsed into the shared Response wrapper around a model
 * type. Nothing is sent until a caller executes or enqueues the Call. DataCallBack and
 * DataCallBack2 are Callbacks for exactly this Response<T> shape, and they decide from its code
 * whether the caller gets data or an error.
 */
package com.cyratia.utilsbox.http

import com.cyratia.utilsbox.Response
import com.cyratia.utilsbox.model.AdGameInfo
import com.cyratia.utilsbox.model.CarBonTicketInfo
import com.cyratia.utilsbox.model.CarbonListInfo
import com.cyratia.utilsbox.model.ClaimTasksInfo
import com.cyratia.utilsbox.model.CoinRecordInfo
import com.cyratia.utilsbox.model.HavePayPwdInfo
import com.cyratia.utilsbox.model.IndexInfo
import com.cyratia.utilsbox.model.InitStepInfo
import com.cyratia.utilsbox.model.InviteInfo
import com.cyratia.utilsbox.model.LogoInfo
import com.cyratia.utilsbox.model.PayInfo
import com.cyratia.utilsbox.model.QiNiuInfo
import com.cyratia.utilsbox.model.RPTokenInfo
import com.cyratia.utilsbox.model.RecyclingInfo
import com.cyratia.utilsbox.model.TaskInfo
import com.cyratia.utilsbox.model.TicketStockInfo
import com.cyratia.utilsbox.model.TradePaySuccessInfo
import com.cyratia.utilsbox.model.UserInfo
import com.cyratia.utilsbox.model.ValidQuotaTaskInfo
import com.cyratia.utilsbox.model.VersionInfo
import com.cyratia.utilsbox.model.WxOpenIdInfo

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface Api {
    /**登录页发送验证码*/
    @FormUrlEncoded
    @POST("/api/auth/sendLoginVerifyCode")
    fun sendLoginCode(
        @Field("mobile") mobile: String,
        @Field("type") type: String
    ): Call<Response<Any>>

    /**手机号一键登陆*/
    @FormUrlEncoded
    @POST("/api/auth/oneLogin")
    fun oneLogin(@FieldMap map: Map<String, String>):Call<Response<LogoInfo>>
    /**手机登录*/
    @FormUrlEncoded
    @POST("/api/auth/login")
    fun logIn(@Field("mobile") account: String, @Field("code") code: String): Call<Response<LogoInfo>>

    /**获取用户信息*/
    @FormUrlEncoded
    @POST("/api/user/getInfo")
    fun getUserInfo(@Field("token") token: String): Call<Response<LogoInfo>>
    //七牛云参数配置
    @FormUrlEncoded
    @POST("/api/business/getQiNiuToken")
    fun getQiNiuToken(@Field("token") token: String): Call<Response<QiNiuInfo>>

    /**
     * The avatar string is sent unchanged, and the reply is parsed with the same QiNiuInfo model
     * as getQiNiuToken.
     */
    @FormUrlEncoded
    @POST("/api/user/updateAvatar")
    fun updateAvatar(@Field("avatar") avatar: String): Call<Response<QiNiuInfo>>
    /**设置用户昵称*/
    @FormUrlEncoded
    @POST("/api/user/updateNickName")
    fun updateNickName(@Field("nickname") name: String): Call<Response<Any>>
    /**获取小程序openid*/
    @FormUrlEncoded
    @POST("/api/mall/user/getOpenid")
    fun getOpenid(@Field("token") token: String): Call<Response<WxOpenIdInfo>>
    /**保存小程序openid*/
    @FormUrlEncoded
    @POST("/api/mall/user/saveOpenid")
    fun saveOpenid(@Field("openid") openId: String): Call<Response<Any>>
    /**获取商城支付订单详情*/
    @FormUrlEncoded
    @POST("/api/mall/trade/payInfo")
    fun payInfo(@Field("trade_sn") tradeSn: String): Call<Response<PayInfo>>

    /**查询商城订单支付状态*/
    @FormUrlEncoded
    @POST("/api/mall/trade/tradePaySuccess")
    fun tradePaySuccess(@Field("trade_sn") tradeSn: String): Call<Response<TradePaySuccessInfo>>
    /**使用积分或者碳票支付*/
    @FormUrlEncoded
    @POST("/api/mall/trade/paymentByCoin")
    fun paymentByCoin(@Field("trade_sn") tradeSn: String,@Field("pwd") pwd: String): Call<Response<Any>>
    /**调用第三方进行支付*/
    @FormUrlEncoded
    @POST("/api/mall/trade/payment")
    fun payment(@Field("trade_sn") tradeSn: String,@Field("payment_channel") payment_channel: String): Call<Response<Any>>
    /**查询本人是否有支付密码*/
    @FormUrlEncoded
    @POST("/api/user/havePayPwd")
    fun havePayPwd(@Field("token") token: String): Call<Response<HavePayPwdInfo>>
    /**修改支付密码*/
    @FormUrlEncoded
    @POST("/api/user/updatePayPwd")
    fun updatePayPwd(@Field("pwd") pwd: String,@Field("pwd_again") pwd_again: String,@Field("verify_code") verify_code: String): Call<Response<Any>>
    /**查看碳豆记录*/
    @FormUrlEncoded
    @POST("/api/user/coinRecord")
    fun coinRecord(@Field("current_page") page: Int,@Field("page_size") pageSize: Int): Call<Response<List<CoinRecordInfo>>>
    /**查看邀请人信息*/
    @FormUrlEncoded
    @POST("/api/user/myFans")
    fun userInviteList(@Field("current_page") page: Int,@Field("page_size") pageSize: Int): Call<Response<List<InviteInfo>>>
    /**点击广告时，向服务器发送点击广告请求*/
    @FormUrlEncoded
    @POST("/api/task/onAdVideoComplete")
    fun onAdVideoComplete(@Field("type") type: String): Call<Response<List<CoinRecordInfo>>>
    @FormUrlEncoded
    @POST("/api/index/indexInfo")
    fun indexInfo(@Field("token") token: String): Call<Response<IndexInfo>>
    /**
     * The step count travels as a string, so the caller formats the number before passing it here
     * or to exchangeCoin.
     */
    @FormUrlEncoded
    @POST("/api/step/getInitStep")
    fun getInitStep(@Field("step") step: String): Call<Response<InitStepInfo>>

    /**
     * Each map entry becomes its own form field, as in oneLogin, so the caller alone decides which
     * keys are sent.
     */
    @FormUrlEncoded
    @POST("/api/captcha/check")
    fun captchaCheck(@FieldMap map: Map<String, String>): Call<Response<Any>>

    /**
     * The step string is sent together with the device number under "equipment_no", and the reply
     * is parsed as UserInfo rather than a record list.
     */
    @FormUrlEncoded
    @POST("/api/step/exchangeCoin")
    fun exchangeCoin(@Field("step") step: String,@Field("equipment_no") number: String): Call<Response<UserInfo>>

    /**
     * The parameter named appVersion is sent under the form field "token". When a Kotlin caller
     * omits it, the empty-string default is filled in, so the field is still present in the body.
     */
    @FormUrlEncoded
    @POST("/api/task/codeCheck")
    fun codeCheck(@Field("token") appVersion: String=""): Call<Response<Any>>

    /**
     * Only the code field is sent to destroyAccount.
     */
    @FormUrlEncoded
    @POST("/api/auth/destroyAccount")
    fun destroyAccount(@Field("code") code: String): Call<Response<Any>>
    @FormUrlEncoded
    @POST("/api/index/carbonList")
    fun carbonList(@Field("id") id: String): Call<Response<CarbonListInfo>>

    @FormUrlEncoded
    @POST("/api/task/taskInfo")
    fun taskInfo(@Field("token") token: String): Call<Response<TaskInfo>>
    /**
     * fetchTask replies with the same TaskInfo model as taskInfo, so one parser serves both the
     * task list and the claim result.
     */
    @FormUrlEncoded
    @POST("/api/task/fetchTask")
    fun fetchTask(@Field("task_id") taskId: String): Call<Response<TaskInfo>>

    @FormUrlEncoded
    @POST("/api/user/bindIdCard")
    fun bindIdCard(@Field("idCard") idCard: String,@Field("name") name:String): Call<Response<Any>>

    /**
     * The second argument is sent under "metaInfo", and the reply is parsed as RPTokenInfo.
     */
    @FormUrlEncoded
    @POST("/api/user/getRPToken")
    fun getRPToken(@Field("type") type: String,@Field("metaInfo") extraId:String): Call<Response<RPTokenInfo>>

    /**
     * The number is sent under the capitalised field "BizId", unlike the snake_case names used
     * elsewhere.
     */
    @FormUrlEncoded
    @POST("/api/user/onRPSuccess")
    fun onRPSuccess(@Field("BizId") number: String): Call<Response<Any>>
    /**
     * A Kotlin caller that omits platform sends platform=2 together with its appVersion string.
     */
    @FormUrlEncoded
    @POST("/api/index/getVersion")
    fun getVersion(@Field("appVersion") appVersion:String, @Field("platform") platform:String="2"): Call<Response<VersionInfo>>

    @FormUrlEncoded
    @POST("/api/pay/preOrder")
    fun payPreOrder(@Field("pay_type") payType:String): Call<Response<Any>>

    /**
     * The token defaults to an empty string, so a call with no arguments still sends an empty
     * "token" field.
     */
    @FormUrlEncoded
    @POST("/api/index/recycleUrl")
    fun recycleUrl(@Field("token") token:String=""): Call<Response<RecyclingInfo>>

    /**
     * Paging here uses string fields named "page" and "page_size", unlike the Int
     * current_page/page_size pair used by the record lists. The defaults ask for page "1" with
     * "100" items.
     */
    @FormUrlEncoded
    @POST("/api/ad/getValidQuotaTask")
    fun getValidQuotaTask(@Field("page") page:String="1",@Field("page_size") pageSize:String="100"): Call<Response<List<ValidQuotaTaskInfo>>>

    @FormUrlEncoded
    @POST("/api/adGame/my")
    fun adGame(@Field("id") id:String): Call<Response<AdGameInfo>>

    @FormUrlEncoded
    @POST("/api/adGame/claimTasks")
    fun claimTasks(@Field("game_id") gameId:String): Call<Response<ClaimTasksInfo>>

    @FormUrlEncoded
    @POST("/api/ad/claimQuotaTask")
    fun claimQuotaTask(@Field("task_id") taskId:String): Call<Response<Any>>

    /**
     * Both this list and carbonTicketList reuse CoinRecordInfo as the item type, paged by Int
     * current_page and page_size.
     */
    @FormUrlEncoded
    @POST("/api/ticket/getTicketList")
    fun getTicketList(@Field("current_page") page:Int,@Field("page_size") pageSize:Int): Call<Response<List<CoinRecordInfo>>>

    /**
     * The pwd, amount and type values are all strings, so the caller formats the amount.
     */
    @FormUrlEncoded
    @POST("/api/ticket/ticketConvert")
    fun ticketConvert(@Field("pwd") pwd:String,@Field("amount") amount:String,@Field("type") type:String): Call<Response<Any>>

    @FormUrlEncoded
    @POST("/api/user/carbonTicketList")
    fun carbonTicketList(@Field("current_page") page:Int,@Field("page_size") pageSize:Int): Call<Response<List<CoinRecordInfo>>>

    /**
     * The detail is looked up only by the pwd field.
     */
    @FormUrlEncoded
    @POST("/api/ticket/getCarbonTicketDetail")
    fun getCarbonTicketDetail(@Field("pwd") pwd:String): Call<Response<CarBonTicketInfo>>

    /**
     * List items are typed as the nested TicketStockInfo.Record, while getTicketStockDetail
     * returns the enclosing TicketStockInfo.
     */
    @FormUrlEncoded
    @POST("/api/ticketStock/getTicketStockList")
    fun getTicketStockList(@Field("current_page") page:Int,@Field("page_size") pageSize:Int): Call<Response<List<TicketStockInfo.Record>>>

    @FormUrlEncoded
    @POST("/api/ticketStock/getTicketStockDetail")
    fun getTicketStockDetail(@Field("token") token:String=""): Call<Response<TicketStockInfo>>
}
