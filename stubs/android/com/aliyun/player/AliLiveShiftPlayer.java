// Small stand-in for the Aliyun live player, written for this project: no video is decoded.
// prepare() with a url that has a scheme reports state 2 and onPrepared, otherwise onError;
// start/pause/stop report states 3/4/5. All reports are posted to the main thread; the other
// settings are only kept. release() drops the listeners and the url and marks it released.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.LiveShift;

public class AliLiveShiftPlayer implements IPlayer {

    /** Code of the error reported by prepare() for a missing or scheme-less url. */
    public static final int ERROR_INVALID_URL = 400;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private boolean released;
    private boolean mute;
    private Surface surface;
    private CacheConfig cacheConfig;
    private PlayerConfig config = new PlayerConfig();
    private OnErrorListener onError;
    private OnPreparedListener onPrepared;
    private OnStateChangedListener onStateChanged;

    public void setOnCompletionListener(OnCompletionListener l) {
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
    }

    public void setOnInfoListener(OnInfoListener l) {
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChanged = l;
    }

    public void setDataSource(LiveShift source) {
        url = source.getUrl();
    }

    public void prepare() {
        if (url != null && url.trim().matches("[A-Za-z][A-Za-z0-9+.-]*://\\S+")) {
            state(2);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (onPrepared != null) onPrepared.onPrepared();
                }
            });
        } else {
            final ErrorInfo error = new ErrorInfo(ERROR_INVALID_URL, "invalid url: " + url);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (onError != null) onError.onError(error);
                }
            });
        }
    }

    public void start() {
        state(3);
    }

    public void pause() {
        state(4);
    }

    public void stop() {
        state(5);
    }

    public void release() {
        released = true;
        url = null;
        surface = null;
        onError = null;
        onPrepared = null;
        onStateChanged = null;
    }

    private void state(final int newState) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (onStateChanged != null) onStateChanged.onStateChanged(newState);
            }
        });
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void redraw() {
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }
}
