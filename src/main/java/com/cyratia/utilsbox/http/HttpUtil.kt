/*
 * Signs every form-encoded request sent through the Retrofit client that init builds. The encrypt
 * interceptor copies the non-blank form fields into a sorted map and adds auth, platform, nonce,
 * timestamp and version headers. It then rebuilds the body with platform, appVersion and an MD5
 * signature over those fields plus the stored appId and secret. init must run before anything uses
 * api, because it sets appId, secret and api.
 */
package com.cyratia.utilsbox.http

import com.cyratia.utilsbox.getid.GetMyInformationBox
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.TreeMap
import kotlin.text.isBlank

object HttpUtil {

    /**
     * Set only by init, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var api: Api
    private lateinit var appId: String
    private lateinit var secret: String
    private val random = SecureRandom()

    /**
     * 将参数进行联合签名
     */
    private fun Interceptor.Chain.encrypt(): Response {
        val request = request()
        val body = request.body

        //必须为表单提交
        if (body !is FormBody) return proceed(request)

        // TreeMap keeps the keys sorted, so the same fields always give the same signature string
        // whatever their order in the request.
        val paramMap = TreeMap<String, String>()
        //删除掉参数值为空的字段
        for (i in 0 until body.size) {
            if (!body.value(i).isBlank()) {
                paramMap[body.name(i)] = body.value(i)
            }
        }

        val builder = request.newBuilder()
            .addHeader("Connection", "keep-alive")
            .addHeader("Authorization", GetMyInformationBox.token)
            .addHeader("platform", "2")

        //随机字符串
        val nonceStr = generatingRandomString().also {
            builder.addHeader("noncestr", it)
        }

        //请求时间戳
        val timestamp = System.currentTimeMillis().div(1000).toString().also {
            builder.addHeader("timestamp", it)
        }

        //应用版本号
        val appVersion = GetMyInformationBox.version.also {
            builder.addHeader("appVersion", it)
        }

        // post() replaces the original body with the signed one and sets the method to POST.
        return proceed(
            builder.post(getFormBody(paramMap, nonceStr, appVersion, timestamp)).build()
        )
    }

    /**
     * 生成6位随机字符串
     */
    private fun generatingRandomString(): String {
        val words = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".toCharArray()
        var result = ""
        for (i in 0..5) {
            result += words[random.nextInt(52)]
        }
        return result
    }

    /**
     * 获取修改签名后的 FormBody
     */
    private fun getFormBody(
        paramMap: TreeMap<String, String>,
        nonceStr: String,
        appVersion: String,
        timestamp: String
    ): RequestBody {
        val paramBuilder = FormBody.Builder()

        // Both keys are always put before signing, so the map is never empty and reduce in sign
        // cannot fail. They also overwrite any client fields with the same names.
        paramMap["platform"] = "2"
        paramMap["appVersion"] = appVersion
        paramMap.takeIf { it.isNotEmpty() }?.forEach {
            paramBuilder.add(it.key, it.value)
        }
        // signature is added after sign has run, so it is not part of its own input.
        paramBuilder.add("signature", sign(paramMap, nonceStr, appVersion, timestamp))
        return paramBuilder.build()
    }

    /**
     * 获取 md5 计算值
     */
    private fun md5(content: String): String {
        // 获得MD5摘要算法的 MessageDigest 对象
        val digest = MessageDigest.getInstance("MD5")
        // 使用指定的byte数组更新摘要
        digest.update(content.toByteArray())
        // 获得密文
        val md5 = digest.digest()
        // 把密文转换成十六进制的字符串形式
        return StringBuilder(md5.size * 2).apply {
            md5.forEach {
                var tmp = Integer.toHexString(it.toInt())
                // Bytes are signed, so 0x0A gives "a", which is padded to "0a". -1 gives
                // "ffffffff", which is also padded, and substring keeps the last two characters,
                // "ff".
                if (it < 0x10) tmp = "0$tmp"
                append(tmp.substring(tmp.length - 2))
            }
        }.toString()
    }

    /**
     * 计算签名
     */
    private fun sign(
        paramsMap: TreeMap<String, String>,
        nonceStr: String,
        appVersion: String,
        timestamp: String
    ): String {
        // For example, {platform=2, appVersion=1.0} gives "appVersion=1.0&platform=2".
        val paramsString = paramsMap.map {
            "${it.key}=${it.value}"
        }.reduce { acc, s -> "$acc&$s" }

        return md5(
            StringBuilder().apply {
                // The receiving side must concatenate the parts in this exact order to reproduce
                // the hash.
                append(paramsString)
                append(appId)
                append(secret)
                append(appVersion)
                append(nonceStr)
                append(timestamp)
            }.toString()
        )
    }

    /**
     * 初始化工具类
     */
    fun init(apiUrl: String, appId: String, secret: String) {
        HttpUtil.appId = appId
        HttpUtil.secret = secret
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
        }
        api = Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(OkHttpClient.Builder().apply {
                // This interceptor is added before logging, so the logged request is the signed
                // one.
                addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain) = chain.run {
                        this.encrypt()
                    }
                })
                addInterceptor(logging)
                addInterceptor(RespLogInterceptor())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
}
