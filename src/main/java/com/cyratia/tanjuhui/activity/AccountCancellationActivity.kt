package com.cyratia.tanjuhui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityAccountCancellationBinding
import com.cyratia.tanjuhui.model.AccountCancellationModel
import com.cyratia.utilsbox.StatusBarUtils

class AccountCancellationActivity : BaseActivity<ActivityAccountCancellationBinding>(), View.OnClickListener {

    private lateinit var mViewModel: AccountCancellationModel

    override fun setLayout() = R.layout.activity_account_cancellation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(window, true, ContextCompat.getColor(this, R.color.white), true)
        mViewModel = initModel(AccountCancellationModel::class.java)
        mBinding.model = mViewModel
        mBinding.onClick = this
        mBinding.titleInclude.iTitle.text = "注销账号"
        mBinding.titleInclude.onClick = this
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.i_back -> mViewModel.back(this)
            R.id.sendCode -> mViewModel.sendCode(this, mBinding.sendCode)
            R.id.sure_text -> mViewModel.nextStep(this)
        }
    }
}
