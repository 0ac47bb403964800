/*
 * Exercises the app's shared rules for message routing, update checks, the site picker dialog and
 * permission requests inside a Robolectric app. Each test drives the real entry points:
 * sendJsonMsg, the listener registry, AppUpdateViewModel answered by TestApiServer,
 * SiteSelectDialog shown through XPopup, and requestPermission. It then asserts what the user
 * would see, such as which page starts, which callback runs and whether a dialog stays attached.
 * The listener test unregisters both of its observers before it ends, because while any observer
 * is registered a message opens no page.
 */
package com.midevan.modcommon

import com.midevan.apiserver.idle
import com.midevan.apiserver.waitUntil
import com.midevan.apiserver.nextStarted
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.dialog.SiteSelectDialog
import com.midevan.modcommon.entry.common.ChildSiteModel
import com.midevan.modcommon.utils.msg.IMMsgType
import com.midevan.modcommon.utils.msg.ReceiveIMMSGListener
import com.midevan.modcommon.utils.msg.registerIMMsgObserver
import com.midevan.modcommon.utils.msg.sendJsonMsg
import com.midevan.modcommon.utils.msg.unRegisterIMMsgObserver
import com.midevan.modcommon.viewmodel.AppUpdateViewModel
import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import com.ixnelio.android.utils.PermissionDescBean
import com.ixnelio.android.utils.permission.PermissionDescDialog
import com.midevan.modcommon.utils.requestPermission
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DialogsRulesTest {

    /**
     * Builds a push payload with msgType, jumpType and jumpValue. The orderId key is added only
     * when one is given, so for example msg("5","1","as1","o4") carries all four fields while
     * msg("2","1") has no orderId at all.
     */
    private fun msg(msgType: String, jumpType: String, value: String = "", orderId: String? = null) = JSONObject()
        .put("msgType", msgType).put("jumpType", jumpType).put("jumpValue", value).apply { orderId?.let { put("orderId", it) } }

    /** "authority path?query" of the page the message opens, or null when it opens none. */
    private fun opened(m: JSONObject): String? {
        sendJsonMsg(m)
        // When no activity was started, the result is null. The tests read that as a message that
        // was handled without opening any page.
        val page = nextStarted() ?: return null
        // A deep-link intent is described by its URI authority and path, then a space and the
        // query. An explicit intent is described by its class's simple name and its extras sorted
        // by key, so the expected strings do not depend on the order the extras were added. A
        // missing query prints as "null", which gives results such as "message null".
        return page.data?.let { "${it.authority}${it.path} ${it.query}" }
            ?: "${page.component!!.className.substringAfterLast('.')} " + page.extras!!.keySet().sorted().joinToString("&") { "$it=${page.extras!!.get(it)}" }
    }

    @Test
    fun routeTableOpensThePageOfEachKey() {
        TestApiServer.reset()
        // Each row pairs a msgType with a jumpType and names the page that pair should open. The
        // listener test shows that the pair reaches observers as the key "msgType-jumpType", for
        // example "2-1".
        assertEquals("message null", opened(msg("102", "1")))
        assertEquals("intentionDetail id=i1", opened(msg("1", "5", "i1")))
        assertEquals("AgentWebActivity url=${TestApiServer.url}/logistics/state?orderId=o1", opened(msg("6", "1", "o1")))
        assertEquals("OrderDetailActivity orderId=o2", opened(msg("1", "6", "o2")))
        assertEquals("DeliveryModifyResultActivity orderId=o3&orderStatus=4", opened(msg("1", "14", "o3")))
        // This jump value is a JSON object, and the id is taken out of it: {"activityId":"a1"}
        // gives the extra activityId=a1.
        assertEquals("liveDetailList activityId=a1", opened(msg("3", "2", """{"activityId":"a1"}""")))
        assertEquals("goodsDetail goodsId=g1", opened(msg("4", "12", """{"goodsId":"g1"}""")))
        // A store opened from a message always gets fromBlog=false next to its storeId.
        assertEquals("storeMain storeId=st1&fromBlog=false", opened(msg("3", "6", "st1")))
        assertEquals("balance null", opened(msg("2", "1")))
        // Message id m1 opens the same detail page for msgType 4 and msgType 3, but only msgType 3
        // gets showShareBtn=1.
        assertEquals("AgentWebActivity url=${TestApiServer.url}/nb_message/detail?messageId=m1&showShareBtn=0", opened(msg("4", "0", "m1")))
        assertEquals("AgentWebActivity url=${TestApiServer.url}/nb_message/detail?messageId=m1&showShareBtn=1", opened(msg("3", "0", "m1")))
        assertEquals("AgentWebActivity url=https://h5.example/a", opened(msg("4", "13", "https://h5.example/a")))
        // After-sale pages take the order id from the payload's orderId field. With jumpType 1 the
        // jump value is also passed as afterSaleId; with jumpType 2 it is dropped, so the "x"
        // never appears.
        assertEquals("afterSaleDetail orderId=o4&afterSaleId=as1", opened(msg("5", "1", "as1", "o4")))
        assertEquals("afterSaleDetail orderId=o5", opened(msg("5", "2", "x", "o5")))
        assertEquals("mineCoupon null", opened(msg("4", "7")))
        // The keys 4-8 and 4-10 open no page at all.
        assertNull(opened(msg("4", "8")))
        assertNull(opened(msg("4", "10")))
        assertEquals("message null", opened(msg("1", "3")))
        // The predefined red-rain refresh message lands on the message page, just as 102-1 and 1-3
        // do.
        assertEquals("message null", opened(IMMsgType.REFRESH_RED_RAIN_MSG))
    }

    @Test
    fun listenersTakeOverFromTheFallbackUntilTheyLeave() {
        // Records each call as a (listener, key) pair in the order it happened, so the final
        // assertion checks both who was called and in what sequence.
        val got = mutableListOf<Pair<String, String>>()
        val a = object : ReceiveIMMSGListener {
            override fun onReceivedJson(msgType: String, data: JSONObject) { got += "a" to msgType }
        }
        val b = object : ReceiveIMMSGListener {
            override fun onReceivedJson(msgType: String, data: JSONObject) { got += "b" to msgType }
        }
        registerIMMsgObserver(a)
        registerIMMsgObserver(b)
        // While listeners are registered, each one receives the message in registration order and
        // the fallback routing opens no page.
        assertNull(opened(msg("2", "1")))
        unRegisterIMMsgObserver(a)
        // A payload that has only a msgType reaches the remaining listener with that msgType,
        // "101-1", unchanged.
        assertNull(opened(JSONObject().put("msgType", "101-1")))
        unRegisterIMMsgObserver(b)
        assertEquals(listOf("a" to "2-1", "b" to "2-1", "b" to "101-1"), got)
        // Once the last listener is removed, the fallback routing opens the balance page again.
        assertEquals("balance null", opened(msg("2", "1")))
    }

    /**
     * Puts the given version name and code into the server's version answer, then runs both update
     * checks. It returns whether each check reported a newer version carrying exactly those
     * values. Together the four cases place the running app at 4.6.7 with code 4607.
     */
    private fun check(runningVersion: String, versionCode: Int): Pair<Boolean, Boolean> {
        val server = TestApiServer.reset()
        server.data("dialogs").getAsJsonObject("version").apply {
            addProperty("runningVersion", runningVersion)
            addProperty("versionCode", versionCode)
        }
        val vm = AppUpdateViewModel(RuntimeEnvironment.getApplication())
        var byName: Boolean? = null
        var byCode: Boolean? = null
        // The callback counts only when the returned data echoes the configured value, so an
        // answer built from other data cannot pass.
        vm.checkNewVersion { newer, data -> byName = newer && data!!.runningVersion == runningVersion }
        vm.checkAppUpdate { newer, data -> byCode = newer && data!!.versionCode == versionCode }
        // Both answers arrive asynchronously from the server, so this waits until each callback
        // has fired.
        waitUntil("both checks") { byName != null && byCode != null }
        return byName!! to byCode!!
    }

    @Test
    fun versionChecksCompareWithTheRunningApp() {
        // Both values are newer: 4.7 is above 4.6.7 and 4700 is above 4607.
        assertEquals(true to true, check("4.7", 4700))
        // Version names compare part by part as numbers, so 4.6.10 is newer than 4.6.7 even though
        // it sorts lower as text. The code 4607 equals the running code, so that check reports
        // nothing newer.
        assertEquals(true to false, check("4.6.10", 4607))
        assertEquals(false to false, check("4.6.7", 4607))
        // Each check looks only at its own field: 4.5.99 is older by name while 4608 is newer by
        // code.
        assertEquals(false to true, check("4.5.99", 4608))
    }

    @Test
    fun siteDialogConfirmsOnlyAPickedSiteAndCancelCloses() {
        val activity = hostActivity()
        val picked = mutableListOf<String>()
        val dialog = SiteSelectDialog(activity, mutableListOf(ChildSiteModel("s1", "一号馆"), ChildSiteModel("s2", "二号馆")))
        dialog.setOnCheckedListener { id, _ -> picked += id }
        XPopup.Builder(activity).asCustom(dialog).show()
        idle()
        val rv = dialog.requireViewById<RecyclerView>(R.id.recyclerView)
        val confirm = dialog.requireViewById<View>(R.id.tv_confirm)
        // Confirming with no site picked neither calls the listener nor closes the dialog.
        confirm.performClick()
        assertTrue(picked.isEmpty())
        assertTrue(dialog.isAttachedToWindow)
        // Tapping a row selects it, and tapping the second row moves the single mark there. The
        // first row's mark becomes INVISIBLE, not GONE.
        rv.getChildAt(0).performClick()
        idle()
        rv.getChildAt(1).performClick()
        idle()
        val marks = (0..1).map { rv.getChildAt(it).requireViewById<View>(R.id.iv_select).visibility }
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), marks)
        // After reloading with null, the rows still show the original site names.
        dialog.loadAdapterData(null)
        assertEquals("二号馆", rv.getChildAt(1).requireViewById<TextView>(R.id.tv_name).text)
        // Cancel closes the popup without reporting a pick, even though a site was marked.
        dialog.requireViewById<View>(R.id.ima_cancel).performClick()
        assertFalse(dialog.isAttachedToWindow)
        assertTrue(picked.isEmpty())
    }

    @Test
    fun permissionRefusalRunsDeniedAndAGrantedPermissionIsNotAskedAgain() {
        val activity = hostActivity()
        val camera = arrayOf(PermissionDescBean(Manifest.permission.CAMERA, "相机"))
        val results = mutableListOf<String>()
        // The third argument runs on refusal and the trailing lambda runs on grant.
        requestPermission(activity, camera, { results += "denied" }) { results += "granted" }
        // Answers the request the activity made through its shadow, the way the system permission
        // dialog would.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(listOf("denied"), results)
        // After a refusal, no PermissionDescDialog is left on the window.
        assertTrue(activity.popups<PermissionDescDialog>().isEmpty())
        // With the permission granted at the application level, the next request reports granted
        // at once, before any looper idle, and shows no description popup.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        requestPermission(activity, camera, { results += "denied" }) { results += "granted" }
        assertEquals(listOf("denied", "granted"), results)
        assertTrue(activity.popups<PermissionDescDialog>().isEmpty())
    }
}
