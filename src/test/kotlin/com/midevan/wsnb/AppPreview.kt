/*
 * Launches any activity named by a system property under Robolectric with native graphics, against
 * a freshly started API server. The launch can optionally be signed in and carry string extras. It
 * then lets the main looper run until the answers land, prints the decor view's tree with ids,
 * texts and bounds, and draws the decor view into a PNG file. The server starts first so the
 * activity's first requests reach it, and it is stopped only at the end.
 */
package com.midevan.wsnb

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.midevan.apiserver.ApiServer
import com.midevan.modcommon.sp.UserInfoManager
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: starts the app under Robolectric, its host here, against the API server stand-in, so that a
 * person can see it. Excluded from the normal run; start it with
 *   mvn test -Dtest=AppPreview [-Dpreview.activity=com.midevan.modmine.activity.ICPInfoActivity]
 *       [-Dpreview.extras=orderId=o1001,...] [-Dpreview.login=true] [-Dpreview.tab=farmer_say]
 *       [-Dpreview.out=target/preview/main.png]
 * It prints the view tree and writes a PNG of the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppPreview {

    @Test
    fun preview() {
        val server = ApiServer.start()
        println("---- API server stand-in at ${server.url} ----")
        if (System.getProperty("preview.login") == "true") {
            // Setting a user id and token before the activity is built makes the app start as a
            // signed-in user.
            UserInfoManager.userId = "u1001"
            UserInfoManager.token = "preview-token"
        }
        val activityClass = Class.forName(System.getProperty("preview.activity", MainActivity::class.java.name))
        val intent = Intent(RuntimeEnvironment.getApplication(), activityClass)
        // Extras are comma-separated key=value pairs, all put as strings. Pairs without = are
        // dropped, and a value keeps any later = signs, so a=b=c gives key a and value b=c.
        System.getProperty("preview.extras")?.split(",")?.filter { it.contains("=") }
            ?.forEach { intent.putExtra(it.substringBefore("="), it.substringAfter("=")) }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(activityClass as Class<Activity>, intent).setup().visible().get()
        settle()
        if (activity is MainActivity && System.getProperty("preview.tab") == "farmer_say") {
            activity.tabBar.selectedItemId = R.id.tab_farmer_say
            // Runs settle again because the newly selected tab sends its own requests.
            settle()
        }

        val root = activity.window.decorView
        println("---- ${activity.javaClass.name}: view tree ----")
        dump(root, 0)

        val out = File(System.getProperty("preview.out", "target/preview/main.png")).absoluteFile
        // mkdirs creates the output's parent folders, so target/preview need not exist beforehand.
        out.parentFile.mkdirs()
        // The bitmap takes the decor view's laid-out size. On the 360 by 720 dp xhdpi screen that
        // is 720 by 1440 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- screenshot ${root.width}x${root.height}: $out ----")
        server.stop()
    }

    /** Lets the main looper run while the server's answers arrive (they come on other threads). */
    private fun settle() = repeat(30) {
        // Thirty rounds of 100 ms looper time plus 50 ms real sleep add up to 3 s of simulated
        // time and about 1.5 s of wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /**
     * Prints one indented line per view: class, resource entry name (or the raw id if no name is
     * found), the text of non-empty TextViews, and position and size. GONE views and their
     * subtrees are skipped.
     */
    private fun dump(view: View, depth: Int) {
        val id = if (view.id != View.NO_ID) {
            runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}")
        } else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val hidden = if (view.visibility != View.VISIBLE) " (hidden)" else ""
        // This check runs after hidden is computed, so only INVISIBLE views ever print (hidden).
        if (view.visibility == View.GONE) return
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text +
            " [${view.left},${view.top} ${view.width}x${view.height}]" + hidden)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
