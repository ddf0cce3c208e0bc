/*
 * Holds the profile-editing screen's state as LiveData and runs its server requests, each showing
 * the activity's progress indicator first and dismissing it in the callbacks. Changing the avatar
 * is a chain: updateImage fetches an upload token, decrypts it, uploads the local file to Qiniu,
 * and joins the configured base URL with the returned key. updateAvatar then sends that URL to the
 * server, updates the cached login info and shows the image. Name and WeChat binding changes
 * update LiveData only after the server accepts them.
 */
package com.cyratia.tanjuhui.model

import android.util.Log
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.cyratia.tanjuhui.MyApplication
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.DataCallBack2
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.HavePayPwdInfo
import com.cyratia.utilsbox.model.QiNiuInfo
import com.cyratia.utilsbox.model.WxOpenIdInfo
import app.launcher.AesDecryptor
import app.core.AppConfigStore
import java.io.File

class UserEditModel:ViewModel()
{
    /**
     * Set by updateName only after the server accepts the new nickname.
     */
    val name : MutableLiveData<String> = MutableLiveData("")
    /**
     * Set from the server's isExist flag in getOpenId, and to true after updateWxAccount succeeds.
     */
    val vx : MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Holds the havePayPwd value from the latest havePayPassword response.
     */
    val payPassword : MutableLiveData<Int> = MutableLiveData(0)
    val auth : MutableLiveData<Int> = MutableLiveData(0)

    val realName : MutableLiveData<String> = MutableLiveData("")
    val number : MutableLiveData<String> = MutableLiveData("")

    /**
     * Called only from the upload success branch of updateImage, which leaves the progress
     * indicator showing, so both outcomes here must dismiss it.
     */
    private fun updateAvatar(activity :BaseActivity<*>, path :String, imageView: ImageView){
        HttpUtil.api.updateAvatar(path).enqueue(DataCallBack2<QiNiuInfo>({ data ->
            ToastUtils.showLong("图片上传成功")
            val logoInfo = GetMyInformationBox.logoInfo
            // If no login info is cached, the avatar is not stored, but saveLogoInfo is still
            // called with that same value.
            logoInfo?.avatar = path
            (activity.application as MyApplication).saveLogoInfo(GetMyInformationBox.logoInfo)
            Glide.with(imageView).load(path).into(imageView)
            activity.dismissProgress()
        }, { throwable ->
            activity.dismissProgress()
            ToastUtils.showLong("图片上传失败")
        }))
    }

    fun getOpenId(activity :BaseActivity<*>){
        activity.showProgress()
        HttpUtil.api.getOpenid("").enqueue(DataCallBack2<WxOpenIdInfo>({ data ->
            activity.dismissProgress()
            // A null payload leaves vx unchanged.
            data?.let {
                vx.value = it.isExist
            }
        }, { throwable ->
            activity.dismissProgress()
            ToastUtils.showLong(throwable.message)
        }))
    }
    fun havePayPassword(activity :BaseActivity<*>){
        activity.showProgress()
        HttpUtil.api.havePayPwd("").enqueue(DataCallBack<HavePayPwdInfo>({ data ->
            payPassword.value = data.havePayPwd
            activity.dismissProgress()
        }, { throwable ->
            activity.dismissProgress()
            ToastUtils.showLong(throwable.message)
        }))
    }

    fun updateImage(activity: BaseActivity<*>, path :String,  imageView: ImageView){
        activity.showProgress()
        // 七牛图片上传
        val options = UploadOptions.defaultOptions()

        HttpUtil.api.getQiNiuToken("").enqueue(DataCallBack<QiNiuInfo>({ data ->
            val uploadToken = AesDecryptor.decrypt(data.token)
            // An empty decrypted token stops the flow before any upload is attempted.
            if (uploadToken.isEmpty()){
                activity.dismissProgress()
                ToastUtils.showLong("图片上传失败-获取token失败")
            }else{
                // The file name becomes the upload key, so a path ending in /a/b.jpg uploads as
                // "b.jpg".
                UploadManager().put(path, File(path).name, uploadToken,  {key, info, _ ->
                    if (info!!.isOK) {
                        val indexInfo = AppConfigStore.indexInfo!!
                        // The key from the upload callback is appended directly to the base, so a
                        // base ending in "cdn/" and key "b.jpg" give "cdn/b.jpg".
                        val serverUrl = indexInfo.config.qiniu_url + key
                        updateAvatar(activity, serverUrl, imageView)
                    }
                    else {
                        Log.e("图片上传失败", " -->" + info.error)
                        ToastUtils.showLong("图片上传失败" + info.error)
                        activity.dismissProgress()
                    }
                }, options)
            }
        }))
    }

    fun updateName(name :String, activity: BaseActivity<*>){
        activity.showProgress()
        HttpUtil.api.updateNickName(name).enqueue(DataCallBack2<Any>({ data ->
            activity.dismissProgress()
            ToastUtils.showLong("修改成功")
            // The qualifier is needed because the parameter name shadows the property.
            this@UserEditModel.name.value = name
            val logoInfo = GetMyInformationBox.logoInfo
            logoInfo?.nickname = name
            (activity.application as MyApplication).saveLogoInfo(GetMyInformationBox.logoInfo)
        }, { throwable ->
            activity.dismissProgress()
            ToastUtils.showLong("修改失败")
        }))
    }

    fun updateWxAccount(openid: String, activity: BaseActivity<*>){
        activity.showProgress()
        HttpUtil.api.saveOpenid(openid).enqueue(DataCallBack2<Any>({ data ->
            activity.dismissProgress()
            ToastUtils.showLong("绑定成功")
            // Marked bound from the save result alone, without querying the server again.
            vx.value = true
        }, { throwable ->
            activity.dismissProgress()
            ToastUtils.showLong(throwable.message)
        }))
    }
}
