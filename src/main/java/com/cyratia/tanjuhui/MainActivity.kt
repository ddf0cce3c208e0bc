package com.cyratia.tanjuhui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.core.AppConfigStore
import app.lifecycle.ActivityTracker
import com.cyratia.tanjuhui.activity.MWebActivity
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityMainBinding
import com.cyratia.tanjuhui.fragment.BusinessFragment
import com.cyratia.tanjuhui.fragment.GoodsFragment
import com.cyratia.tanjuhui.fragment.HomeFragment
import com.cyratia.tanjuhui.fragment.UserFragment
import com.cyratia.tanjuhui.model.MainViewModel
import com.cyratia.tanjuhui.model.TaskCaptcha
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.getid.HttpCodeWork
import com.cyratia.utilsbox.utils.Utils

/**
 * 主页：首页、商务、商城、我的四个标签
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener, HttpCodeWork {

    private lateinit var mViewModel: MainViewModel

    override fun setLayout(): Int {
        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = initModel(MainViewModel::class.java)
        mBinding.onClick = this
        GetMyInformationBox.setCodeWorK(this)
        mViewModel.pageNumber.observe(this) { showPage(it) }
        mViewModel.getVersionInfo(this)
    }

    // 服务器要求实名（4000/1012）、人脸认证（4010）或看广告前的验证（4050）
    override fun doWork(code: String, data: String) {
        when (code) {
            "4000" -> mViewModel.rName()
            "4010" -> mViewModel.needRP()
            "4050" -> TaskCaptcha.verify(ActivityTracker.currentActivity ?: this, data)
        }
    }

    override fun onClick(v: View?) {
        mViewModel.pageNumber.value = when (v!!.id) {
            R.id.conversation_btn_group -> 1
            R.id.goods_group -> 2
            R.id.myself_btn_group -> 3
            else -> 0
        }
    }

    private fun newPage(index: Int): Fragment = when (index) {
        1 -> BusinessFragment()
        2 -> GoodsFragment().apply {
            arguments = bundleOf(MWebActivity.urlKey() to Utils.linkCompletion(AppConfigStore.indexInfo!!.mallIndexUrl))
        }
        3 -> UserFragment()
        else -> HomeFragment()
    }

    private fun showPage(index: Int) {
        val tag = "page$index"
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.tag?.startsWith("page") == true }.forEach { ft.hide(it) }
        val page = supportFragmentManager.findFragmentByTag(tag)
        if (page == null) ft.add(R.id.view_fragment, newPage(index), tag) else ft.show(page)
        ft.runOnCommit { supportFragmentManager.fragments.forEach { it.userVisibleHint = it.tag == tag } }
        ft.commitAllowingStateLoss()
        listOf(mBinding.communityBtnGroup, mBinding.conversationBtnGroup, mBinding.goodsGroup, mBinding.myselfBtnGroup)
            .forEachIndexed { i, group -> group.isSelected = i == index }
    }
}
