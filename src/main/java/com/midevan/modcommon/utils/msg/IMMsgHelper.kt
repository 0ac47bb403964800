/*
 * Routes incoming IM push messages, given as JSON, either to in-app listeners or straight to a
 * screen. A process-wide synchronized list holds the listeners, which activities join through
 * bindImMsgObserver or which code adds directly. sendJsonMsg builds a key from the msgType and
 * jumpType fields and passes it to every listener. Only when the list is empty does it call
 * dealMsg, which maps the key to a navigation call.
 */
package com.midevan.modcommon.utils.msg

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.route.afterSaleDetail
import com.midevan.modcommon.route.goodsInfoRoute
import com.midevan.modcommon.utils.ApplicationUtils
import org.json.JSONObject
import java.util.Collections

/**
 * Shared across the whole process; add does not check for duplicates, so a listener registered
 * twice is called twice per message.
 */
private val imMsgObservers = Collections.synchronizedList(mutableListOf<ReceiveIMMSGListener>())

fun AppCompatActivity.bindImMsgObserver(
    receiveIMMSGListener: ReceiveIMMSGListener
) {
    // A lifecycle observer added after creation still gets onCreate replayed, so registration
    // happens even when this runs late; removal at onDestroy keeps destroyed activities out of the
    // list.
    lifecycle.addObserver(object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            registerIMMsgObserver(receiveIMMSGListener)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            unRegisterIMMsgObserver(receiveIMMSGListener)
        }

    })
}


fun registerIMMsgObserver(receiveIMMSGListener: ReceiveIMMSGListener) {
    imMsgObservers.add(receiveIMMSGListener)
}

fun unRegisterIMMsgObserver(receiveIMMSGListener: ReceiveIMMSGListener) {
    // remove drops only the first matching entry, so a listener added twice stays registered once.
    if (imMsgObservers.contains(receiveIMMSGListener)) {
        imMsgObservers.remove(receiveIMMSGListener)
    }
}

fun sendJsonMsg(data: JSONObject) {
    // Keys are joined as type-jump: msgType "3" with jumpType "5" becomes "3-5", which is
    // MSG_ACTIVITY_GOODS; with no jumpType the bare "3" matches no constant and dealMsg falls to
    // its else branch.
    var msgType = data.optString(IMMsgType.MSG_TYPE_PARAM)
    val jumpType = data.optString(IMMsgType.MSG_JUMP_TYPE_PARAM)
    if (jumpType.isNotEmpty()) {
        msgType = "$msgType-$jumpType"
    }

    // Listeners are called on a copy taken under the list's lock, so one that unregisters inside
    // its callback does not disturb the iteration.
    synchronized(imMsgObservers) { imMsgObservers.toList() }.forEach {
        it.onReceivedJson(msgType, data)
    }
    // Nobody is listening, so handle the jump here
    if (imMsgObservers.isEmpty()) {
        dealMsg(msgType, data)
    }
}


fun dealMsg(msgType: String, data: JSONObject) {
    val msgValue = data.optString(IMMsgType.MSG_VALUE)
    // Read from the top level of the message rather than from jumpValue; only the after-sale
    // branches use it.
    val orderId = data.optString("orderId")
    when (msgType) {
        IMMsgType.SOBOT_MSG -> RouteHelper.toMessageActivity(Intent.FLAG_ACTIVITY_NEW_TASK)

        IMMsgType.MSG_ORDER_INTENTION_TYPE -> RouteHelper.toIntentionDetailActivity(
            msgValue,
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        IMMsgType.MSG_ORDER_LOGISTICS -> RouteHelper.toWebActivity(
            path = "/logistics/state?orderId=$msgValue",
            title = "查看物流"
        )

        IMMsgType.MSG_ORDER_FARM_TYPE, IMMsgType.MSG_ORDER_GROUP_TYPE, IMMsgType.MSG_ORDER_HOMESTAY_TYPE -> RouteHelper.toOrderDetailActivity(
            msgValue,
            Intent.FLAG_ACTIVITY_NEW_TASK
        )

        IMMsgType.MSG_ORDER_MODIFY_ADDRESS -> RouteHelper.toDeliveryModifyResultActivity(
            msgValue
        )

        //活动
        IMMsgType.MSG_ACTIVITY -> RouteHelper.toWebActivity(
            msgValue
        )
        // Here jumpValue must itself be JSON text; JSONObject throws JSONException if it cannot be
        // parsed.
        IMMsgType.MSG_ACTIVITY_LIVEROOM, IMMsgType.MSG_PLATFORM_LIVE_START -> RouteHelper.toLiveDetailListActivity(
            JSONObject(msgValue).optString("activityId"),
            Intent.FLAG_ACTIVITY_NEW_TASK
        )

        IMMsgType.MSG_ACTIVITY_H5_1, IMMsgType.MSG_ACTIVITY_H5_2, IMMsgType.MSG_ACTIVITY_H5_3 -> RouteHelper.toWebActivity(
            msgValue
        )
        IMMsgType.MSG_ACTIVITY_GOODS, IMMsgType.MSG_PLATFORM_GOODS -> goodsInfoRoute(
            appContext = ApplicationUtils.appContext,
            goodsId = JSONObject(msgValue).optString("goodsId"),
            extraFlag = Intent.FLAG_ACTIVITY_NEW_TASK
        )
        IMMsgType.MSG_ACTIVITY_STORE -> RouteHelper.toStoreMainActivity(
            msgValue,
            extraFlag = Intent.FLAG_ACTIVITY_NEW_TASK
        )

        //资金账号
        IMMsgType.MSG_ACCOUNT -> RouteHelper.toBalanceActivity(Intent.FLAG_ACTIVITY_NEW_TASK)

        //平台行为
        IMMsgType.MSG_PLATFORM_RICH_TEXT -> RouteHelper.toWebActivity(
            path = "/nb_message/detail?messageId=$msgValue&showShareBtn=0"
        )

        IMMsgType.MSG_ACTIVITY_RICH_TEXT -> RouteHelper.toWebActivity(
            path = "/nb_message/detail?messageId=$msgValue&showShareBtn=1"
        )
        // Empty branches do nothing on purpose: listing the key keeps it out of the else branch,
        // which would open the message screen.
        IMMsgType.MSG_PLATFORM_LIVE_LIST -> {

        }

        IMMsgType.MSG_PLATFORM_HOME -> {

        }
        IMMsgType.MSG_PLATFORM_H5, IMMsgType.MSG_PLATFORM_H5_1, IMMsgType.MSG_PLATFORM_COUPON_PUSH -> {
            RouteHelper.toWebActivity(msgValue)
        }

        IMMsgType.MSG_AFTER_SALE -> {
            afterSaleDetail(ApplicationUtils.appContext, orderId, msgValue)
        }

        IMMsgType.MSG_AFTER_SALE_HOMESTAY -> {
            afterSaleDetail(ApplicationUtils.appContext, orderId)
        }


        IMMsgType.MSG_PLATFORM_COUPON, IMMsgType.MSG_PLATFORM_COUPON_1, IMMsgType.MSG_PLATFORM_COUPON_INVALID -> {
            RouteHelper.toMineCouponActivity(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        IMMsgType.MSG_PLATFORM_BLOG, IMMsgType.MSG_PLATFORM_CART, IMMsgType.MSG_PLATFORM_MINE -> {
        }

        else -> {
            RouteHelper.toMessageActivity(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
