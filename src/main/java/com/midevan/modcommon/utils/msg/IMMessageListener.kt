/*
 * Goes through every element of each incoming message and keeps only custom elements whose bytes
 * parse as a UTF-8 JSON object. Each parsed object is posted to the main thread on its own.
 */
package com.midevan.modcommon.utils.msg

import android.os.Handler
import android.os.Looper
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import org.json.JSONObject

/**
 * Hands each JSON custom element of a received IM (or online push) message to [sendJsonMsg] on the
 * main thread. The Application adds it with TIMManager.getInstance().addMessageListener at start.
 */
object IMMessageListener : TIMMessageListener {
    private val main = Handler(Looper.getMainLooper())

    override fun onNewMessages(msgs: MutableList<TIMMessage>?): Boolean {
        msgs?.forEach { msg ->
            for (i in 0 until msg.elementCount) {
                val elem = msg.getElement(i) as? TIMCustomElem ?: continue
                val bytes = elem.data ?: continue
                // runCatching turns any parse failure into null, so one malformed element is
                // skipped and the rest of the batch still goes through.
                val json = runCatching { JSONObject(String(bytes, Charsets.UTF_8)) }.getOrNull() ?: continue
                main.post { sendJsonMsg(json) }
            }
        }
        return false
    }
}
