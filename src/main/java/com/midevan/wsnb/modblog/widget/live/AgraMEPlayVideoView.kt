/*
 * Wraps a VideoPlayer that auto-plays and loops. Its TXCloudVideoView is created and added to the
 * layout's videoRoot the first time the player is touched. setVideoUrl hands the URL to the player
 * and resumes it only while the view is marked active, and setActive(false) stops playback. play
 * does nothing until a non-empty URL has been set.
 */
package com.midevan.wsnb.modblog.widget.live

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.midevan.modcommon.databinding.LayoutAgraMePlayViewBinding
import com.midevan.modcommon.utils.loadDefault
import com.midevan.modcommon.widget.video.VideoPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 自动播放/停止视频
 */
class AgraMEPlayVideoView : FrameLayout {
    private val bind: LayoutAgraMePlayViewBinding by lazy {
        LayoutAgraMePlayViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Built on first use by setVideoUrl, by play with a URL set, or by pause or stop, so calling
     * stop first still creates and attaches the render view.
     */
    private val player: VideoPlayer by lazy {
        val videoPlayer = VideoPlayer(context)
        val playerView = TXCloudVideoView(context)
        bind.videoRoot.addView(playerView)
        videoPlayer.setPlayerView(playerView)
        videoPlayer.setRenderMode(0)
        videoPlayer.setAutoPlay(true)
        videoPlayer.setLoop(true)
        videoPlayer
    }

    private var videoUrl: String? = null                // 视频地址
    /**
     * Starts false, so setVideoUrl only stores the URL until setActive(true) is called, and
     * setActive(true) itself does not start playback.
     */
    private var mIsActive: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setCoverUrl(url: String?) {
        bind.coverIv.loadDefault(url)
    }

    fun setVideoUrl(url: String?, useCache: Boolean = true) {
        videoUrl = url
        player.setUrl(videoUrl)
        if (mIsActive) {
            play()
        }
    }

    /**
     * 设置是否激活，未激活时停止播放
     */
    fun setActive(isActive: Boolean) {
        mIsActive = isActive
        if (!isActive) {
            stop()
        }
    }

    fun play() {
        if (!videoUrl.isNullOrEmpty()) {
            player.resumePlay()
            Log.d("AutoPlayVideoView", "play")
        }
    }

    fun pause() {
        player.pause()
    }

    fun stop() {
        player.stopPlay()
    }
}
