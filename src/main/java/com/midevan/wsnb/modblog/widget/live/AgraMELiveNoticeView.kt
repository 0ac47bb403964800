/*
 * Shows the notice card for a scheduled live stream: styled backgrounds, cover and blurred
 * backdrop, title, host name, a remind toggle, a horizontal goods list and a countdown. setData
 * stores the model through the base class and fills the static fields. start loads goods page 1
 * and launches the countdown in the shared scope, and stop cancels it. The countdown runs only
 * when liveStatus is 0 and liveStartTime is still in the future.
 */
package com.midevan.wsnb.modblog.widget.live

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midevan.modcommon.databinding.LayoutAgraMeLiveNoticeBinding
import com.midevan.modcommon.entry.live.LiveInfoModel
import com.midevan.modcommon.route.goodsInfoRoute
import com.midevan.modcommon.utils.LoginHelper
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.ext.setOnItemClickNoRepeat
import com.midevan.modcommon.utils.loadBlur
import com.midevan.modcommon.utils.loadDefault
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.adapter.live.AgraMELiveNoticeGoodsAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 直播预告
 */
class AgraMELiveNoticeView : BaseLiveFullScreenView {
    constructor(context: Context) : this(context, null)
    /**
     * init reads bind, so the layout is inflated while the view is being constructed.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Inflating with attachToRoot true adds the layout as a child of this view. The first access,
     * inside init, performs the inflation.
     */
    internal val bind by lazy {
        LayoutAgraMeLiveNoticeBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Kept so a later start or stop can cancel the running countdown.
     */
    private var timerJob: Job? = null

    private fun init() {
        ShapeCreator.create()
            .setCornerRadius(16f)
            .setGradientStartColor(Color.parseColor("#FF2C5241"))
            .setGradientEndColor(Color.parseColor("#FF393939"))
            .setGradientAngle(270)
            .into(bind.contentRoot)
        ShapeCreator.create()
            .setSolidColor(Color.parseColor("#69B261"))
            .setCornerRadius(3f)
            .into(bind.liveStatusTv)
        // 商品轮播
        bind.liveGoodsRv.apply {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            this.layoutManager = layoutManager
        }
    }

    private fun initView(liveInfoModel: LiveInfoModel) {
        bind.titleTv.text = liveInfoModel.title
        bind.coverIv.loadDefault(liveInfoModel.coverImageUrl)
        bind.coverBgIv.loadBlur(liveInfoModel.coverImageUrl)
        bind.anchorNameTv.text =
            "@" + if (liveInfoModel.storeName.isNullOrEmpty()) liveInfoModel.actorUserName else liveInfoModel.storeName
        // Only a tempLiveUserStatus of 1 opens in the reminded state.
        setRemind(bind.remindTv, liveInfoModel.tempLiveUserStatus == 1)
        bind.remindTv.clickNoRepeat {
            LoginHelper.checkLogin {
                // Requests the opposite of the current selection. The view changes only inside the
                // API callback, so if the request never calls back, the toggle stays as it was.
                val newRemind = !bind.remindTv.isSelected
                liveApi.remindLive(
                    liveInfoModel.id,
                    newRemind
                ) {
                    setRemind(bind.remindTv, newRemind)
                }
            }
        }
    }

    private fun startTimerJob() {
        // 开启计时器
        liveInfoModel?.liveStartTime?.let { liveStartTime ->
            if (liveInfoModel?.liveStatus == 0 && System.currentTimeMillis() < liveStartTime) {
                // Cancels any earlier countdown so repeated start calls never leave two coroutines
                // writing timerTv.
                stopTimerJob()
                timerJob = scope.launch {
                    // Whole seconds left, truncated: 3725900 ms gives 3725.
                    val diff =
                        (liveStartTime - System.currentTimeMillis()) / 1000
                    // Covers time passing between the outer check and the launch.
                    if (diff <= 0) {
                        bind.timerTv.text = "00:00:00"
                        return@launch
                    }
                    (diff downTo 0).asFlow().onEach {
                        // For 3725 s: hour 1, minute 2, second 5, shown as "01:02:05".
                        val hour = it / 3600
                        val minute = (it - hour * 3600) / 60
                        val second = (it - hour * 3600 - minute * 60)
                        bind.timerTv.text = String.format("%02d:%02d:%02d", hour, minute, second)
                        delay(1000)
                    }.launchIn(this)
                }
            }
        }
    }

    private fun stopTimerJob() {
        timerJob?.let {
            if (it.isActive) {
                timerJob?.cancel()
            }
        }
    }

    override fun setData(liveInfoModel: LiveInfoModel) {
        super.setData(liveInfoModel)
        initView(liveInfoModel)
    }

    override fun start() {
        liveInfoModel?.let {
            // Only the first page of goods is requested.
            liveApi.getLiveGoodsList(it.id, 1) { list ->
                if (list.isEmpty()) {
                    bind.liveGoodsRv.visibility = View.GONE
                } else {
                    bind.liveGoodsRv.visibility = View.VISIBLE
                    // Exactly one good uses the single-item layout; two or more use the list
                    // layout.
                    val adapter = AgraMELiveNoticeGoodsAdapter(
                        if (list.size == 1)
                            R.layout.item_agra_me_live_notice_child_goods_single
                        else
                            R.layout.item_agra_me_live_notice_child_goods
                    )
                    adapter.setOnItemClickNoRepeat { adapterSelf, _, position ->
                        val item =
                            (adapterSelf as AgraMELiveNoticeGoodsAdapter).data[position]
                        adapter.context.goodsInfoRoute(item.id)
                    }
                    bind.liveGoodsRv.removeAllViews()
                    bind.liveGoodsRv.adapter = adapter
                    adapter.setList(list)
                }
            }
        }
        // Starts without waiting for the goods request to return.
        startTimerJob()
    }

    override fun stop() {
        stopTimerJob()
    }

    /**
     * Selection and label always change together, and the selected state is what the click handler
     * reads back.
     */
    internal fun setRemind(remindTv: TextView, isRemind: Boolean) {
        if (isRemind) {
            remindTv.isSelected = true
            remindTv.text = "取消提醒"
        } else {
            remindTv.isSelected = false
            remindTv.text = "开播提醒"
        }
    }
}
