/*
 * A web fragment that clears and reloads its page whenever the user logs in or out. It is
 * registered for these events from onViewCreated until onDestroyView.
 */
package com.cyratia.tanjuhui.fragment

import android.os.Bundle
import android.view.View
import com.cyratia.tanjuhui.activity.MWebActivity
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.getid.LogOnInterface
import com.cyratia.utilsbox.getid.LogOutInterface

class GoodsFragment : MWebFragment(), LogOnInterface, LogOutInterface {
    /**
     * Logging in also flags MWebActivity to refresh; logout ignores its status.
     */
    override fun logOn() {
        clear()
        reload()
        MWebActivity.setNeedRefresh(true)
    }

    override fun logOut(status: Int) {
        clear()
        reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GetMyInformationBox.addLogOnInterface(this)
        GetMyInformationBox.addLogOutInterface(this)
    }

    /**
     * Unregisters both listeners, matching the registration in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        GetMyInformationBox.removeLogOnInterface(this)
        GetMyInformationBox.removeLogOutInterface(this)
    }
}
