/*
 * Runs the log-on screen, where the view model holds number, password and checked as observable
 * values. Any change to one of them re-runs isCanLogOn, which dims and disables the log-on button
 * or restores it. Clicks from the bound layout arrive in onClick. It hands log-on, code sending
 * and OneLogin to the view model, or opens the agreement pages.
 */
package com.cyratia.tanjuhui.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.geetest.onelogin.OneLoginHelper
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.activity.MWebActivity
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityLogOnBinding
import com.cyratia.utilsbox.StatusBarUtils
import app.core.AppConfigStore

class LogOnActivity : BaseActivity<ActivityLogOnBinding>(), View.OnClickListener {

    private lateinit var mViewModel: LogOnViewModel

    override fun setLayout() = R.layout.activity_log_on

    /**
     * When log-on is not allowed, the button and logFragment drop to half opacity and the button
     * stops taking clicks and focus, so onClick does not receive log_on.
     */
    private fun upDataLoginButton() {
        if (mViewModel.isCanLogOn()) {
            mBinding.logOn.alpha = 1F
            mBinding.logFragment.alpha = 1F
            mBinding.logOn.isClickable=true
            mBinding.logOn.isFocusable=true
        } else {
            mBinding.logOn.alpha = 0.5f
            mBinding.logFragment.alpha = 0.5F
            mBinding.logOn.isClickable=false
            mBinding.logOn.isFocusable=false
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.no_log_on -> finish()

            R.id.log_on -> mViewModel.logOn(this)

            R.id.sendCode -> mViewModel.sendCode(mBinding.sendCode)

            // Flips the agreement state, which assumes checked already holds a value because !!
            // throws on null; the checked observer then refreshes the button.
            R.id.check -> mViewModel.checked.value = !mViewModel.checked.value!!

            R.id.log_on_change -> mViewModel.oneLogin(this,false)

            // Both agreement entries open MWebActivity with a visible title and a URL read from
            // AppConfigStore.
            R.id.y_h -> {
                val intent = Intent(this, MWebActivity::class.java)
                intent.putExtra(MWebActivity.title, "用户协议")
                intent.putExtra(MWebActivity.titleVisible, true)
                intent.putExtra(MWebActivity.url, AppConfigStore.userAgreementUrl())
                startActivity(intent)
            }
            R.id.y_s -> {
                val intent = Intent(this, MWebActivity::class.java)
                intent.putExtra(MWebActivity.title, "隐私协议")
                intent.putExtra(MWebActivity.titleVisible, true)
                intent.putExtra(MWebActivity.url, AppConfigStore.privacyPolicyUrl())
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(window, true, ContextCompat.getColor(this, R.color.white), true)
        mViewModel = initModel(LogOnViewModel::class.java)
        mBinding.setOnClick(this)
        mBinding.setModel(mViewModel)
        // Setting lifecycleOwner lets layout expressions bound to the model's LiveData refresh
        // while this activity is active.
        mBinding.lifecycleOwner = this
        mViewModel.number.observe(this) { upDataLoginButton() }
        mViewModel.password.observe(this) { upDataLoginButton() }
        mViewModel.checked.observe(this) { upDataLoginButton() }
        // The OneLogin helper is registered here, before oneLogin is first called with true.
        OneLoginHelper.with().register("YOUR_ONELOGIN_APP_ID")
        mViewModel.oneLogin(this,true)
    }
}
