/*
 * Screen for changing the payment password. It binds a ChangePasswordModel to the layout and asks
 * the model to recheck whether the form can be submitted whenever either password or the
 * verification code changes. Clicks are routed to going back, sending a code to the account's
 * mobile number, or submitting the change.
 */
package com.cyratia.tanjuhui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.cyratia.tanjuhui.MyApplication
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityChangePasswordBinding
import com.cyratia.tanjuhui.model.ChangePasswordModel
import com.cyratia.utilsbox.StatusBarUtils

class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>(), View.OnClickListener {

    private lateinit var mViewMode: ChangePasswordModel

    override fun setLayout(): Int = R.layout.activity_change_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(
            window, true,
            ContextCompat.getColor(this, R.color.white), true
        )
        // The model must exist before the binding and observers below use it, because reading the
        // lateinit field earlier would throw.
        mViewMode = initModel(ChangePasswordModel::class.java)

        mBinding.titleInclude.iTitle.text = "支付密码"
        mBinding.onClick = this
        mBinding.titleInclude.onClick = this
        mBinding.model = mViewMode
        // The three observers all call updateCanSend, so the model recomputes its submit state
        // after every edit to any field. They are tied to this activity's lifecycle.
        mViewMode.password1.observe(this) {
            mViewMode.updateCanSend()
        }
        mViewMode.password2.observe(this) {
            mViewMode.updateCanSend()
        }
        mViewMode.code.observe(this) {
            mViewMode.updateCanSend()
        }
    }

    override fun onClick(v: View?) {
        // A null view throws here, since v is force-unwrapped.
        when (v!!.id) {
            R.id.i_back -> finish()
            R.id.sendCode ->
                mViewMode.sendCode(
                    (application as MyApplication).logoInfo!!.mobile,
                    mBinding.sendCode
                )
            R.id.sure_tx -> mViewMode.changePassword(this)
        }
    }


}
