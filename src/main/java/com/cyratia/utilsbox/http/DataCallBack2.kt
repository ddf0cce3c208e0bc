/*
 * Handles replies the same way as DataCallBack, for callers that accept a null payload. The
 * success lambda takes T? and fires for code 2000 and for code 2001, whatever data holds. Code
 * 1000 logs out through logOut(2) and then fails with the body's msg. Code 4050 inside the body
 * has no special case here, so it also fails with msg.
 */
package com.cyratia.utilsbox.http

import com.blankj.utilcode.util.ToastUtils
import com.cyratia.utilsbox.Response
import com.cyratia.utilsbox.getid.GetMyInformationBox
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

/**
 * T has no Any bound, so Response<T> may carry a null data field that is handed to onResponse
 * unchanged.
 */
class DataCallBack2<T>(
    val onResponse: (data: T?) -> Unit,
    private val onFailure: ((e: Throwable) -> Unit)? = null
) :
    Callback<Response<T>> {

    override fun onFailure(call: Call<Response<T>>, t: Throwable) {
        if (onFailure != null) {
            onFailure.invoke(t)
        } else {
            ToastUtils.showLong(t.message)
        }
    }

    override fun onResponse(call: Call<Response<T>>, response: retrofit2.Response<Response<T>>) {
        if (!response.isSuccessful) {
            if (response.code() != 4050) {
                onFailure(call, Exception(response.message()))
                return
            }
            // A 4050 message carries JSON; a "task" payload is forwarded, anything else falls through
            try {
                val json = JSONObject(response.message())
                var msg = json.getString("msg")
                var data = json.getJSONObject("data")
                var type = data.getString("type")
                if (type=="task"){
                    GetMyInformationBox.postCodeWork("4050",data.toString())
                    onFailure(call, Exception(msg))
                    return
                }
            } catch (e: Exception) {
                onFailure(call, Exception(response.message()))
                return
            }
        }
        val body = response.body()
        if (body?.code==1000){
            GetMyInformationBox.logOut(2)
        }
        if (body?.code == 4000||body?.code == 1012) {
            GetMyInformationBox.postCodeWork("4000","")
            onFailure(call, Exception("4000"))
            return
        }
        if (body?.code == 4010) {
            GetMyInformationBox.postCodeWork("4010","")
            onFailure(call, Exception("4010"))
            return
        }
        // Code 2001 must be checked before the non-2000 rejection below, or it would be reported
        // as a failure.
        if (body?.code == 2001) {
            onResponse.invoke(body?.data)
            return
        }
        if (body?.code != 2000) {
            onFailure(call, Exception(body?.msg))
            return
        }
        // Unlike DataCallBack, a 2000 reply with null data is passed to the caller as null rather
        // than failed.
        onResponse.invoke(body?.data)
    }


}
