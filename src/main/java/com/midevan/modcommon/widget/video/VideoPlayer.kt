/*
 * Wraps one TXVodPlayer and remembers the URL plus whether startVodPlay has run. That lets
 * resumePlay choose between starting fresh and resuming. The usual order is setPlayerView, setUrl,
 * resumePlay, then pause and resumePlay as needed; stopPlay resets everything to not started.
 */
package com.midevan.modcommon.widget.video

import android.content.Context
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/** A video player on TXVodPlayer: [setUrl] only takes the address; [resumePlay] starts or resumes it. */
class VideoPlayer(context: Context) {
    private val player = TXVodPlayer(context)
    private var url: String? = null
    private var started = false

    fun setPlayerView(view: TXCloudVideoView) = player.setPlayerView(view)

    fun setRenderMode(mode: Int) = player.setRenderMode(mode)

    fun setAutoPlay(autoPlay: Boolean) = player.setAutoPlay(autoPlay)

    fun setLoop(loop: Boolean) = player.setLoop(loop)

    fun setUrl(url: String?) {
        // The same URL, two nulls included, is a no-op, so setting it again does not restart a
        // video that is playing.
        if (url == this.url) return
        // A different URL stops the old stream first, so the next resumePlay starts the new one
        // instead of resuming the old.
        stopPlay()
        this.url = url
    }

    fun resumePlay() {
        // With no URL, resumePlay does nothing.
        val playUrl = url ?: return
        if (started) player.resume() else {
            player.startVodPlay(playUrl)
            started = true
        }
    }

    fun pause() = player.pause()

    fun stopPlay() {
        // stopPlay reaches the player only after a start, and the flag is always cleared.
        if (started) player.stopPlay(true)
        started = false
    }
}
