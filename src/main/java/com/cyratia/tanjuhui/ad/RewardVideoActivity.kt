package com.cyratia.tanjuhui.ad

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.RewardVideoActivityBinding
import com.cyratia.utilsbox.getid.GetMyInformationBox

/**
 * 没有广告时的替代：倒计时结束算作看完一个视频
 */
class RewardVideoActivity : BaseActivity<RewardVideoActivityBinding>() {

    private var timer: CountDownTimer? = null

    override fun setLayout(): Int = R.layout.reward_video_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adTimer = mBinding.adViewTimer
        adTimer.close.setOnClickListener { finish() }
        timer = object : CountDownTimer(SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                adTimer.timer.text = "${(millisUntilFinished + 999) / 1000}秒"
            }

            override fun onFinish() {
                adTimer.timer.text = "已获得奖励"
                adTimer.close.visibility = View.VISIBLE
                GetMyInformationBox.postVideoComplete()
            }
        }.start()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val SECONDS = 15
    }
}
