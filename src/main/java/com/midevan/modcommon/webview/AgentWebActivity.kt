/*
 * Full-screen WebView screen. openUrl starts it with the url in an intent extra, and onCreate
 * builds a WebView with JavaScript and DOM storage turned on, makes it the whole content and loads
 * that url. Back walks the page history before it closes the screen.
 */
package com.midevan.modcommon.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** A web page in the app. */
class AgentWebActivity : AppCompatActivity() {
    lateinit var webView: WebView
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView.
            webViewClient = WebViewClient()
        }
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        private const val KEY_URL = "url"

        fun openUrl(context: Context, url: String?) {
            // A null or empty url starts nothing.
            if (url.isNullOrEmpty()) return
            context.startActivity(Intent(context, AgentWebActivity::class.java).putExtra(KEY_URL, url))
        }
    }
}
