/*
 * Shows the signed-in user's profile and lets them change the avatar, nickname and password, start
 * identity verification and bind WeChat. onCreate wires the binding's click handlers to this
 * activity, creates the UserEditModel and asks it for the open id. onResume either reloads user
 * info from the server, when the companion flag was raised, or repaints from the cached
 * GetMyInformationBox info through updateView. onClick sends each tapped view to the model, to
 * another screen or to the Umeng WeChat authorization. That authorization's listener hands the
 * returned openid to the model.
 */
package com.cyratia.tanjuhui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.cyratia.tanjuhui.MyApplication
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityUserEditBinding
import com.cyratia.tanjuhui.model.UserEditModel
import com.cyratia.utilsbox.StatusBarUtils
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import app.dialog.InputDialog
import app.launcher.LoginChecker
import app.picker.PictureHelper
import app.core.AppConfigStore

class UserEditActivity : BaseActivity<ActivityUserEditBinding>(),
    View.OnClickListener {
    /**
     * Because the flag lives in the companion object, it is shared by every instance of this
     * screen. Other code can raise it with requestRefresh before this screen resumes.
     */
    companion object {
        // When set, the user info is reloaded from the server on the next onResume
        private var refresh = false
        fun requestRefresh() {
            refresh = true
        }
    }


    private var dialog: InputDialog? = null

    /**
     * onComplete passes the openid to updateWxAccount. A null result map, or one with no openid
     * key, only shows a failure toast. onStart and onCancel do nothing.
     */
    private val uMAuthListener = object : UMAuthListener {
        override fun onStart(p0: SHARE_MEDIA?) {

        }

        override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: Map<String, String>?) {
            if (p2 == null) {
                ToastUtils.showLong("获取授权失败")
                return
            } else if (p2.contains("openid")) {
                viewModel.updateWxAccount(p2["openid"]!!, this@UserEditActivity)
            } else {
                ToastUtils.showLong("获取授权失败")
            }

        }

        override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
            ToastUtils.showLong(p2?.message)
        }

        override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {

        }

    }


    override fun setLayout() = R.layout.activity_user_edit
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(
            window,
            true,
            ContextCompat.getColor(this, R.color.white),
            true
        )
        mBinding.onClick = this
        mBinding.titleInclude.onClick = this
        // The model is created before it is bound and before getOpenId is called, since viewModel
        // is lateinit and reading it earlier would throw.
        viewModel = initModel(UserEditModel::class.java)
        mBinding.viewModel = viewModel
        mBinding.titleInclude.iTitle.text = "个人信息"
        viewModel.getOpenId(this)
    }

    private lateinit var viewModel: UserEditModel

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the request is sent. If the user is not logged in, the flag
        // is still cleared and updateView is skipped on this resume.
        if (refresh) {
            refresh = false
            if (GetMyInformationBox.isLogo) {
                showProgress()
                HttpUtil.api.getUserInfo("").enqueue(DataCallBack({
                    (application as MyApplication).setLogoInfo(it)
                    // The token from the fresh user info is checked before the view is repainted.
                    LoginChecker.checkTokenChanged(it.jwt_token)
                    dismissProgress()
                    updateView()
                }, {
                    // On failure only the progress indicator is closed; the view keeps whatever it
                    // showed before.
                    dismissProgress()
                }))
            }
        } else {
            updateView()
        }

    }

    /**
     * The avatar is loaded on every call, with a placeholder on load error. The name and ID fields
     * are copied only when cached info exists, while the pay-password check runs either way.
     */
    private fun updateView() {
        val logoInfo = GetMyInformationBox.logoInfo
        Glide.with(this)
            .load(GetMyInformationBox.logoInfo?.avatar)
            .error(R.mipmap.image_placeholder)
            .into(mBinding.image)
        if (logoInfo != null) {
            viewModel.name.value = logoInfo.nickname
            viewModel.auth.value = logoInfo.auth
            viewModel.realName.value = logoInfo.id_card_name
            viewModel.number.value = logoInfo.id_card_num
        }
        viewModel.havePayPassword(this)
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.attestation -> {
                // Raised so that returning from the verification web page reloads the user info,
                // which picks up a changed auth state.
                refresh = true
                val intent = Intent(this, MWebActivity::class.java)
                intent.putExtra(MWebActivity.titleVisible, false)
                intent.putExtra(
                    MWebActivity.url,
                    AppConfigStore.indexInfo!!.config.web_url.id_card_check.url
                )
                startActivity(intent)
            }
            R.id.i_back -> {
                finish()
            }
            R.id.change_password -> {
                startActivity(Intent(this, ChangePasswordActivity::class.java))
            }
            R.id.name_layout -> {
                // The dialog is built once and reused. Its title, hint and confirm listener are
                // set again on each tap, so the listener always uses this activity.
                if (dialog == null) {
                    dialog = InputDialog(this)
                }
                dialog!!.setTitle("编辑昵称")
                dialog!!.setInputHint("请输入您的昵称")
                dialog!!.setConfirmText("确认保存")
                dialog!!.setConfirmListener {
                    viewModel.updateName(it, this)
                }
                dialog!!.show()

            }
            R.id.image -> {
                PictureHelper.openImagePicker(this, object : PictureHelper.ResultListener {
                    override fun onSelected(localMediaList: List<LocalMedia>) {
                        viewModel.updateImage(
                            this@UserEditActivity,
                            localMediaList[0].compressPath,
                            mBinding.image
                        )
                    }

                    override fun onCancel() {
                    }
                })
            }
            R.id.wx_layout -> {
                // Already bound to WeChat
                if (viewModel.vx.value == true) {
                    return
                }
                val config = UMShareConfig();
                // Requires authorization before the user info is fetched, so the result reaches
                // uMAuthListener with the WeChat openid.
                config.isNeedAuthOnGetUserInfo(true);
                val api = UMShareAPI.get(this)
                api.setShareConfig(config)
                api.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, uMAuthListener)
            }

            else -> {}
        }
    }
}
