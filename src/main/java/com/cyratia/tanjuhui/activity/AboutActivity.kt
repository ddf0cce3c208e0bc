package com.cyratia.tanjuhui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.core.AppConfigStore
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityAboutBinding
import com.cyratia.utilsbox.StatusBarUtils
import com.cyratia.utilsbox.utils.Utils

class AboutActivity : BaseActivity<ActivityAboutBinding>(), View.OnClickListener {

    override fun setLayout() = R.layout.activity_about

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(window, true, ContextCompat.getColor(this, R.color.white), true)
        mBinding.titleInclude.iTitle.text = "关于我们"
        mBinding.titleInclude.onClick = this
        mBinding.tvVersion.text = "版本 " + Utils.getAppVersionName(this)
        mBinding.content.text = AppConfigStore.indexInfo?.config?.about_us
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.i_back -> finish()
        }
    }
}
