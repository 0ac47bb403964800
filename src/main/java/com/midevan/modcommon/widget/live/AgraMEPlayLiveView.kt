/*
 * A video view with a cover image on top of it. play shows the cover and starts the lazily built
 * TXVodPlayer on the URL. onPlayEvent hides the cover when the begin event arrives and passes any
 * negative event code to the listener as a message. stop halts the player and brings the cover
 * back. setPlayListener must run before play, or errors raised meanwhile are dropped.
 */
package com.midevan.modcommon.widget.live

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.midevan.modcommon.utils.loadDefault
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/** Live-stream view: plays a pull url over its cover; the cover hides once the stream begins, a failure goes to the play listener. */
class AgraMEPlayLiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ITXVodPlayListener {
    private val videoView = TXCloudVideoView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    /**
     * The cover is added after the video view, so it is drawn above it and hides the video until
     * it is set to GONE.
     */
    private val coverIv = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        .also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    /**
     * The player is built on the first play or stop. At that point it is tied to videoView and
     * reports events back to this view.
     */
    private val player by lazy {
        TXVodPlayer(context).apply {
            setPlayerView(videoView)
            setRenderMode(0)
            setVodListener(this@AgraMEPlayLiveView)
        }
    }
    /**
     * There is only one listener; each call to setPlayListener replaces the previous one.
     */
    private var playListener: ((errorMsg: String) -> Unit)? = null

    fun setCoverUrl(url: String?) {
        coverIv.loadDefault(url)
    }

    fun setPlayListener(listener: (errorMsg: String) -> Unit) {
        playListener = listener
    }

    fun play(url: String?) {
        // The cover is shown again before every start, so it stays up until the new stream reports
        // its begin event.
        coverIv.visibility = VISIBLE
        // A null or empty URL reports an error and never creates or touches the player.
        if (url.isNullOrEmpty()) {
            playListener?.invoke("直播地址无效")
            return
        }
        player.startVodPlay(url)
    }

    fun stop() {
        player.stopPlay(true)
        coverIv.visibility = VISIBLE
    }

    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        when {
            // The begin event is tested first. Other non-negative events are ignored, while every
            // negative event calls the listener, so one failed stream can call it several times.
            event == PLAY_EVT_PLAY_BEGIN -> coverIv.visibility = GONE
            event < 0 -> playListener?.invoke("直播加载失败，请稍后再试")
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {}

    private companion object {
        const val PLAY_EVT_PLAY_BEGIN = 2004
    }
}
