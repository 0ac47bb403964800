/*
 * A FrameLayout that shows a cover image, a video surface, a play button and a loading indicator,
 * and drives a lazily built video-on-demand player. setUrl only stores the address; playback
 * starts at resume(), which opens the stream once per address and then resumes it. Player events
 * switch the play button and loading views and push progress into an optional SeekBar given by
 * bindSeekBar. Dragging that SeekBar blocks progress updates until release, then seeks. release()
 * stops playback and drops the SeekBar reference.
 */
package com.midevan.wsnb.modblog.widget.media

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.loadBlur
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.databinding.LayoutVideoViewBinding
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class MediaVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), SeekBar.OnSeekBarChangeListener {

    /**
     * Inflated with attachToRoot true into this view; init touches it first, so the layout exists
     * as soon as the view is constructed.
     */
    private val bind by lazy { LayoutVideoViewBinding.inflate(LayoutInflater.from(context), this, true) }
    private var url: String? = null
    private var totalDuration = 0L
    private var seekBar: AppCompatSeekBar? = null


    /**
     * Built on first access: a click, resume, pause, stop or release. It is never built at
     * construction, because init only reads it inside click lambdas.
     */
    private val player: TXVodPlayer by lazy {
        TXVodPlayer(context).apply {
            setVodListener(object : ITXVodPlayListener {

                override fun onPlayEvent(vodPlayer: TXVodPlayer?, event: Int, param: Bundle?) {
                    when (event) {
                        // playback progress
                        2005 -> {
                            // While the user is dragging, progress events are dropped so the thumb
                            // is not moved under the finger.
                            if (mStartSeek) return
                            // A null bundle or a missing key yields 0 for both values.
                            val progress = param?.getInt("EVT_PLAY_PROGRESS") ?: 0
                            val duration = param?.getInt("EVT_PLAY_DURATION") ?: 0
                            val curTS = System.currentTimeMillis()
                            // Events within 500 ms of the last accepted one, or of a seek release,
                            // are dropped. Example: release at t=1000 ms; an event at 1300 is
                            // skipped and one at 1600 is applied.
                            if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                                return
                            }
                            mTrackingTouchTS = curTS
                            // max is reset on every accepted event, so seekBar.progress stays in
                            // the player's own progress units and seekPlay can pass it straight to
                            // seek.
                            seekBar?.max = duration
                            seekBar?.progress = progress
                        }

                        // playback began
                        2004 -> setCurrentStatus(PlayBtnStatus.NONE)

                        // playback ended
                        2006 -> setCurrentStatus(PlayBtnStatus.PLAY)

                        // loading
                        2007 -> setCurrentStatus(PlayBtnStatus.LOADING)

                        // player prepared
                        2013 -> totalDuration = vodPlayer?.duration?.toLong() ?: 0

                    }

                }

                override fun onNetStatus(vodPlayer: TXVodPlayer?, netBundle: Bundle?) {

                }
            })
            setPlayerView(bind.videoView)
            // adjust to the video resolution
            setRenderMode(1)
            setLoop(true)
        }
    }
    /**
     * True once startVodPlay has run for the current url. setUrl and stop clear it, so the next
     * resume reopens the stream.
     */
    private var haveSetUrl = false
    private var currentBtnStatus = PlayBtnStatus.NONE
    /**
     * Set by onStartTrackingTouch and cleared by onStopTrackingTouch.
     */
    private var mStartSeek = false
    /**
     * Time of the last accepted progress event or seek release; the 500 ms throttle measures from
     * it.
     */
    private var mTrackingTouchTS = 0L

    init {
        // Tapping the video only pauses. Resuming goes through btnPlay.
        bind.videoView.clickNoRepeat {
            if (player.isPlaying) {
                pause()
            }
        }

        bind.btnPlay.clickNoRepeat {
            resume()
        }
    }

    /**
     * Leaves any current playback running. The new address is used on the next resume.
     */
    fun setUrl(url: String?) {
        haveSetUrl = false
        this.url = url
    }

    fun setCoverUrl(url: String?) {
        bind.coverIv.loadBlur(url, radius = 4)
    }

    fun resume() {
        // With no url, resume does nothing and the button state stays as it is.
        if (url.isNullOrEmpty()) {
            return
        }
        if (!haveSetUrl) {
            player.startVodPlay(url)
            haveSetUrl = true
        }
        // Runs on every call, including right after startVodPlay, so a paused stream continues
        // from where it stopped.
        player.resume()
    }

    fun pause() {
        player.pause()
        // The play button is shown at once rather than on a player event.
        setCurrentStatus(PlayBtnStatus.PLAY)
    }

    fun stop(isNeedClearLastImg: Boolean = true) {
        player.stopPlay(isNeedClearLastImg)
        haveSetUrl = false
    }

    /**
     * 播放跳到时间位置
     */
    private fun seekPlay(time: Int) {
        // time is the SeekBar progress. A paused player is resumed, so a seek also restarts
        // playback.
        player.seek(time)
        if(!player.isPlaying){
            player.resume()
        }
    }

    fun release() {
        stop()
        seekBar = null
    }

    fun bindSeekBar(seekBar: AppCompatSeekBar) {
        // Replaces any listener the SeekBar had and starts it at 0.
        seekBar.progress = 0
        this.seekBar = seekBar
        seekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * LOADING shows only the spinner, PLAY shows only the play icon, and NONE hides both.
     */
    private fun setCurrentStatus(status: PlayBtnStatus) {
        currentBtnStatus = status
        when (currentBtnStatus) {
            PlayBtnStatus.LOADING -> {
                bind.btnPlay.visibility = View.GONE
                bind.loadingView.visibility = View.VISIBLE
            }
            PlayBtnStatus.PLAY -> {
                bind.btnPlay.setImageResource(R.drawable.ic_video_status_play)
                bind.btnPlay.visibility = View.VISIBLE
                bind.loadingView.visibility = View.GONE
            }
            PlayBtnStatus.NONE -> {
                bind.btnPlay.visibility = View.GONE
                bind.loadingView.visibility = View.GONE
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mStartSeek = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.apply {
            seekPlay(seekBar.progress)
            // Restarts the 500 ms window so progress events queued before the seek do not pull the
            // thumb back.
            mTrackingTouchTS = System.currentTimeMillis()
        }
        // Cleared even when seekBar is null, so progress updates can resume.
        mStartSeek = false
    }

    internal enum class PlayBtnStatus {
        PLAY, LOADING, NONE
    }
}
