/*
 * Hosts one MWebFragment that loads a URL taken from the launching intent, under a title bar whose
 * text and visibility also come from intent extras. The companion holds the extra keys and a
 * refresh flag shared by the whole process. Other screens set the flag through setNeedRefresh, and
 * the next onResume reloads the fragment once and then clears the flag.
 */
package com.cyratia.tanjuhui.activity

import android.os.Bundle
import android.view.View
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityMWebBinding
import com.cyratia.tanjuhui.fragment.MWebFragment
import com.cyratia.utilsbox.StatusBarUtils

class MWebActivity : BaseActivity<ActivityMWebBinding>(), View.OnClickListener {

    companion object {
        val url = "urlPath"
        val title = "title"
        val titleVisible = "titleVisible"

        //判断是否需要刷新
        var refresh = false

        /**
         * Because the flag lives in the companion, it applies to whichever MWebActivity instance
         * resumes next, not only to one particular screen.
         */
        fun setNeedRefresh(b: Boolean) {
            refresh = b
        }

        fun urlKey() = url
    }

    private lateinit var fragment: MWebFragment

    override fun setLayout(): Int {
        return R.layout.activity_m_web
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears any flag left over from earlier, so a freshly created page is not reloaded on its
        // first onResume.
        refresh = false
        StatusBarUtils.setStatusBar(window, false, true)
        val title = intent.getStringExtra(Companion.title)
        title?.let {
            mBinding.iTitle.text = it
        }
        // A missing extra counts as false, so the title bar stays hidden unless the caller asks
        // for it.
        val titleVisible = intent.getBooleanExtra(Companion.titleVisible, false)
        if (titleVisible) {
            mBinding.titleGroup.visibility = View.VISIBLE
        } else {
            mBinding.titleGroup.visibility = View.GONE
        }
        mBinding.iBack.setOnClickListener(this)
        fragment = MWebFragment()
        val ft = supportFragmentManager.beginTransaction()
        val url = intent.getStringExtra(Companion.url)
        val arguments = Bundle()
        // This literal key equals the companion's url value, and the fragment reads its address
        // from this argument.
        arguments.putString("urlPath", url)
        fragment.arguments = arguments
        ft.replace(R.id.fragment, fragment)
        // Lets the commit go through even after state has been saved, but the transaction may then
        // be lost if the activity is restored.
        ft.commitAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.i_back -> {
                // The back arrow first lets the fragment step back through its own history, and
                // the activity closes only when goBack returns false.
                if (!fragment.goBack()) {
                    finish()
                }
            }
        }
    }

    //刷新
    override fun onResume() {
        super.onResume()
        if (refresh) {
            fragment.refresh()
            refresh = false
        }
    }
}
