/*
 * Plays one video path in a VideoView and reports its lifecycle to a DalneRioVideoListener.
 * startVideo loads the path and starts; onPrepared then applies looping and volume to the
 * underlying MediaPlayer and caches its duration. While progress is enabled, a main-looper Handler
 * re-posts itself every second to report the current position, and pause, error, completion and
 * release cancel it. pauseVideo stores the position that resumeVideo seeks back to, with playback
 * restarting in onSeekComplete. isPrepared gates mute and resume and is cleared by error and stop.
 */
package com.dalnerio.biz.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.VideoView;

import java.lang.reflect.Field;

/**
 * @ Describe：视频组件
 */
public class AdVideoView extends VideoView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnSeekCompleteListener {
    private final String videoPath;
    private boolean looping;
    private final boolean progressEnabled;
    private boolean muted;
    /**
     * Set by onCompletion so that the next onPrepared is recognised as a replay and reported once.
     */
    private boolean isCompleted;
    /**
     * Duration in milliseconds cached in onPrepared and passed as the total to position and
     * completion callbacks; it stays 0 until the first prepare.
     */
    private int duration;
    private boolean isPrepared;

    /**
     * Position in milliseconds saved by pauseVideo and sought back to by resumeVideo; starts at 0.
     */
    private int pausedPosition;
    private DalneRioVideoListener videoListener;

    /**
     * Drives the one-second progress ticks; once releaseCountDownHandler sets it to null,
     * updateProgress does nothing.
     */
    private Handler countDownHandler;

    public AdVideoView(Context context, String videoPath, boolean progressEnabled) {
        // Defaults to no looping and muted.
        this(context, videoPath, false, true, progressEnabled);
    }

    @SuppressLint("HandlerLeak")
    public AdVideoView(Context context, String videoPath, boolean looping, boolean muted, boolean progressEnabled) {
        super(context);

        // Bound to the main looper so ticks, and the listener calls they make, run on the UI
        // thread.
        countDownHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    AdVideoView.tickProgress(AdVideoView.this);
                }
            }
        };

        this.videoPath = videoPath;
        this.looping = looping;
        this.muted = muted;
        this.progressEnabled = progressEnabled;

        setOnErrorListener(this);
        setOnPreparedListener(this);
        setOnCompletionListener(this);
    }

    /**
     * The handler's tick reaches the private updateProgress through this static method.
     */
    public static void tickProgress(AdVideoView obj) {
        obj.updateProgress();
    }

    /**
     * Unlike releaseCountDownHandler this keeps the handler, so a later updateProgress can restart
     * ticking.
     */
    private void cancelProgress() {
        if (countDownHandler != null) {
            countDownHandler.removeCallbacksAndMessages(null);
        }
    }

    public boolean isMute() {
        return muted;
    }

    /**
     * 设置mute值
     */
    public void mute(boolean mute) {
        // Does nothing before onPrepared, leaving muted unchanged; muted is updated only after
        // setVolume succeeds, so a failed reflection leaves it as it was.
        if (prepared()) {
            try {
                // VideoView offers no volume setter, so its private MediaPlayer field is read by
                // reflection; a missing field or null player throws and is caught.
                Field mMediaPlayerField = VideoView.class.getDeclaredField("mMediaPlayer");
                mMediaPlayerField.setAccessible(true);
                MediaPlayer mMediaPlayer = (MediaPlayer) mMediaPlayerField.get(AdVideoView.this);
                float leftVolume = mute ? 0 : 1;
                float rightVolume = mute ? 0 : 1;
                mMediaPlayer.setVolume(leftVolume, rightVolume);
                this.muted = mute;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.i("DalneRioVideoView", "onCompletion------>");
        if (videoListener != null) {
            videoListener.onVideoCompletion(duration);
        }
        isCompleted = true;
        // The handler is dropped, not just emptied, so position reports stop for the rest of this
        // view's life.
        releaseCountDownHandler();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.i("DalneRioVideoView", "onError------>" + what + "----->" + extra);
        isPrepared = false;//重写isPrepared,error后变成false
        if (videoListener != null) {
            videoListener.onVideoError();
        }
        cancelProgress();
        // Returning true marks the error handled, so VideoView skips its own error handling.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int arg2) {

        if (videoListener != null) {
            // The listener's answer says whether the info event was handled; with no listener it
            // is false.
            return videoListener.onVideoInfoChanged(what, arg2);
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.i("DalneRioVideoView", "onPrepared------>");
        //播放完成后，又重新播放
        if (isCompleted && videoListener != null) {
            videoListener.onVideoReplay();
            isCompleted = false;
        }
        isPrepared = true;
        try {
            duration = mp.getDuration();
            mp.setOnVideoSizeChangedListener(this);
            mp.setOnInfoListener(this);
            // Looping and volume are reapplied from the stored flags at every prepare, so values
            // chosen before preparation take effect here.
            mp.setLooping(looping);
            float leftVolume = muted ? 0 : 1;
            float rightVolume = muted ? 0 : 1;
            mp.setVolume(leftVolume, rightVolume);
            mp.setOnSeekCompleteListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (videoListener != null) {
            videoListener.onVideoPrepared((getDuration()));
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Log.i("DalneRioVideoView", "onSeekComplete------>");
        // Playback resumes here rather than in resumeVideo, once the seek to pausedPosition lands;
        // any other seek also restarts playback and the progress ticks.
        start();
        updateProgress();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (videoListener != null) {
            videoListener.onVideoSizeChanged(width, height);
        }
    }

    /**
     * 暂停视频播放
     */
    public boolean pauseVideo() {
        boolean success = false;
        try {
            // Position is captured before pause() so resumeVideo returns to this spot; the
            // listener hears of the pause before it happens.
            if (canPause()) {
                pausedPosition = getCurrentPosition();
                Log.i("DalneRioVideoView", "pauseVideo------>");
                if (videoListener != null) {
                    videoListener.onVideoPause(pausedPosition);
                }
                pause();
                success = true;
                cancelProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * 是否已经preload完成
     */
    public boolean prepared() {
        return isPrepared;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Listeners are cleared before stopVideo, so the pause it performs is not reported.
        setOnErrorListener(null);
        setOnPreparedListener(null);
        setOnCompletionListener(null);
        setVideoListener(null);
        stopVideo();
        releaseCountDownHandler();
    }

    public void releaseCountDownHandler() {
        if (countDownHandler != null) {
            countDownHandler.removeCallbacksAndMessages(null);
            countDownHandler = null;
        }
    }

    /**
     * 继续播放
     */
    public boolean resumeVideo() {
        boolean succ = false;
        try {
            // Only a prepared, non-playing video resumes; true means the seek was issued, while
            // playback itself starts later in onSeekComplete.
            if (!isPlaying() && prepared()) {
                Log.i("DalneRioVideoView", "resumeVideo------>");
                seekTo(pausedPosition);
                if (videoListener != null) {
                    videoListener.onVideoResume(pausedPosition);
                }
                succ = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return succ;
    }

    public void setVideoListener(DalneRioVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * 更新video进度
     */
    private void updateProgress() {
        // Clearing pending messages first keeps at most one tick queued, so calls from start, seek
        // and the handler do not stack. Example: duration 15000 and position 3200 report (3200,
        // 15000), and the next tick follows 1000 ms later.
        if (progressEnabled && null != countDownHandler) {
            countDownHandler.removeCallbacksAndMessages(null);
            countDownHandler.sendEmptyMessageDelayed(0, 1000);
            if (videoListener != null) {
                int playingTime = getCurrentPosition();
                videoListener.onVideoPosition(playingTime, this.duration);
            }
        }
    }

    /**
     * 播放视频
     */
    public void startVideo() {
        if (videoPath != null) {
            try {
                Log.i("DalneRioVideoView", "startVideo------>");
                // VideoView holds start() until preparation ends, while the first progress tick
                // fires at once and reports a total of 0 before the first onPrepared.
                setVideoPath(videoPath);
                requestFocus();
                start();
                updateProgress();
                if (videoListener != null) {
                    videoListener.onVideoStart();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止视频
     */
    public boolean stopVideo() {
        try {
            Log.i("DalneRioVideoView", "stopVideo------>");
            // pauseVideo saves the position and stops ticks; suspend then releases the player, so
            // isPrepared is cleared and mute and resumeVideo are ignored until a new prepare.
            pauseVideo();
            suspend();
            isPrepared = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Callbacks come from VideoView events and the main-looper ticks; positions, totals and
     * durations are in milliseconds.
     */
    public interface DalneRioVideoListener {
        void onVideoStart();

        void onVideoPosition(int position, int total);

        void onVideoCompletion(int total);

        void onVideoError();

        void onVideoResume(int position);

        void onVideoPause(int position);

        void onVideoReplay();

        void onVideoPrepared(long duration);

        void onVideoSizeChanged(int width, int height);

        boolean onVideoInfoChanged(int what, int extra);
    }
}
