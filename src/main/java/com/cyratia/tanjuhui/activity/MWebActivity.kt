package com.cyratia.tanjuhui.activity

import android.os.Bundle
import android.view.View
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityMWebBinding
import com.cyratia.tanjuhui.fragment.MWebFragment
import com.cyratia.utilsbox.StatusBarUtils

class MWebActivity : BaseActivity<ActivityMWebBinding>(), View.OnClickListener {

    companion object {
        val URL = "urlPath"
        val TITLE = "title"
        val TITLEVISIBLE = "titleVisible"

        //判断是否需要刷新
        var isRefresh = false
    }

    private lateinit var fragment: MWebFragment

    override fun setLayout(): Int {
        return R.layout.activity_m_web
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRefresh = false
        StatusBarUtils.setStatusBar(window, false, true)
        val title = intent.getStringExtra(TITLE)
        title?.let {
            mBinding.iTitle.text = it
        }
        val titleVisible = intent.getBooleanExtra(TITLEVISIBLE, false)
        if (titleVisible) {
            mBinding.titleGroup.visibility = View.VISIBLE
        } else {
            mBinding.titleGroup.visibility = View.GONE
        }
        mBinding.iBack.setOnClickListener(this)
        fragment = MWebFragment()
        val ft = supportFragmentManager.beginTransaction()
        val url = intent.getStringExtra(URL)
        val arguments = Bundle()
        arguments.putString("urlPath", url)
        fragment.arguments = arguments
        ft.replace(R.id.background, fragment)
        ft.commitAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iBack -> {
                if (!fragment.goBack()) {
                    finish()
                }
            }
        }
    }

    //刷新
    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            fragment.refresh()
            isRefresh = false
        }
    }
}
