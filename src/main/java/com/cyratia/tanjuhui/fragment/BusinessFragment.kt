/*
 * Embeds a child MWebFragment showing the business web page and reloads it when the login state
 * changes. onViewCreated puts the completed URL into the child's arguments, swaps the child into
 * R.id.fragment, then registers this as login and logout listener with GetMyInformationBox;
 * onDestroyView removes both.
 */
package com.cyratia.tanjuhui.fragment

import android.os.Bundle
import android.view.View
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.activity.MWebActivity
import com.cyratia.tanjuhui.base.BaseFragment
import com.cyratia.tanjuhui.databinding.FragmentBusinessBinding
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.getid.LogOnInterface
import com.cyratia.utilsbox.getid.LogOutInterface
import com.cyratia.utilsbox.utils.Utils
import app.core.AppConfigStore

class BusinessFragment : BaseFragment<FragmentBusinessBinding>(), LogOnInterface, LogOutInterface {
    override fun setLayout(): Int {
        return R.layout.fragment_business
    }

    override fun logOn() {
        webFragment.clear()
        webFragment.reload()
        // Login also sets the shared MWebActivity.refresh flag, which logout leaves unchanged.
        MWebActivity.refresh = true
    }

    override fun logOut(status: Int) {
        webFragment.clear()
        webFragment.reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        GetMyInformationBox.removeLogOnInterface(this)
        GetMyInformationBox.removeLogOutInterface(this)
    }

    private lateinit var webFragment: MWebFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webFragment = MWebFragment()
        val bundle = Bundle()
        // Throws if AppConfigStore.indexInfo has not been loaded before this view is created.
        bundle.putString(MWebActivity.urlKey(), Utils.linkCompletion(AppConfigStore.indexInfo!!.config.web_url.business.url))
        webFragment.arguments = bundle
        val beginTransaction = childFragmentManager.beginTransaction()
        // replace drops any earlier child in the container.
        beginTransaction.replace(R.id.fragment, webFragment)
        beginTransaction.commit()
        GetMyInformationBox.addLogOnInterface(this)
        GetMyInformationBox.addLogOutInterface(this)
    }
}
