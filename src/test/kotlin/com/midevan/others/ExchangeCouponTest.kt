/*
 * Tests ExchangeCouponActivity: typing a code, redeeming it against TestApiServer, and filling the
 * code from a picked photo. png draws text lines into an image, scan hands that image back through
 * the activity result as the chosen photo, and the activity reads the code from it. Two tests
 * route the "mine" gateway to a small local HttpServer answering /mine/ocr by setting the system
 * property. tearDown stops that server and clears the property so other tests use the default
 * route.
 */
package com.midevan.others

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.constants.Constants
import com.midevan.modmine.R
import com.midevan.modmine.activity.ExchangeCouponActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO

/** Redeeming a coupon code, typed or read by OCR from a photo. */
@RunWith(RobolectricTestRunner::class)
class ExchangeCouponTest {

    private var ocrDouble: HttpServer? = null

    @Before
    fun setUp() {
        TestApiServer.reset()
        // Camera permission is granted up front so the scan flow is not stopped by a permission
        // request.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        ocrDouble?.stop(0)
        System.clearProperty(Constants.API_SERVER_PROPERTY + ".mine")
    }

    private fun open() = Robolectric.buildActivity(ExchangeCouponActivity::class.java).setup().visible().get()

    private fun png(vararg lines: String): ByteArray {
        // The image height grows by 110 px per line on top of 120 px, so two lines give a 1100 ×
        // 340 image.
        val img = BufferedImage(1100, 120 + 110 * lines.size, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, img.width, img.height)
        g.color = Color.BLACK
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 64)
        // Each line starts 40 px from the left, with baselines at 130, 240 and so on, 110 px
        // apart.
        lines.forEachIndexed { i, s -> g.drawString(s, 40, 130 + 110 * i) }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** Scans: taps the scan icon and hands [image] back as the picked photo. */
    private fun scan(activity: ExchangeCouponActivity, image: ByteArray) {
        activity.findViewById<View>(R.id.iv_scan)!!.performClick()
        // The scan icon must start a content picker for a result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val uri = Uri.parse("content://photos/1")
        // The shadow content resolver serves the PNG bytes for the picked URI.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(image))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun scannedCodeIsReadByTesseractAndRedeemed() {
        val activity = open()
        val code = activity.findViewById<EditText>(R.id.coupon_code_et)!!
        scan(activity, png("GIFT CARD", "H3N5B8C2D6F9G4J7"))
        // Reading the code from the image can take a while, so this wait is raised to 60 s. Only
        // the code line ends up in the field, not "GIFT CARD".
        await(60_000) { code.text.isNotEmpty() }
        assertEquals("H3N5B8C2D6F9G4J7", code.text.toString())

        activity.findViewById<View>(R.id.btn_get_coupon)!!.performClick()
        // A successful redemption closes the page and shows the server's message as a toast.
        await { activity.isFinishing }
        assertEquals("兑换成功，获得10元无门槛券", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun buttonFollowsInputEmptyCodeToastsAndUsedCodeStays() {
        val activity = open()
        val code = activity.findViewById<EditText>(R.id.coupon_code_et)!!
        val button = activity.findViewById<View>(R.id.btn_get_coupon)!!
        // The button starts enabled. An empty code is rejected locally with a toast, and no
        // request is sent.
        assertTrue(button.isEnabled)
        val sent = TestApiServer.server.requests.size
        button.performClick()
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast())
        assertEquals(sent, TestApiServer.server.requests.size)

        code.setText("Q2W3")
        // Any text enables the button, and clearing the field disables it again.
        assertTrue(button.isEnabled)
        code.setText("")
        assertFalse(button.isEnabled)

        code.setText("Q2W3E4R5T6Y7U8P9")
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        button.performClick()
        // A code that has already been used brings the server's toast, and the page stays open.
        await { ShadowToast.getTextOfLatestToast() == "兑换码已使用" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun ocrTakesFirstSecretMappingIAndO() {
        // Port 0 lets the system choose a free port, which is read back below to set the property.
        ocrDouble = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/mine/ocr") { ex ->
                val body = """{"code":0,"msg":"ok","data":{"items":[{"text":"GIFT CARD"},{"text":"k7pxim9qwotr8za3"},{"text":"K7PXIM9QWOTR8ZA3"},{"text":"H3N5B8C2D6F9G4J7"}]}}"""
                    .toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty(Constants.API_SERVER_PROPERTY + ".mine", "http://127.0.0.1:${ocrDouble!!.address.port}")
        val activity = open()
        val code = activity.findViewById<EditText>(R.id.coupon_code_et)!!
        scan(activity, png("X"))
        await { code.text.isNotEmpty() }
        assertEquals("K7PX1M9QW0TR8ZA3", code.text.toString())
        assertEquals("识别成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedOcrClosesTheLoading() {
        ocrDouble = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Answers 500 with no body and closes the exchange, so the OCR request fails.
            createContext("/mine/ocr") { ex -> ex.sendResponseHeaders(500, -1); ex.close() }
            start()
        }
        System.setProperty(Constants.API_SERVER_PROPERTY + ".mine", "http://127.0.0.1:${ocrDouble!!.address.port}")
        val activity = open()
        scan(activity, png("X"))
        // This is the loading dialog shown while the photo is read. It must close on failure, and
        // the HTTP error text is shown as a toast.
        val loading = ShadowDialog.getLatestDialog()
        await { !loading.isShowing }
        assertEquals("HTTP 500 Internal Server Error", ShadowToast.getTextOfLatestToast())
    }
}
