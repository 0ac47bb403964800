// Stand-in for Tencent LiteAV's TXVodPlayer (com.tencent.rtmp): no decoder or renderer on this machine, so it keeps the URL and the play state and sends the play events (2007 loading, 2013 prepared, 2004 begin, 2005 progress, 2006 end) on a clock.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    private static final int PLAY_EVT_PLAY_END = 2006;
    private static final int PLAY_EVT_PLAY_LOADING = 2007;
    private static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    /** Length given to every stream, since nothing here decodes the media. */
    private static final int DURATION_MS = 15000;
    private static final int TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private int renderMode;
    private boolean loop;
    private boolean autoPlay = true;
    private String url;
    private boolean prepared;
    private boolean playing;
    private int positionMs;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            positionMs = Math.min(positionMs + TICK_MS, DURATION_MS);
            sendProgress();
            if (positionMs >= DURATION_MS) {
                if (loop) {
                    positionMs = 0;
                    send(PLAY_EVT_PLAY_BEGIN, new Bundle());
                } else {
                    playing = false;
                    send(PLAY_EVT_PLAY_END, new Bundle());
                    return;
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView playerView) {
        this.playerView = playerView;
    }

    public void setRenderMode(int renderMode) {
        // The mode is only kept, since nothing draws here; the real player uses it to fit the
        // video into the view.
        this.renderMode = renderMode;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int startVodPlay(String url) {
        if (url == null || url.isEmpty()) return -1;
        stopPlay(false);
        this.url = url;
        // The loading and prepared events, and the begin event under auto-play, reach the listener
        // before this returns, whereas the real player sends them later as the stream loads.
        send(PLAY_EVT_PLAY_LOADING, new Bundle());
        prepared = true;
        send(PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        if (autoPlay) resume();
        return 0;
    }

    public void resume() {
        if (!prepared || playing) return;
        if (positionMs >= DURATION_MS) positionMs = 0;
        playing = true;
        send(PLAY_EVT_PLAY_BEGIN, new Bundle());
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        pause();
        prepared = false;
        positionMs = 0;
        if (isNeedClearLastImg && playerView != null) playerView.invalidate();
        return 0;
    }

    public void seek(int time) {
        if (!prepared) return;
        positionMs = Math.max(0, Math.min(time * 1000, DURATION_MS));
        sendProgress();
    }

    public float getDuration() {
        return prepared ? DURATION_MS / 1000f : 0f;
    }

    private void sendProgress() {
        Bundle bundle = new Bundle();
        bundle.putInt("EVT_PLAY_PROGRESS", positionMs / 1000);
        bundle.putInt("EVT_PLAY_DURATION", DURATION_MS / 1000);
        send(PLAY_EVT_PLAY_PROGRESS, bundle);
    }

    private void send(int event, Bundle param) {
        if (listener != null) listener.onPlayEvent(this, event, param);
    }
}
