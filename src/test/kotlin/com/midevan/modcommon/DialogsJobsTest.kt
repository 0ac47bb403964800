/*
 * Exercises common dialogs and utilities through a hosted activity: the site picker and bottom
 * sheet popups, and the app update flow from version check to install intent. It also covers IM
 * message delivery, the permission explanation popup, CropImageView drawing and the inflation of
 * several bindings. Tests that need the server reset the API server and then wait on the main
 * looper with labelled waits. Started activities are read back from Robolectric's shadows.
 */
package com.midevan.modcommon

import com.midevan.apiserver.idle
import com.midevan.apiserver.waitUntil
import com.midevan.apiserver.nextStarted
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixnelio.android.utils.PermissionDescBean
import com.ixnelio.android.utils.permission.PermissionDescDialog
import com.lxj.xpopup.XPopup
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.databinding.MineAddressChooseDialogBinding
import com.midevan.modcommon.databinding.MineAddressChooseDialogItemBinding
import com.midevan.modcommon.databinding.MineAdressItemBinding
import com.midevan.modmsg.databinding.ConversationChatActivityBinding
import com.midevan.modcommon.dialog.SiteSelectDialog
import com.midevan.modcommon.entry.common.ChildSiteModel
import com.midevan.modcommon.entry.main.AppVersionModel
import com.midevan.modcommon.utils.msg.IMMessageListener
import com.midevan.modcommon.utils.msg.ReceiveIMMSGListener
import com.midevan.modcommon.utils.msg.registerIMMsgObserver
import com.midevan.modcommon.utils.msg.unRegisterIMMsgObserver
import com.midevan.modcommon.utils.requestPermission
import com.midevan.modcommon.viewmodel.AppUpdateViewModel
import com.midevan.modcommon.widget.ACBottomSheetDialog
import com.midevan.modcommon.widget.CropImageView
import com.midevan.wsnb.AppManager
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DialogsJobsTest {

    /**
     * Children are in layout order, so index i is adapter position i while the list is unscrolled.
     */
    private fun RecyclerView.row(i: Int) = getChildAt(i)

    @Test
    fun siteSelectDialogHandsBackThePickedSite() {
        val activity = hostActivity()
        var picked: Pair<String, String>? = null
        val dialog = SiteSelectDialog(activity, mutableListOf(ChildSiteModel("s1", "一号馆"), ChildSiteModel("s2", "二号馆")))
        dialog.setOnCheckedListener { id, name -> picked = id to name }
        XPopup.Builder(activity).asCustom(dialog).show()
        idle()
        val rv = dialog.requireViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("选择展馆", dialog.requireViewById<TextView>(R.id.tv_title).text)
        assertEquals("二号馆", rv.row(1).requireViewById<TextView>(R.id.tv_name).text)
        // Selecting a row hands nothing back by itself. The pick is delivered on confirm, which
        // also dismisses the popup.
        rv.row(1).performClick()
        idle()
        dialog.requireViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("s2" to "二号馆", picked)
        assertFalse(dialog.isAttachedToWindow)
    }

    @Test
    fun bottomSheetShowsTitleAndContentAndCloses() {
        val activity = hostActivity()
        var closed = 0
        val content = TextView(activity).apply { text = "内容" }
        val sheet = ACBottomSheetDialog(activity, "标题", content, object : ACBottomSheetDialog.Listener {
            override fun onDismiss() { closed++ }
        })
        XPopup.Builder(activity).asCustom(sheet).show()
        idle()
        assertEquals("标题", sheet.requireViewById<TextView>(R.id.tv_ac_bottomSheet_title).text)
        // The content view is placed inside R.id.content. On close it is removed, which leaves it
        // free to be added elsewhere.
        assertEquals(sheet.requireViewById<LinearLayout>(R.id.content), content.parent)
        // The close button calls onDismiss exactly once.
        sheet.requireViewById<View>(R.id.fl_ac_bottomSheet_close).performClick()
        assertEquals(1, closed)
        assertFalse(sheet.isAttachedToWindow)
        assertNull(content.parent)
    }

    @Test
    fun appUpdateDownloadsTheNewVersionAndAsksToInstallIt() {
        TestApiServer.reset()
        val activity = hostActivity()
        val vm = AppUpdateViewModel(RuntimeEnvironment.getApplication())
        // The view model uses the AppManager singleton for the activity finish and the process
        // kill asserted at the end.
        vm.appManager = AppManager
        var found: AppVersionModel? = null
        // The callback reports whether the server's version is newer, and only a newer one is
        // kept.
        vm.checkAppUpdate { newer, data -> if (newer) found = data }
        waitUntil("version answer") { found != null }
        vm.showUpdateDialog(activity, found!!)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button starts the download. The install intent appears only after the
        // download completes, hence the wait.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var install: Intent? = null
        waitUntil("install intent") { install = shadowOf(activity).nextStartedActivity; install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // Kotlin gives the infix and higher precedence than !=, so this checks that the
        // read-permission bit is set.
        assertTrue(install!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The file the intent points at holds all 20480 bytes.
        assertEquals(20480L, File(install!!.data!!.path!!).length())
        // After handing off to the installer, the activity finishes and the process is killed.
        assertTrue(activity.isFinishing)
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun imMessagesReachListenersAndOtherwiseOpenTheirPage() {
        val got = mutableListOf<String>()
        val listener = object : ReceiveIMMSGListener {
            override fun onReceivedJson(msgType: String, data: JSONObject) { got += msgType }
        }
        // The SDK keeps elements in native code, absent on the JVM: the message hands out its element itself.
        val elem = TIMCustomElem().apply { data = """{"msgType":"1","jumpType":"1","jumpValue":"o9"}""".toByteArray() }
        val msg = object : TIMMessage() {
            override fun getElementCount() = 1
            override fun getElement(i: Int) = elem
        }
        // While a listener is registered, the message goes to it as type "1-1" and no page is
        // opened.
        registerIMMsgObserver(listener)
        IMMessageListener.onNewMessages(mutableListOf(msg))
        idle()
        unRegisterIMMsgObserver(listener)
        assertEquals(listOf("1-1"), got)
        assertNull(nextStarted())
        // With no listener registered, the same message opens a page whose orderId extra is the
        // jumpValue "o9".
        IMMessageListener.onNewMessages(mutableListOf(msg))
        idle()
        assertEquals("o9", nextStarted()!!.getStringExtra("orderId"))
    }

    @Test
    fun permissionPopupExplainsWhileTheSystemAsks() {
        val activity = hostActivity()
        var result = ""
        // Both beans share one description text, and the popup shows a single row for it.
        requestPermission(activity, arrayOf(
            PermissionDescBean(Manifest.permission.CAMERA, "相机权限使用说明"),
            PermissionDescBean(Manifest.permission.RECORD_AUDIO, "相机权限使用说明")
        ), { result = "denied" }) { result = "granted" }
        idle()
        val popup = activity.popups<PermissionDescDialog>().single()
        // The last child of the popup holds one row per description.
        val rows = popup.getChildAt(popup.childCount - 1) as LinearLayout
        assertEquals(1, rows.childCount)
        assertEquals("相机权限使用说明", rows.getChildAt(0).requireViewById<TextView>(R.id.tv_title).text)
        val request = shadowOf(activity).lastRequestedPermission
        // The system is still asked for both permissions, in the order given.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Granting both permissions calls the granted callback and removes the explanation popup.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals("granted", result)
        assertTrue(activity.popups<PermissionDescDialog>().isEmpty())
    }

    /**
     * NATIVE graphics mode draws real pixels, so getPixel reports what the view painted.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cropImageViewShowsTheLowerSlice() {
        val activity = hostActivity()
        // startPosition 0.5 is set through attributes, the same way a layout would set it.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.startPosition, "0.5").build()
        val view = CropImageView(activity, attrs)
        // The 100 by 200 bitmap is red on top and blue in rows 100 to 199, because the clip limits
        // the second fill to the lower half.
        val image = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { drawColor(Color.RED); clipRect(0, 100, 100, 200); drawColor(Color.BLUE) }
        }
        // Matching the target density to the display keeps the drawable at the bitmap's size of
        // 100 by 200 pixels.
        view.setImageDrawable(BitmapDrawable(activity.resources, image).apply { setTargetDensity(activity.resources.displayMetrics.densityDpi) })
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)
        val out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(out))
        assertEquals(0.5f, view.startPositionRatio)
        // Both the upper and lower samples of the 100 by 100 view are blue, so the view shows only
        // the lower half of the image.
        assertEquals(Color.BLUE, out.getPixel(50, 10))
        assertEquals(Color.BLUE, out.getPixel(50, 90))
    }

    @Test
    fun committedBindingsInflateTheirLayouts() {
        val inflater = android.view.LayoutInflater.from(hostActivity())
        // Inflation fails if a binding and its layout disagree, so inflating them is the check.
        MineAddressChooseDialogBinding.inflate(inflater)
        MineAddressChooseDialogItemBinding.inflate(inflater)
        MineAdressItemBinding.inflate(inflater)
        val chat = ConversationChatActivityBinding.inflate(inflater)
        // chatFragment must be a direct child of the chat root.
        assertEquals(chat.root, chat.chatFragment.parent)
    }
}
