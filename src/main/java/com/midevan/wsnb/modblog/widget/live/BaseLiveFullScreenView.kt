/*
 * Provides a base full-screen live view that subclasses finish by implementing start and stop, and
 * that issues live-room network requests through its inner LiveApi. The create and destroy methods
 * use the isStarted flag so that start and stop run only once per cycle, and repeated calls do
 * nothing. The coroutine scope is replaced when the view is attached and cancelled when it is
 * detached. LiveApi reads the outer scope each time it is called, so its requests launch into
 * whatever scope is current then and share its lifetime.
 */
package com.midevan.wsnb.modblog.widget.live

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.midevan.modcommon.entry.live.LiveInfoModel
import com.midevan.modcommon.entry.live.LiveRoomInfoBean
import com.midevan.modcommon.entry.mine.CouponGoodsInfoModel
import com.midevan.modcommon.net.RetrofitUtils
import com.midevan.modcommon.net.scopeLaunch
import com.midevan.modcommon.net.transformHttpResponse
import com.midevan.modcommon.net.transformHttpResponseNotNull
import com.midevan.modcommon.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

abstract class BaseLiveFullScreenView : FrameLayout {

    var liveInfoModel: LiveInfoModel? = null
    private var isStarted = false
    var scope: CoroutineScope = MainScope()
    val liveApi = LiveApi()

    /**
     * Filled from liveInfoModel.roomId by setData; mActivityId is filled from its id.
     */
    var mRoomId = ""

    var mActivityId = ""


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    open fun setData(liveInfoModel: LiveInfoModel) {
        mRoomId = liveInfoModel.roomId
        mActivityId = liveInfoModel.id
        this.liveInfoModel = liveInfoModel
    }

    fun create() {
        if (isStarted)
            return
        Log.d("LiveFullScreenView", "start")
        isStarted = true
        start()
    }

    fun destroy() {
        if (!isStarted)
            return
        Log.d("LiveFullScreenView", "stop")
        isStarted = false
        stop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The scope made at construction is still active on the first attach, so any work launched
        // before attaching is cancelled here rather than left running.
        if (scope.isActive) {
            scope.cancel()
        }
        scope = MainScope()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

    /**
     * 开始直播
     */
    protected abstract fun start()

    /**
     * 停止直播
     */
    protected abstract fun stop()

    /**
     * 销毁
     */
    open fun release() {

    }

    inner class LiveApi{
        /**
         * The service is looked up on the first request, not when the view is built.
         */
        private val api by lazy {
            RetrofitUtils.serviceApi
        }
        /**
         * 获取直播间信息
         */
        fun getRoomInfo(roomID: String, activityId: String, result: (LiveRoomInfoBean) -> Unit) {
            val map = HashMap<String, String>()
            map["activityId"] = activityId
            map["roomId"] = roomID

            // Runs in the outer view's current scope, so detaching the view cancels a pending
            // request.
            scope.scopeLaunch({
                val info = api.getLiveRoomInfo(map).transformHttpResponseNotNull()
                result(info)
            })
        }


        /**
         * 店铺关注
         * true 关注
         * false 取消关注
         */
        fun attentionStore(storeId: String, isAttention: Boolean, result: (isAdd: Boolean) -> Unit) {
            scope.scopeLaunch({
                if (!isAttention) {
                    api.cancelAttentionStore(storeId).transformHttpResponse()
                } else {
                    api.attentionStore(storeId).transformHttpResponse()
                }
                // Runs only after the request call returns, and echoes the requested state back to
                // the caller. If the call throws, this line is skipped and the callback never
                // fires.
                result.invoke(isAttention)
            })
        }
        /**
         * 设置提醒
         */
        fun remindLive(activityId: String, isRemind: Boolean, success: () -> Unit) {
            scope.scopeLaunch({
                // The flag is sent as 1 to set the reminder and 0 to cancel it.
                api.remindLive(activityId, if (isRemind) 1 else 0).transformHttpResponse()
                if (isRemind) {
                    ToastUtils.showShort("开播提醒设置成功")
                } else {
                    ToastUtils.showShort("取消提醒设置成功")
                }
                success.invoke()
            })
        }

        /**
         * 获取直播间商品列表
         */
        fun getLiveGoodsList(
            activityId: String,
            pageNum: Int,
            pageSize: Int = 50,
            result: (List<CouponGoodsInfoModel>) -> Unit
        ) {
            scope.scopeLaunch({
                val map = HashMap<String, Any>()
                map["currentPage"] = pageNum
                map["pageSize"] = pageSize
                map["liveActivityId"] = activityId

                // Only the records of the requested page reach the callback. With the default
                // pageSize of 50, pageNum 2 asks for items 51 to 100.
                val data = api.getLiveGoodsList(map).transformHttpResponseNotNull().records
                result.invoke(data)
            }, {
                // errors are ignored
            })
        }
    }

}
