/*
 * Holds the JSON field names that sendJsonMsg reads and the message keys that dealMsg matches
 * against. Each key is the msgType and jumpType joined by a hyphen, for example "1-5" for the farm
 * intention order. Keys that dealMsg does not handle, such as the ticket and travel order types,
 * open the message screen there.
 */
package com.midevan.modcommon.utils.msg

import org.json.JSONObject

object IMMsgType {
    /**
     * Optional field; when present and non-empty it is appended to msgType to form the key.
     */
    const val MSG_JUMP_TYPE_PARAM = "jumpType"
    const val MSG_TYPE_PARAM = "msgType"
    /**
     * Holds the jump target, which depending on the key is an id, a web target or JSON text.
     */
    const val MSG_VALUE = "jumpValue"

    const val REFRESH_RED_RAIN = "101-1"
    const val SOBOT_MSG = "102-1"

    //消息卡券
    const val MSG_PLATFORM_COUPON_PUSH = "4-13"

    //活动富文本
    const val MSG_ACTIVITY_RICH_TEXT = "3-0"

    //平台富文本
    const val MSG_PLATFORM_RICH_TEXT = "4-0"

    //农庄下单
    const val MSG_ORDER_FARM_TYPE = "1-1"

    //民宿下单
    const val MSG_ORDER_HOMESTAY_TYPE = "1-2"

    //门票下单
    const val MSG_ORDER_TICKET_TYPE = "1-3"

    //旅游下单
    const val MSG_ORDER_TRAVEL_TYPE = "1-4"

    //农庄意向单
    const val MSG_ORDER_INTENTION_TYPE = "1-5"

    //订单拼团
    const val MSG_ORDER_GROUP_TYPE = "1-6"

    //修改收货地址
    const val MSG_ORDER_MODIFY_ADDRESS = "1-14"

    //售后消息
    const val MSG_AFTER_SALE = "5-1"
    const val MSG_AFTER_SALE_HOMESTAY = "5-2"

    //活动消息
    const val MSG_ACTIVITY = "3-1"
    const val MSG_ACTIVITY_LIVEROOM = "3-2"
    const val MSG_ACTIVITY_H5_1 = "3-3"
    const val MSG_ACTIVITY_H5_2 = "3-4"
    const val MSG_ACTIVITY_GOODS = "3-5"
    const val MSG_ACTIVITY_STORE = "3-6"
    const val MSG_ACTIVITY_H5_3 = "3-7"

    // 平台用户消息
    const val MSG_PLATFORM_H5 = "4-1"
    const val MSG_PLATFORM_LIVE_LIST = "4-3"
    const val MSG_PLATFORM_LIVE_START = "4-2"
    const val MSG_PLATFORM_COUPON = "4-4"
    const val MSG_PLATFORM_COUPON_1 = "4-6"
    const val MSG_PLATFORM_GOODS = "4-12"
    const val MSG_PLATFORM_COUPON_INVALID = "4-7"
    const val MSG_PLATFORM_HOME = "4-8"
    const val MSG_PLATFORM_BLOG = "4-9"
    const val MSG_PLATFORM_CART = "4-10"
    const val MSG_PLATFORM_MINE = "4-11"
    const val MSG_PLATFORM_H5_1 = "4-5"

    //物流消息，直接跳转到网页
    const val MSG_ORDER_LOGISTICS = "6-1"

    //跟账户相关的，直接跳转余额页面
    const val MSG_ACCOUNT = "2-1"


    /**
     * Built once on first access and then shared. It carries only msgType, so sendJsonMsg forms
     * the key "101-1" without a jumpType.
     */
    val REFRESH_RED_RAIN_MSG: JSONObject by lazy {
        JSONObject().put(MSG_TYPE_PARAM, REFRESH_RED_RAIN)
    }
}
