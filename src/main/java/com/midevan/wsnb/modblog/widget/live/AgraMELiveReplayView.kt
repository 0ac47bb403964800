/*
 * Shows a full-screen replay card for a live session. setData fills the title, store label, view
 * count, cover and playback URL into the embedded video view. start plays the video and launches a
 * countdown in the base class scope that later routes into the live room list for mActivityId.
 * stop cancels that countdown and stops playback. The haveEnter flag, set once the route fires,
 * makes any later start skip the countdown and only show the tap prompt.
 */
package com.midevan.wsnb.modblog.widget.live

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.entry.live.LiveInfoModel
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.ext.formatWithW
import com.midevan.modcommon.utils.load
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.databinding.LayoutAgraMeLiveReplayBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AgraMELiveReplayView : BaseLiveFullScreenView {

    /**
     * Inflated and attached to this view on first access, which happens in init() during
     * construction.
     */
    private val bind: LayoutAgraMeLiveReplayBinding by lazy {
        LayoutAgraMeLiveReplayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        ShapeCreator.create().setSolidColor(color(R.color.dialog_shadow, context)).setCornerRadius(4f).into(bind.layerBg)
        ShapeCreator.create().setSolidColor(Color.parseColor("#FF999999")).setCornerRadius(4f).into(bind.liveStatusTv)
        bind.liveStatusTv.text = "回放"
        bind.gifIv.load(R.drawable.gif_live_anim)
    }

    private fun initView(liveInfoModel: LiveInfoModel) {
        bind.titleTv.text = liveInfoModel.title
        // Falls back to the actor user name when the store name is null or empty; the label always
        // gets an @ prefix.
        bind.storeNameTv.text = "@" + (if (liveInfoModel.storeName.isNullOrEmpty()) liveInfoModel.actorUserName else liveInfoModel.storeName)
        bind.watchNumTv.text = "${formatWithW(liveInfoModel.viewNum)}人看过"
        bind.videoView.setCoverUrl(liveInfoModel.coverImageUrl)
        bind.videoView.setVideoUrl(liveInfoModel.playbackUrl)
        bind.tvAttention.clickNoRepeat {
            // A null storeId is sent as an empty string, and the callback's boolean decides
            // whether the follow button is hidden or shown again.
            liveApi.attentionStore(liveInfoModel.storeId ?: "", true) {
                setAttention(it)
            }
        }
    }

    override fun setData(liveInfoModel: LiveInfoModel) {
        // The base class gets the model first, then the bound views are filled from it.
        super.setData(liveInfoModel)
        initView(liveInfoModel)
    }

    override fun start() {
        bind.videoView.play()
        startCountDown()
    }

    override fun stop() {
        // Cancelling the countdown first also restores the gif and the tap prompt before playback
        // stops.
        stopCountDown()
        bind.videoView.stop()
    }

    override fun release() {
        super.release()
    }

    private fun setAttention(haveAttention: Boolean) {
        if (haveAttention) {
            bind.tvAttention.visibility = View.GONE
        } else {
            bind.tvAttention.visibility = View.VISIBLE
            bind.tvAttention.text = "+关注"
        }
    }

    private var countDownJob: Job? = null
    private var haveEnter = false        // 是否已跳转进入直播间

    private fun startCountDown() {
        // Cancels any earlier job, so calling start twice does not leave two countdowns running.
        stopCountDown()
        if (!haveEnter) {
            // Trace: the values 13 down to 4 show the gif and tap prompt for ten seconds, and 3, 2
            // and 1 show the seconds left. After the tick with time 1 it drops to 0 and the route
            // fires, so navigation happens about 13 seconds after start.
            var time = 13
            countDownJob = scope.launch {
                while (true) {
                    // The isActive check ends the loop after cancellation, and time <= 0 ends it
                    // right after navigating.
                    if (time <= 0 || !isActive) {
                        break
                    }
                    if (time < 4) {
                        bind.gifIv.visibility = View.GONE
                        bind.countDownTv.text = "${time}s后进入直播间"
                    } else {
                        bind.gifIv.visibility = View.VISIBLE
                        bind.countDownTv.text = "点击进入直播间"
                    }
                    delay(1 * 1000)
                    time--
                    if (time < 1) {
                        // Set before routing so a later start shows only the static prompt instead
                        // of counting down again.
                        haveEnter = true
                        RouteHelper.toLiveDetailListActivity(mActivityId)
                    }
                }
            }
        } else {
            bind.gifIv.visibility = View.VISIBLE
            bind.countDownTv.text = "点击进入直播间"
        }
    }

    private fun stopCountDown() {
        bind.gifIv.visibility = View.VISIBLE
        bind.countDownTv.text = "点击进入直播间"
        if (countDownJob?.isActive == true) {
            countDownJob?.cancel()
        }
    }
}
