/*
 * Shows a step-count screen that starts a step counter and reads its count on resume or refresh.
 * It asks for activity-recognition permission first on API 29 and above. The count is stored in
 * stepCount and in the view model's step field, and getInitStep is called with it. initDate
 * renders an InitStepInfo into the header, the progress bar, a status badge and a list that shows
 * at most five entries until load_more reveals them all. stepCount is also what exchangeCoin
 * receives when step_tips2 is tapped, and scrolling the page fades in the image bar.
 */
package com.cyratia.tanjuhui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InputDialog
import app.dialog.TipsDialog
import app.launcher.ImageLoader
import app.step.StepManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityCTravelBinding
import com.cyratia.tanjuhui.holder.CTravelHolder
import com.cyratia.tanjuhui.model.CTravelModel
import androidx.recyclerview.widget.DividerItemDecoration as YcDividerItemDecoration
import com.cyratia.utilsbox.StatusBarUtils
import com.cyratia.utilsbox.model.InitStepInfo
import com.cyratia.utilsbox.model.UserStepList
import com.cyratia.utilsbox.utils.recyclerUtils.BaseAdapter
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class CTravelActivity : BaseActivity<ActivityCTravelBinding>(), View.OnClickListener {
    private lateinit var mViewModel: CTravelModel
    /**
     * Full step list from the last initDate call, kept so load_more can show the entries past the
     * first five.
     */
    private var dateList: List<UserStepList>? = null
    private lateinit var adapter: BaseAdapter<UserStepList>
    /**
     * Last data passed to initDate; while it is null the rules dialog opens without new content.
     */
    private var stepInfo: InitStepInfo? = null

    /**
     * Created on the first about click and reused afterwards, so its title and content are set
     * again on each click.
     */
    private var cTravelTipsDialog: TipsDialog? = null
    /**
     * Count last read from StepManager or typed in; the view model's step string is always set
     * from it.
     */
    private var stepCount: Int = 0

    override fun setLayout(): Int = R.layout.activity_c_travel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = initModel(CTravelModel::class.java)
        StatusBarUtils.setStatusBar(this.window, fits = false, b = true)
        mBinding.onClick = this
        mBinding.model = mViewModel
        // Keeps the list inside the scroll view from taking focus.
        mBinding.recycler.isFocusable = false
        mBinding.progress.setSpacing(70)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recycler.layoutManager = manager
        // getItemOffsets only defers to the base class, so spacing matches the standard divider
        // drawn with shape_travel_dec.
        val dec = object : YcDividerItemDecoration(this, DividerItemDecoration.VERTICAL) {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
        val drawable = ContextCompat.getDrawable(this, R.drawable.shape_travel_dec)
        // The !! throws if the drawable cannot be resolved.
        dec.setDrawable(drawable!!)
        mBinding.recycler.addItemDecoration(dec)
        adapter = object : BaseAdapter<UserStepList>(this, R.layout.item_c_travel) {
            override fun onCreateViewHolder(view: View): BaseViewHolder<UserStepList> {
                return CTravelHolder(view)
            }
        }
        mBinding.recycler.adapter = adapter
        // Stays hidden until initDate receives more than five entries.
        mBinding.loadMore.visibility = View.GONE
        // Below API 29 no runtime permission is needed, so counting starts at once; otherwise it
        // starts here only if already granted, else in onRequestPermissionsResult.
        var granted = true
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            val permissions = arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)
            if (ContextCompat.checkSelfPermission(
                    this,
                    permissions[0]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 321 is the request code that onRequestPermissionsResult checks.
                ActivityCompat.requestPermissions(this, permissions, 321)
                granted = false
            }
        }
        if (granted) StepManager.get(this).startCounting()
        // Sizes paddingView to the bottom system-bar inset, so a 48px navigation bar gives a 48px
        // spacer; returning CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            // 适配虚拟键
            val bottomParams = mBinding.paddingView.layoutParams
            bottomParams.height = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            mBinding.paddingView.layoutParams = bottomParams
            WindowInsetsCompat.CONSUMED
        }
        initScroll()
    }

    private fun initScroll() {
        // The outer NestedScrollView handles scrolling instead of the list.
        mBinding.recycler.isNestedScrollingEnabled = false
        mBinding.mScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int,
            ) {
                // Alpha grows linearly and is clamped to 0..1, so scrollY 25 gives 0.5 and any
                // scroll of 50 px or more gives a fully opaque bar.
                var alpha = scrollY * 0.02f
                if (alpha < 0) alpha = 0f
                else if (alpha > 1) alpha = 1f
                mBinding.imageBar.alpha = alpha

            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Counting starts only if the single requested permission was granted; a denial or an
        // empty result leaves the counter off.
        if (requestCode == 321 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            StepManager.get(this).startCounting()
    }

    override fun onResume() {
        super.onResume()

        // Read again on every resume, so returning to the screen sends a fresh count to
        // getInitStep.
        stepCount = StepManager.get(this).stepCount
        mViewModel.step.value = "$stepCount"
        mViewModel.getInitStep(this, "$stepCount")
    }

    private fun onInputLongClick(view: View): Boolean {
        val td = InputDialog(this)
        td.setConfirmListener {
            try {
                // Non-numeric input makes parseInt throw, which shows a toast and leaves both
                // stepCount and the model's step unchanged.
                stepCount = Integer.parseInt(it)
                mViewModel.step.value = "$stepCount"
                mViewModel.getInitStep(this, "${mViewModel.step.value}")
            } catch (e: Exception) {
                ToastUtils.showLong("请输入数字")
            }
        }
        td.show()
        // Returning false leaves the long click unconsumed.
        return false
    }


    /**
     * step is drawn on the progress bar against low_carbon_offset and low_carbon_max; both strings
     * go through parseInt, which throws if either is not an integer.
     */
    fun initDate(date: InitStepInfo, step: Int) {
        stepInfo = date
        //显示头像
        ImageLoader.loadCircleUrl(
            mBinding.image,
            date.userInfo.avatar,
            SizeUtils.dp2px(30f),
            R.mipmap.place,
            R.color.white,
            SizeUtils.dp2px(1f)
        )

        mBinding.txJjf.text =
            "${date.userInfo.total_exchange_coin}" + "碳积分"
        mBinding.progress.setProgress(
            step,
            Integer.parseInt(date.step_init.low_carbon_offset),
            Integer.parseInt(date.step_init.low_carbon_max)
        )


        // Both badges are hidden first so that only the one matching status shows; a status
        // outside 1 to 4 leaves both hidden.
        mBinding.stepTips.visibility = View.GONE
        mBinding.stepTips2.visibility = View.GONE
        when (date.userInfo.status) {
            //status 1是未达到领取条件 2是已达今日领取上限
            1 -> {
                mBinding.stepTips.visibility = View.VISIBLE
                mBinding.stepTips.text = "未达到领取条件"
                mBinding.stepTips.setTextColor(ContextCompat.getColor(this, R.color.white))
                mBinding.stepTips.setBackgroundResource(R.drawable.shape_travel_tips3)
            }
            2 -> {
                mBinding.stepTips.visibility = View.VISIBLE
                mBinding.stepTips.text = "已达今日领取上限"
                mBinding.stepTips.setTextColor(
                    ContextCompat.getColor(this, R.color.colorPrimary)
                )
                mBinding.stepTips.setBackgroundResource(R.drawable.shape_travel_tips2)
            }
            // Shows the tappable step_tips2 with the coin amount; tapping it calls exchangeCoin
            // with stepCount.
            3 -> {
                mBinding.stepTips2.visibility = View.VISIBLE
                mBinding.stepNumber.text = "${date.userInfo.coin}"
            }
            // In this case coin is shown as a step threshold in the message.
            4 -> {
                mBinding.stepTips.visibility = View.VISIBLE
                mBinding.stepTips.text = "满" + date.userInfo.coin + "步继续领取"
                mBinding.stepTips.setTextColor(ContextCompat.getColor(this, R.color.white))
                mBinding.stepTips.setBackgroundResource(R.drawable.shape_travel_tips3)
            }
        }
        dateList = date.user_step_list
        // A null list leaves whatever the adapter already held.
        date.user_step_list?.let {
            // Eight entries, for example, show the first five plus the load-more button.
            if (it.size > 5) {
                val list = it.subList(0, 5)
                adapter.setNewData(list)
                mBinding.loadMore.visibility = View.VISIBLE
            } else {
                adapter.setNewData(it)
            }
        }

        // Checks what the adapter shows rather than dateList, so a null list with stale adapter
        // data keeps the empty view hidden.
        mBinding.emptyLayout.visibility =
            if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Replaces the five-item preview with the whole list; if dateList is null the button
            // stays visible.
            R.id.load_more -> {
                dateList?.let {
                    adapter.setNewData(it)
                    mBinding.loadMore.visibility = View.GONE
                }
            }
            R.id.i_back -> finish()
            R.id.refresh -> {
                // Same refresh as in onResume, read from StepManager rather than from typed input.
                stepCount = StepManager.get(this).stepCount
                mViewModel.step.value = "$stepCount"
                mViewModel.getInitStep(this, "${mViewModel.step.value}")
            }
            R.id.step_tips2 -> {
                mViewModel.exchangeCoin(this, "$stepCount")
            }
            R.id.about -> {

                // The ! after this check is safe only because the dialog is created just above
                // when still null.
                if (cTravelTipsDialog == null)
                    cTravelTipsDialog = TipsDialog(this)
                cTravelTipsDialog!!.title = "规则说明"
                // With no step info loaded yet, the dialog keeps whatever content it had from an
                // earlier show.
                if (stepInfo != null) {
                    cTravelTipsDialog!!.content = stepInfo!!.step_init.step_rule
                }
                cTravelTipsDialog!!.show()
            }
        }
    }
}
