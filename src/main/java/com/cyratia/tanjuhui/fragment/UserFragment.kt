/*
 * Shows the signed-in user's profile and balances, and sends taps on the screen to other
 * activities or to web pages whose links come from the app config. onViewCreated binds the view
 * model and registers the fragment with GetMyInformationBox for login, logout and update
 * callbacks. It then calls updateUserInfo, which fetches the user from the server and passes the
 * result to MyApplication.saveLogoInfo; updateView then copies GetMyInformationBox.logoInfo into
 * the view model's observable values. Pull-to-refresh, becoming visible, onResume, logOn and
 * update all start the same fetch. The isLogOn flag stops onResume from repeating a fetch that a
 * login has just started.
 */
package com.cyratia.tanjuhui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.MyApplication
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.activity.AboutActivity
import com.cyratia.tanjuhui.activity.CVoteDetailActivity
import com.cyratia.tanjuhui.activity.InviteDetailActivity
import com.cyratia.tanjuhui.activity.MWebActivity
import com.cyratia.tanjuhui.activity.MissionHallActivity
import com.cyratia.tanjuhui.activity.PointsDetailsActivity
import com.cyratia.tanjuhui.activity.PropertyDetailActivity
import com.cyratia.tanjuhui.activity.SettingActivity
import com.cyratia.tanjuhui.activity.UserEditActivity
import com.cyratia.tanjuhui.activity.WarehouseActivity
import com.cyratia.tanjuhui.activity.login.LogOnActivity
import com.cyratia.tanjuhui.base.BaseFragment
import com.cyratia.tanjuhui.model.UserFModel
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.getid.LogOnInterface
import com.cyratia.utilsbox.getid.LogOutInterface
import com.cyratia.utilsbox.getid.UpdateUserInfo
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.utils.Utils
import app.core.AppConfigStore
import app.launcher.LoginChecker
import app.launcher.WebLauncher
import app.launcher.ImageLoader
import kotlin.system.exitProcess

class UserFragment : BaseFragment<com.cyratia.tanjuhui.databinding.FragmentUserBinding>(),
    View.OnClickListener,
    LogOutInterface, LogOnInterface, UpdateUserInfo {
    /**
     * Assigned in onViewCreated, so updateView and the data binding need onViewCreated to have run
     * first.
     */
    private lateinit var mViewModel: UserFModel

    /**
     * Returns early when doJudgeLogin reports no login. Otherwise it opens MWebActivity on the
     * exchange_cash link with its title hidden; the indexInfo!! access throws if the config has
     * not been loaded.
     */
    private fun goToOrder(type: String) {
        if (!with(LoginChecker) { requireContext().doJudgeLogin() }) return
        val intent = Intent(context, MWebActivity::class.java)
        intent.putExtra(MWebActivity.title, "碳金提现")
        intent.putExtra(MWebActivity.titleVisible, false)
        intent.putExtra(MWebActivity.url, Utils.linkCompletion(AppConfigStore.indexInfo!!.config.web_url.exchange_cash?.url))
        startActivity(intent)
    }
    /**
     * Set by logOn and cleared by the next onResume, so that resume does not fetch again.
     */
    private var isLogOn = false

    override fun setLayout(): Int = R.layout.fragment_user

    /**
     * Holds the last value given to setUserVisibleHint; onResume refreshes only while this is
     * true.
     */
    private var isVisible = false
    /**
     * Refreshes each time the fragment is reported visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisible = isVisibleToUser
        if (isVisibleToUser)
            updateUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model must exist before the binding gets it and before any callback can reach
        // updateView.
        mViewModel = initModel(UserFModel::class.java)
        mBinding.model = mViewModel
        mBinding.onClick = this
        GetMyInformationBox.addLogOnInterface(this)
        GetMyInformationBox.addLogOutInterface(this)
        GetMyInformationBox.setUpdateUserInfo(this)

        // Every branch of updateUserInfo clears isRefreshing, so the spinner stops whether the
        // fetch succeeds, fails or the user is logged out.
        mBinding.smartLayout.setOnRefreshListener { updateUserInfo() }

        // Draws the default avatar into imageUn with the same size, placeholder, colour and 1 dp
        // values that updateView passes for the real avatar in image.
        ImageLoader.loadCircleResource(
            mBinding.imageUn,
            R.mipmap.icon_user_default,
            SizeUtils.dp2px(30f),
            R.mipmap.icon_user_default,
            R.color.white,
            SizeUtils.dp2px(1f)
        )

        updateUserInfo()
        testModel()
    }

    /**
     * Restarts the app: it schedules the package's launch intent to fire one second from now, then
     * ends the process. FLAG_ONE_SHOT lets the PendingIntent be used only once. FLAG_IMMUTABLE is
     * required for PendingIntents on recent Android versions.
     */
    private fun restartApp(context: android.content.Context) {
        val pm = context.applicationContext.packageManager
        val intent = pm.getLaunchIntentForPackage(context.applicationContext.packageName)
        val restartIntent = android.app.PendingIntent.getActivity(
            context.applicationContext,
            0,
            intent,
            android.app.PendingIntent.FLAG_ONE_SHOT or android.app.PendingIntent.FLAG_IMMUTABLE
        )
        val mgr = context.getSystemService(android.content.Context.ALARM_SERVICE) as android.app.AlarmManager
        // Kotlin's indexed-set operator here calls AlarmManager.set(RTC, time, intent); RTC uses
        // wall-clock time and does not wake the device.
        mgr[android.app.AlarmManager.RTC, System.currentTimeMillis() + 1000] = restartIntent
        // The process ends right after the alarm is set, so no code after this call runs.
        exitProcess(0)
    }

    /**
     * Position 0 chooses the test environment and any other position chooses production. The app
     * restarts only when setTestModel returns true; otherwise it shows a toast. The method always
     * returns false.
     */
    private fun showDevOptions(fragment: UserFragment, view: View): Boolean {
        val list = java.util.ArrayList<String>()
        list.add("测试环境")
        list.add("正式环境")

        val dialog = com.cyratia.tanjuhui.dialog.ListDialog(fragment.context, list)
        dialog.setListener { position, s ->
            val isTest = position == 0
            if (com.cyratia.utilsbox.utils.SharedPreUtils.getSharedPreUtils()!!.setTestModel(isTest)) {
                fragment.restartApp(fragment.requireContext())
            } else {
                ToastUtils.showLong("切换失败,请重试")
            }
        }
        dialog.setTitle("开发者选项")
        dialog.show()
        return false
    }

    /**
     * The body is empty, so the call from onViewCreated has no effect.
     */
    private fun testModel() {
    }

    /**
     * Unregisters the login and logout listeners that onViewCreated added, so they are no longer
     * called on this fragment after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        GetMyInformationBox.removeLogOnInterface(this)
        GetMyInformationBox.removeLogOutInterface(this)
    }

    /**
     * After a login, logOn has already fetched the user, so the first resume only clears the flag;
     * otherwise it refetches only while visible.
     */
    override fun onResume() {
        super.onResume()
        if (isLogOn)
            isLogOn = false
        else if (isVisible)
            updateUserInfo()
    }

    /**
     * Fetches only while GetMyInformationBox.isLogo is true. When logged out it only stops the
     * refresh spinner and leaves the displayed values as they are.
     */
    private fun updateUserInfo() {
        if(GetMyInformationBox.isLogo) {
            HttpUtil.api.getUserInfo("")
                .enqueue(
                    DataCallBack(
                        { data ->
                            if (!isAdded || view == null) return@DataCallBack
                            (requireActivity().application as MyApplication).saveLogoInfo(data)
                            // Passes the freshly returned JWT to LoginChecker so it can react if
                            // the stored token differs.
                            LoginChecker.checkTokenChanged(data.jwt_token)
                            mBinding.smartLayout.isRefreshing = false
                            updateView()
                        },
                        {
                            if (!isAdded || view == null) return@DataCallBack
                            mBinding.smartLayout.isRefreshing = false
                            // Failure path: the spinner stops and the error message is shown; the
                            // view model keeps its previous values.
                            ToastUtils.showLong(it.message)
                        }
                    )
                )
        }else{
            mBinding.smartLayout.isRefreshing = false
        }
    }

    /**
     * Copies the stored user into the view model when logged in. When logged out it sets an empty
     * nickname and "0.0" for each balance. The mobile number shown is masked by
     * LoginChecker.maskPhoneNumber.
     */
    private fun updateView() {
        mViewModel.isLogin.value = GetMyInformationBox.isLogo
        if (GetMyInformationBox.isLogo) {
            mViewModel.nickName.value = GetMyInformationBox.logoInfo?.nickname
            mViewModel.mobile.value = LoginChecker.maskPhoneNumber(GetMyInformationBox.logoInfo?.mobile)
            mViewModel.integral.value = GetMyInformationBox.logoInfo?.coin
            mViewModel.vote.value = GetMyInformationBox.logoInfo?.carbon_ticket
            mViewModel.carbonTotal.value = GetMyInformationBox.logoInfo?.carbon_total
            mViewModel.warehouse.value = GetMyInformationBox.logoInfo?.ticket_stock
            mViewModel.property.value = GetMyInformationBox.logoInfo?.ticket
            ImageLoader.loadCircleUrl(
                mBinding.image,
                GetMyInformationBox.logoInfo?.avatar,
                SizeUtils.dp2px(30f),
                R.mipmap.icon_user_default,
                R.color.white,
                SizeUtils.dp2px(1f)
            )
        } else {
            mViewModel.nickName.value = ""
            mViewModel.integral.value = "0.0"
            mViewModel.vote.value = "0.0"
            mViewModel.carbonTotal.value = "0.0"
            mViewModel.warehouse.value = "0.0"
            mViewModel.property.value = "0.0"
        }

        // Throws if the config has not been loaded. The dfText label follows the payAnother link:
        // with no link it reads as coming soon, and onClick ignores taps on it.
        val config = AppConfigStore.indexInfo!!.config
        if (config.web_url.payAnother?.url.isNullOrEmpty()) {
            mBinding.dfText.text = "敬请期待"
        } else {
            mBinding.dfText.text = "抢代付 奖TJ"
        }

    }

    /**
     * The flag is set before the fetch so that the onResume which follows returning from the login
     * screen skips a second request.
     */
    override fun logOn() {
        isLogOn = true
        updateUserInfo()
    }

    /**
     * status is not used; updateView reads isLogo again and, after a logout, shows the zeroed
     * values.
     */
    override fun logOut(status: Int) {
        updateView()
    }

    override fun onClick(v: View?) {
        // v!! throws when no view is passed. Entries that call doJudgeLogin first do nothing
        // unless it returns true. Every config lookup relies on indexInfo being loaded.
        when (v!!.id) {
            // Does nothing when no payAnother link is configured, which matches the label set in
            // updateView.
            R.id.df_text -> {
                val config = AppConfigStore.indexInfo!!.config
                if (config.web_url.payAnother?.url.isNullOrEmpty()) return
                if (!with(LoginChecker) { requireContext().doJudgeLogin() }) return
                val intent = Intent(context, MWebActivity::class.java)
                intent.putExtra(MWebActivity.title, "")
                intent.putExtra(MWebActivity.titleVisible, false)
                intent.putExtra(MWebActivity.url, Utils.linkCompletion(config.web_url.payAnother?.url))
                startActivity(intent)

            }
            R.id.btMessage -> WebLauncher.openWebModelIfAllowed(requireContext(), AppConfigStore.indexInfo!!.config.web_url.message)
            R.id.image -> WebLauncher.openWebModelIfAllowed(requireContext(), AppConfigStore.indexInfo!!.config.web_url.green_contribution)
            R.id.go_to_edit -> startActivity(Intent(requireContext(), UserEditActivity::class.java))
            R.id.go_to_login -> startActivity(Intent(requireContext(), LogOnActivity::class.java))
            R.id.integral_detail -> {
                if (!with(LoginChecker) { requireContext().doJudgeLogin() }) return
                startActivity(Intent(requireContext(), PointsDetailsActivity::class.java))
            }
            // One login check covers four buttons; the inner when picks the target, and its else
            // branch handles invite_friend.
            R.id.vote_detail, R.id.property_detail, R.id.warehouse, R.id.invite_friend -> {
                if (!with(LoginChecker) { requireContext().doJudgeLogin() }) return
                startActivity(Intent(requireContext(), when (v.id) {
                    R.id.vote_detail -> CVoteDetailActivity::class.java
                    R.id.property_detail -> PropertyDetailActivity::class.java
                    R.id.warehouse -> WarehouseActivity::class.java
                    else -> InviteDetailActivity::class.java
                }))
            }
            R.id.setting -> {
                if (!with(LoginChecker) { requireContext().doJudgeLogin() }) return
                startActivity(Intent(requireContext(), SettingActivity::class.java))
            }
            R.id.carbonRecords -> WebLauncher.openWebModelIfAllowed(requireContext(), AppConfigStore.indexInfo!!.config.web_url.carbon_center)
            R.id.btOrder1 -> WebLauncher.openWebModelIfAllowed(requireContext(), AppConfigStore.indexInfo!!.config.web_url.my_wait_pay)
            R.id.btOrder2 -> WebLauncher.openWebModelIfAllowed(requireContext(), AppConfigStore.indexInfo!!.config.web_url.my_wait_post)
            R.id.btOrder3 -> WebLauncher.openWebModelIfAllowed(requireContext(), AppConfigStore.indexInfo!!.config.web_url.my_wait_goods)
            R.id.btOrder4 -> WebLauncher.openWebModelIfAllowed(requireContext(), AppConfigStore.indexInfo!!.config.web_url.my_not_comment)
            R.id.all_order -> WebLauncher.openWebModelIfAllowed(requireContext(), AppConfigStore.indexInfo!!.config.web_url.my_all_order)
            R.id.btOrder5 -> WebLauncher.openWebModelIfAllowed(requireContext(), AppConfigStore.indexInfo!!.config.web_url.my_refund)
            // Checks login first, then opens exchange_cash with openWebModel rather than
            // openWebModelIfAllowed.
            R.id.tvRechargeLogLook -> {
                if (!with(LoginChecker) { requireContext().doJudgeLogin() }) return
                WebLauncher.openWebModel(requireContext(), AppConfigStore.indexInfo!!.config.web_url.exchange_cash)
            }
            R.id.link_address -> WebLauncher.openWebModelIfAllowed(requireContext(), AppConfigStore.indexInfo!!.config.web_url.my_shipping_address)
            R.id.about -> startActivity(Intent(requireContext(),AboutActivity::class.java))
            R.id.link_service -> WebLauncher.openWebModel(requireContext(), AppConfigStore.indexInfo!!.config.web_url.service_link)
            R.id.download -> WebLauncher.openWebModel(requireContext(), AppConfigStore.indexInfo!!.config.web_url.download)
            R.id.carbonCoinDesc -> WebLauncher.openWebModelIfAllowed(requireContext(), AppConfigStore.indexInfo!!.config.web_url.carbon_coin_desc)
            R.id.do_mission -> {
                if (!with(LoginChecker) { requireContext().doJudgeLogin() }) return
                startActivity(Intent(requireContext(),MissionHallActivity::class.java))
            }
        }
    }

    /**
     * Callback from UpdateUserInfo, registered in onViewCreated; it runs the same fetch as
     * pull-to-refresh.
     */
    override fun update() {
        updateUserInfo()
    }

}
