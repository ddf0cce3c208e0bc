package com.cyratia.tanjuhui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityMissionHallBinding
import com.cyratia.tanjuhui.fragment.DailyTasksFragment
import com.cyratia.tanjuhui.fragment.QuotaTaskFragment
import com.cyratia.tanjuhui.model.MissionHallModel
import com.cyratia.utilsbox.StatusBarUtils
import com.cyratia.utilsbox.utils.Utils
import app.core.AppConfigStore

class MissionHallActivity : BaseActivity<ActivityMissionHallBinding>(), View.OnClickListener {

    private var mViewHolder: MissionHallModel? = null

    private val tags = mutableListOf("daily", "quota")

    override fun setLayout(): Int {
        return R.layout.activity_mission_hall
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(window, false, true)
        mViewHolder = initModel(MissionHallModel::class.java)
        mBinding.onClick = this
        initView()
        initScroll()
    }

    private fun initScroll() {
        mBinding.mScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            var sc = scrollY * 0.02f
            if (sc < 0f) {
                sc = 0f
            } else if (sc > 1f) {
                sc = 1f
            }
            mBinding.imageBar.alpha = sc
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvRule -> {
                val bean =  AppConfigStore.indexInfo!!
                val ruleNotes = bean.config.web_url.rule_notes

                ruleNotes?.let {
                    val intent = Intent(this, MWebActivity::class.java)
                    intent.putExtra(MWebActivity.titleVisible, false)
                    val url = Utils.linkCompletion(it.url)
                    intent.putExtra(MWebActivity.url, url)
                    startActivity(intent)
                }


            }
            R.id.iBack -> {
                finish()
            }
        }
    }


    private fun initView() {
        radioCheck(0)
        mBinding.rbGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbBtn1 -> {
                    radioCheck(0)
                }
                R.id.rbBtn2 -> {
                    radioCheck(1)
                }
            }
        }
    }

    /**
     * 0 每日任务
     * 1 配额任务
     */
    private fun radioCheck(radio: Int) {
        val fm = supportFragmentManager.beginTransaction()
        if (radio == 0) {
            mBinding.rbGroup.setBackgroundResource(R.mipmap.bg_rb_18l)
            mBinding.tipsTitle.text = "TP任务"
            val fragment = supportFragmentManager.findFragmentByTag(tags[1])
            if (fragment != null) {
                fm.hide(fragment)
            }
            val fragmentDaily = supportFragmentManager.findFragmentByTag(tags[0])
            if (fragmentDaily == null) {
                fm.add(R.id.background, DailyTasksFragment(), tags[0])
            } else {
                fm.show(fragmentDaily)
            }
            fm.commit()
        } else {
            mBinding.rbGroup.setBackgroundResource(R.mipmap.bg_rb_18r)
            mBinding.tipsTitle.text = "做任务 奖配额"
            val fragment = supportFragmentManager.findFragmentByTag(tags[0])
            if (fragment != null) {
                fm.hide(fragment)
            }
            val fragmentQuota = supportFragmentManager.findFragmentByTag(tags[1])
            if (fragmentQuota == null) {
                fm.add(R.id.background, QuotaTaskFragment(), tags[1])
            } else {
                fm.show(fragmentQuota)
            }
            fm.commit()
        }

    }

}
