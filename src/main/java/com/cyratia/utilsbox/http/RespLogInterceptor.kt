package com.cyratia.utilsbox.http

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 打印接口返回内容，原样返回
 */
class RespLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Log.d("HttpUtil", "${request.url} -> ${response.peekBody(1024 * 1024).string()}")
        return response
    }
}
