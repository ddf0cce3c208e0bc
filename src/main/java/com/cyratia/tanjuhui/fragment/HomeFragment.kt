/*
 * Builds a home screen from cached index data: a banner carousel, a notice strip that is shown
 * only until an end time, a set of entry buttons and a tabbed list. Clicks on the entry buttons
 * are routed by view id through onClick, and most of them pass a login check before they start an
 * activity or a web page. The list is reloaded through the view model on every resume and on
 * pull-to-refresh, and this fragment is passed to that call. initGreenExchange takes loaded list
 * data and builds the adapter and the tab switching. AppConfigStore.indexInfo must be loaded
 * before the view is created, because the banner and several clicks dereference it with !!.
 */
package com.cyratia.tanjuhui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.activity.CTravelActivity
import com.cyratia.tanjuhui.activity.MWebActivity
import com.cyratia.tanjuhui.activity.MissionHallActivity
import com.cyratia.tanjuhui.base.BaseFragment
import com.cyratia.tanjuhui.databinding.FragmentHomeBinding
import com.cyratia.tanjuhui.holder.Fragment1Holder
import com.cyratia.tanjuhui.model.HomeModel
import com.cyratia.utilsbox.model.CarbonListInfo
import com.cyratia.utilsbox.model.IndexInfo
import com.cyratia.utilsbox.utils.Utils
import com.cyratia.utilsbox.utils.recyclerUtils.BaseAdapter
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import app.dialog.DialogHelper
import app.launcher.LoginChecker
import app.launcher.WebLauncher
import app.indicator.RoundRectIndicator
import app.core.AppConfigStore

class HomeFragment : BaseFragment<FragmentHomeBinding>(),View.OnClickListener {

    private lateinit var mViewModel: HomeModel
    private lateinit var adapter: BaseAdapter<CarbonListInfo.AllInfo>
    /**
     * One-based tab number whose string form is the key into info.all, so the first tab reads key
     * "1".
     */
    private var pageTab = 1
    override fun setLayout(): Int {
        return R.layout.fragment_home
    }

    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id; a null view throws here.
        when (v!!.id) {
            R.id.to_c_travel -> {
                // 判断是否登录
                if (with(LoginChecker) { requireContext().doJudgeLogin() }) {
                    startActivity(Intent(context, CTravelActivity::class.java))
                }
            }
            R.id.do_tasks -> {
                // 检查是否登录
                if (with(LoginChecker) { requireContext().doJudgeLogin() }) {
                    startActivity(Intent(requireContext(), MissionHallActivity::class.java))
                }
            }
            R.id.ji_fen_inlet -> {
                // 检查是否登录
                if (with(LoginChecker) { requireContext().doJudgeLogin() }) {
                    val intent = Intent(requireContext(), MWebActivity::class.java)
                    // Title and url come from the cached index config; this url goes through
                    // Utils.linkCompletion, while the mall_search url below is passed unchanged.
                    intent.putExtra(MWebActivity.title,
                        AppConfigStore.indexInfo!!.config.web_url.carbon_life.title)
                    intent.putExtra(MWebActivity.titleVisible, false)
                    intent.putExtra(MWebActivity.url,
                        Utils.linkCompletion(AppConfigStore.indexInfo!!.config.web_url.carbon_life.url))
                    startActivity(intent)
                }
            }
            R.id.marquee1_layout -> {
                DialogHelper.handleNoticeAction(activity, AppConfigStore.indexInfo!!.config.marquee)
            }
            R.id.mall_search -> {
                if (with(LoginChecker) { requireContext().doJudgeLogin() }) {
                    val intent = Intent(requireContext(), MWebActivity::class.java)
                    intent.putExtra(MWebActivity.title,
                        AppConfigStore.indexInfo!!.config.web_url.mall_search.title)
                    intent.putExtra(MWebActivity.titleVisible, false)
                    intent.putExtra(MWebActivity.url,
                        AppConfigStore.indexInfo!!.config.web_url.mall_search.url)
                    startActivity(intent)
                }
            }
            R.id.recycling -> {
                // This entry has no login check here; the view model takes the activity and
                // handles the action itself.
                mViewModel.getRecycleUrl(requireActivity())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mViewModel must be set here, before onResume calls getCarbonList on it.
        mViewModel = initModel(HomeModel::class.java)
        mBinding.onClick = this
        //设置刷新
        mBinding.smartLayout.setOnRefreshListener {
            // The refresh spinner is stopped at once instead of waiting for the reload to finish.
            mBinding.smartLayout.isRefreshing = false
            mViewModel.getCarbonList(this)
        }
        mBinding.banner.addBannerLifecycleObserver(this)
        mBinding.banner.setIndicator(RoundRectIndicator(requireContext()))
        // The banner list is read from indexInfo once, when the view is created, so later changes
        // to the store do not reach the carousel.
        mBinding.banner.setAdapter(object : BannerAdapter<IndexInfo.Banner, BannerImageHolder>(AppConfigStore.indexInfo!!.banner) {
            override fun onBindView(holder: BannerImageHolder?, data: IndexInfo.Banner?, position: Int, size: Int) {
                Glide.with(holder!!.imageView).load(data!!.img_url).into(holder.imageView)
                holder.imageView.setOnClickListener {
                    // Banners with an empty url are display-only and ignore taps.
                    if (data.url.isNotEmpty()) {
                        val intent = Intent(context, MWebActivity::class.java)
                        intent.putExtra(MWebActivity.title, data.name)
                        intent.putExtra(MWebActivity.titleVisible, true)
                        intent.putExtra(MWebActivity.url, data.url)
                        startActivity(intent)
                    }
                }
            }

            override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
                return BannerImageHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.banner_item_view,
                        parent,
                        false
                    )
                )
            }
        },true)
        // The strip starts hidden and is shown only when a marquee exists and its end_time is
        // later than the current time.
        mBinding.marquee1Layout.visibility = View.GONE
        AppConfigStore.indexInfo?.also { info ->
            info.config.marquee?.also { marquee ->
                marquee.run {
                    if (TimeUtils.string2Millis(end_time, "yyyy-MM-dd HH:mm:ss") > System.currentTimeMillis()) {
                        mBinding.marquee1Layout.visibility = View.VISIBLE
                        // The title is rendered as HTML, so markup in it is shown as formatting.
                        mBinding.marquee1.text = Html.fromHtml(title)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on each resume, so it is refreshed after returning from any screen
        // this fragment opened.
        mViewModel.getCarbonList(this)
    }
    fun initGreenExchange(info: CarbonListInfo){
        // Each call replaces the layout manager, the adapter and the tab listener, so every load
        // rebuilds the list instead of updating it.
        mBinding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        adapter = object : BaseAdapter<CarbonListInfo.AllInfo>(requireContext(), R.layout.item_fragment1){
            override fun onCreateViewHolder(view: View): BaseViewHolder<CarbonListInfo.AllInfo> {
                return Fragment1Holder(view)
            }
        }
        adapter.setOnClick(object : BaseAdapter.OnItemClick<CarbonListInfo.AllInfo>{
            override fun onItemClick(view: View, d: CarbonListInfo.AllInfo, position: Int) {
                // jumpType 1 opens the travel screen after a login check, 2 passes d.url to
                // WebLauncher, and any other value ignores the tap.
                when (d.jumpType) {
                    1 -> {
                        if (with(LoginChecker) { requireContext().doJudgeLogin() }) {
                            startActivity(Intent(context, CTravelActivity::class.java))
                        }
                    }
                    2 -> {
                        WebLauncher.openWebUrlIfAllowed(requireContext(), d.url)
                    }
                }
            }

        })
        mBinding.recycler.adapter = adapter
        // pageTab keeps its value across rebuilds, so after a reload the list shows the last
        // selected tab; a key missing from info.all passes null to setNewData.
        adapter.setNewData(info.all[pageTab.toString()])
        mBinding.myTabLayout.setOnSelectListener {
            // Example: selecting the third tab gives index 2, so pageTab becomes 3 and
            // info.all["3"] is loaded.
            pageTab = it + 1
            adapter.setNewData(info.all[pageTab.toString()])
        }
    }
}
