/*
 * Passes the ad-game data from a successful request straight to the quota task fragment through
 * setTask.
 */
package com.cyratia.tanjuhui.model

import com.cyratia.tanjuhui.fragment.QuotaTaskFragment
import com.cyratia.utilsbox.model.AdGameInfo

class AdGameHandler(private val quotaTaskFragment: QuotaTaskFragment) :
    (AdGameInfo) -> kotlin.Unit {
    override fun invoke(info: AdGameInfo) {
        quotaTaskFragment.setTask(info)
    }
}
