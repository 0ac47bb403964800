/*
 * Shows one live-stream card: it plays the pull stream, joins the room's IM group, watches that
 * group's system messages, and counts down before opening the live detail list. setData fills the
 * text, cover and follow button, and start begins playback, the countdown, the group join and the
 * listener, which stop undoes. Playback errors, join failures and group deletion all go through
 * showErrorTip, where currentPriority keeps a priority-1 end-of-live tip from being replaced by a
 * priority-0 error. Within this class haveEnter is only ever set to true, and once set it turns
 * later countdowns into a static prompt.
 */
package com.midevan.wsnb.modblog.widget.live

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.entry.event.FlagEvent
import com.midevan.modcommon.entry.live.LiveInfoModel
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.load
import com.midevan.modcommon.utils.loadBlur
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.databinding.LayoutAgraMeLiveOnlineBinding
import com.tencent.imsdk.BaseConstants
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMElem
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMGroupSystemElem
import com.tencent.imsdk.TIMGroupSystemElemType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AgraMELiveOnlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseLiveFullScreenView(context, attrs), TIMMessageListener {
    private var countDownJob:Job ?= null
    /**
     * Priority of the tip now on screen; initView resets it to 0 so a new model accepts any error.
     */
    private var currentPriority = 0
    /**
     * Set when an error tip appears or the countdown reaches zero; while true, startCountDown
     * skips counting and only shows the static prompt.
     */
    internal var haveEnter = false
    internal val bind by lazy { LayoutAgraMeLiveOnlineBinding.inflate(LayoutInflater.from(context),this,true)}

    init {
        init()
    }

    private fun init() {
        ShapeCreator.create().setSolidColor(Color.parseColor("#FFFF4843"))
            .setCornerRadius(4f).into(bind.liveStatusTv)
        bind.liveStatusTv.text = "直播中"

        ShapeCreator.create().setStrokeColor(Color.WHITE)
            .setStrokeWidth(0.5f).setCornerRadius(30f).into(bind.moreBtn)
        // Asks, through the event bus, for the next live item to be scrolled to.
        bind.moreBtn.clickNoRepeat {
            EventBusUtils.post(FlagEvent("FLAG_SCROLL_TO_NEXT_LIVE"))
        }
        bind.gifIv.load(R.drawable.gif_live_anim)
    }

    internal fun setAttention(haveAttention:Boolean){
        if(haveAttention){
            bind.tvAttention.visibility = GONE
        }else{
            bind.tvAttention.visibility = VISIBLE
            bind.tvAttention.text = "+关注"
        }
    }

    override fun setData(liveInfoModel: LiveInfoModel) {
        super.setData(liveInfoModel)
        initView(liveInfoModel)
    }

    private fun initView(liveInfoModel: LiveInfoModel){
        bind.errorRoot.visibility = GONE
        currentPriority = 0
        bind.titleTv.text = liveInfoModel.title
        // Falls back to actorUserName when storeName is null or empty, so storeName "" with
        // actorUserName "Ann" gives "@Ann".
        bind.storeNameTv.text = "@" +(if (liveInfoModel.storeName.isNullOrEmpty()) liveInfoModel.actorUserName else liveInfoModel.storeName)
        bind.videoView.setCoverUrl(liveInfoModel.coverImageUrl)
        bind.videoView.setPlayListener {
            showErrorTip(it)
        }
        bind.tvAttention.clickNoRepeat {
            // A null storeId is sent as an empty string, and the result passed to the callback
            // decides whether the follow button hides.
            liveApi.attentionStore(liveInfoModel.storeId?:"",true){setAttention(it)}
        }
    }

    override fun start() {
        bind.videoView.play(liveInfoModel?.wxPullUrl)
        startCountDown()
        // Only the group-not-found and invalid-group-id codes show a tip at priority 1; any other
        // error code leaves the view unchanged.
        TIMGroupManager.getInstance().applyJoinGroup(mRoomId,"",object :TIMCallBack{
            override fun onError(code: Int, desc: String?) {
                when(code){
                    BaseConstants.ERR_SVR_GROUP_NOT_FOUND->{
                        showErrorTip("直播活动已结束，\n直播回放内容正在生成中…",1)
                    }
                    BaseConstants.ERR_SVR_GROUP_INVALID_GROUPID->{
                        showErrorTip("主播暂时离开，请稍候再来吧",1)
                    }
                }
            }

            override fun onSuccess() {
                showErrorTip("")
            }
        })
        // Registered after the join request, and removed again in stop so a recycled view stops
        // reacting to this room.
        TIMManager.getInstance().addMessageListener(this)
    }


    /** Shows a non-empty error tip unless a higher-priority one is already shown; empty messages are ignored. */
    private fun showErrorTip(errorMsg:String,priority: Int = 0){
        // With currentPriority 1, a priority-0 playback error returns here, while another
        // priority-1 tip still replaces the text.
        if(priority < currentPriority && errorMsg.isNotEmpty()) return
        if(errorMsg.isNotEmpty()){
            haveEnter = true
            // Cancels the countdown so the view does not navigate away while an error is
            // displayed.
            stopCountDown()
            bind.coverIv.loadBlur(liveInfoModel?.coverImageUrl)
            currentPriority = priority
            bind.errorRoot.visibility = if(errorMsg.isNotEmpty()) VISIBLE else GONE
            bind.errorTipTv.text = errorMsg
        }
    }

    override fun stop() {
        stopCountDown()
        bind.videoView.stop()
        // Leaves the group with no callback, so a failed quit goes unnoticed.
        TIMGroupManager.getInstance().quitGroup(mRoomId,null)
        TIMManager.getInstance().removeMessageListener(this)
    }

    override fun release() {
        super.release()
    }

    private fun startCountDown(){
        stopCountDown()
        if (!haveEnter) {
            // Runs 13 one-second ticks: time 13 to 4 shows the tap prompt with the gif, and 3, 2,
            // 1 show a seconds countdown. When time reaches 0 after the last delay, it routes to
            // the live detail list and the loop ends.
            countDownJob = scope.launch {
            var time = 13
                while (time > 0 && isActive) {
                    if (time < 4) {
                        bind.gifIv.visibility = GONE
                        bind.countDownTv.text = "${time}s后进入直播间"
                    } else {
                        bind.gifIv.visibility = VISIBLE
                        bind.countDownTv.text = "点击进入直播间"
                    }
                    delay(1000)
                    time--
                    if (time < 1) {
                        haveEnter = true;
                        RouteHelper.toLiveDetailListActivity(mActivityId)
                    }
                }
            }
        } else {
            bind.gifIv.visibility = VISIBLE
            bind.countDownTv.text = "点击进入直播间"
        }
    }

    private fun stopCountDown(){
        bind.gifIv.visibility = VISIBLE
        bind.countDownTv.text = "点击进入直播间"
        // Only a job that is still active is cancelled; the reference is kept, and startCountDown
        // overwrites it on the next launch.
        if(null != countDownJob && countDownJob?.isActive == true){
            countDownJob?.cancel()
        }
    }

    override fun onNewMessages(msgs: MutableList<TIMMessage>?): Boolean {
        msgs?.forEach {
            // Checks every element of every message, and only a group-deletion system element
            // whose groupId equals mRoomId shows the end-of-live tip.
            for (i in 0 until it.elementCount) {
                val elem: TIMElem = it.getElement(i)
                if (elem.type == TIMElemType.GroupSystem) {
                    val systemElem = elem as TIMGroupSystemElem
                    if (systemElem.subtype == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE) {
                        if (systemElem.groupId == mRoomId) {
                            showErrorTip("直播活动已结束，\n直播回放内容正在生成中…",1)
                        }
                    }
                }
            }
        }
        return false
    }

}
