/*
 * Callback contract that takes a message type string and its JSON payload.
 */
package com.midevan.modcommon.utils.msg

import org.json.JSONObject

interface ReceiveIMMSGListener {
    fun onReceivedJson(msgType: String, data: JSONObject)
}
