/*
 * Wraps an AdVideoView in a black RelativeLayout, stacks an optional cover image, a loading
 * spinner and a centred play button over it, and switches those overlays as playback changes.
 * Window attach, detach and focus changes all go through checkPlayVideo or pauseOrStop, which use
 * the auto-play setting and window focus to schedule a delayed start, pause or stop. Starting goes
 * through triggerStart to startOrResume, which resumes a video paused mid-way or restarts it
 * otherwise. The player's callbacks then hide the spinner once frames render and bring back cover
 * and button on completion. A single main-thread handler holds the pending auto-start, and every
 * cancel clears it.
 */
package com.calrizo.biz.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calrizo.R;
import com.calrizo.CalrizoSDK;
import com.calrizo.ad.listener.VideoAdListener;
import com.calrizo.biz.bean.VideoAutoPlayType;
import com.calrizo.core.click.SingleClickListener;
import com.calrizo.config.CalrizoImageLoader;
import com.calrizo.listener.ImageLoadListener;

/**
 * 视频内容区域, 包括封面图, 按钮, 以及播放器本身
 */
public class NativeVideoView extends RelativeLayout implements AdVideoView.CalrizoVideoListener {
    /**
     * Bound to the main looper so the posted auto-start runs on the UI thread; each
     * removeCallbacksAndMessages(null) below cancels whatever auto-start is pending.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String coverUrl;
    private AdVideoView videoView;
    private ImageView coverImage;
    private ProgressBar loadingBar;
    private ImageView playButton;
    /**
     * Set by onVideoCompletion and cleared in startOrResume; while true, the next start calls
     * startVideo rather than resumeVideo.
     */
    private boolean completed;
    /**
     * Compared with VideoAutoPlayType.DEFAULT_PLAY and AUTO_PLAY in checkPlayVideo; any other
     * value disables auto-play.
     */
    private int autoPlayType;
    private VideoAdListener adListener;
    /**
     * When null, the video fills the view centred and onMeasure forces a 16:9 box; otherwise these
     * params are used and the measure specs pass through unchanged.
     */
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Posted 2500 ms after checkPlayVideo decides to auto-play, and cancelled by any later start,
     * pause or stop.
     */
    private Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            triggerStart(NativeVideoView.this);
        }
    };

    /**
     * Uses the default auto-play type with no listener and null layout params, so the 16:9 sizing
     * applies.
     */
    public NativeVideoView(Context context, String coverUrl, AdVideoView videoView) {
        this(context, coverUrl, videoView, VideoAutoPlayType.DEFAULT_PLAY, null, null);
    }

    public NativeVideoView(Context context, String coverUrl, AdVideoView videoView, int autoPlayType, VideoAdListener adListener, ViewGroup.LayoutParams layoutParams) {
        super(context);
        this.videoView = videoView;
        this.autoPlayType = autoPlayType;
        this.layoutParams = layoutParams;
        this.coverUrl = coverUrl;
        this.adListener = adListener;
        // The video view is added first so that the cover, spinner and button added after it draw
        // on top.
        if (layoutParams == null) {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(videoView, rlp);
        } else {
            addView(videoView, layoutParams);
        }
        setBackgroundColor(Color.BLACK);
        // Registers this view so that the on-Video callbacks below drive the overlays.
        videoView.setVideoListener(this);
        loadCoverImage();
        // Converts dp to px: at a density of 2.0 the spinner is 48 px and the button 72 px square.
        int loadingSize = (int) (24 * getResources().getDisplayMetrics().density);
        int playSize = (int) (36 * getResources().getDisplayMetrics().density);
        loadingBar = new ProgressBar(getContext());
        loadingBar.setVisibility(GONE);
        LayoutParams lp1 = new LayoutParams(loadingSize, loadingSize);
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingBar, lp1);

        playButton = new ImageView(getContext());
        playButton.setImageResource(R.drawable.calrizo_icon_play);
        // A tap on the play button follows the same path as the auto-play runnable.
        playButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                triggerStart(NativeVideoView.this);
            }
        });
        LayoutParams lp2 = new LayoutParams(playSize, playSize);
        lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(playButton, lp2);
    }

    /**
     * Shared entry point for the button and the runnable; it only forwards to startOrResume.
     */
    public static void triggerStart(NativeVideoView nativeVideoView) {
        nativeVideoView.startOrResume();
    }

    public static VideoAdListener getAdListener(NativeVideoView videoView) {
        return videoView.adListener;
    }

    /**
     * 检查:
     * 1 播放视频, 暂停视频
     *
     * @param prepare 为 true 时停止视频, 否则暂停视频
     */
    public void checkPlayVideo(boolean prepare) {
        if (videoView != null) {
            boolean autoPlay;
            // DEFAULT_PLAY uses the SDK-wide setting from
            // VideoAutoPlayType.isNativeAutoPlayVideo(), AUTO_PLAY forces auto-play, and anything
            // else turns it off.
            if (autoPlayType == VideoAutoPlayType.DEFAULT_PLAY) {
                autoPlay = VideoAutoPlayType.isNativeAutoPlayVideo();
            } else if (autoPlayType == VideoAutoPlayType.AUTO_PLAY) {
                autoPlay = true;
            } else {
                autoPlay = false;
            }
            // Without window focus the video is paused, or stopped when prepare is true.
            if (!hasWindowFocus()) {
                // 暂停或停止视频
                pauseOrStop(prepare);
            } else {
                // If the video is not playing and auto-play is on, the button gives way to the
                // spinner and a single start is scheduled 2.5 s later, because old posts are
                // cleared first. If it is not playing and auto-play is off, it is paused or
                // stopped. A video that is already playing is left alone.
                if (!videoView.isPlaying() && handler != null && autoPlay) {
                    setViewVisibility(playButton, GONE);
                    setViewVisibility(loadingBar, VISIBLE);
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(autoPlayRunnable, 2500);
                } else if (!videoView.isPlaying() && !autoPlay) {
                    // 停止播放视频
                    pauseOrStop(prepare);
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With prepare true, attaching to a window that lacks focus stops a prepared video instead
        // of pausing it.
        checkPlayVideo(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching always cancels a pending auto-start and stops the video if it is prepared.
        pauseOrStop(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        // Only without custom params: width is the default size and height is forced to 9/16 of
        // it. For example, 1080 px wide gives 9*1080/16 = 607.5, truncated to 607 px high.
        if (layoutParams == null) {
            int dw = getDefaultSize(0, widthMeasureSpec);
            int dh = getDefaultSize(0, heightMeasureSpec);
            // Measured here only so that getMeasuredWidth can read the default width;
            // super.onMeasure then replaces the dimensions.
            setMeasuredDimension(dw, dh);
            int measuredWidth = getMeasuredWidth();
            width = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
            //视频区域比例为16:9
            float v = 9f * measuredWidth / 16;
            height = MeasureSpec.makeMeasureSpec((int) v, MeasureSpec.EXACTLY);
        }
        super.onMeasure(width, height);
    }

    private void loadCoverImage() {
        // With an empty cover URL no cover view is created, coverImage stays null, and every
        // setViewVisibility call on it is ignored.
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }
        this.coverImage = new ImageView(getContext());
        this.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CalrizoImageLoader imageLoader = CalrizoSDK.getInstance().getImageLoader();
        if (imageLoader != null) {
            // The load result is only forwarded to the ad listener, if there is one; the cover
            // stays visible on success and on error.
            imageLoader.loadImage(getContext(), coverUrl, coverImage, new ImageLoadListener() {
                @Override
                public void onError() {
                    if (getAdListener(NativeVideoView.this) != null) {
                        getAdListener(NativeVideoView.this).onVideoCoverLoadError();
                    }
                }

                @Override
                public void onSuccess() {
                    if (getAdListener(NativeVideoView.this) != null) {
                        getAdListener(NativeVideoView.this).onVideoCoverLoadSuccess();
                    }
                }
            });
        } else {
            // With no image loader configured, the error is reported at once and the cover is
            // hidden, though it is still added to the layout.
            if (adListener != null) {
                adListener.onVideoCoverLoadError();
            }
            setViewVisibility(coverImage, View.GONE);
        }
        LayoutParams lp1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(this.coverImage, lp1);
    }

    private void startOrResume() {
        if (videoView != null) {
            try {
                if (handler != null) {
                    // Clears any pending auto-start so that a tap and the delayed runnable do not
                    // both start playback.
                    handler.removeCallbacksAndMessages(null);
                }
                // Focus is checked again because the runnable runs 2.5 s after it was scheduled
                // and focus may be gone by then.
                if (hasWindowFocus()) {
                    setViewVisibility(playButton, GONE);
                    setViewVisibility(coverImage, GONE);
                    // Resumes only a video paused mid-way, meaning not playing, prepared and not
                    // completed. A first start, a start after completion or a call while playing
                    // resets completed, shows the spinner and calls startVideo, and the prepared
                    // and info callbacks hide the spinner later.
                    if (!videoView.isPlaying() && videoView.prepared() && !completed) {
                        videoView.resumeVideo();
                    } else {
                        completed = false;
                        setViewVisibility(loadingBar, VISIBLE);
                        videoView.startVideo();
                    }
                } else {
                    // 停止播放视频
                    pauseOrStop(true);
                }
            } catch (Exception e) {
                // Any exception from the player is printed and swallowed, and the overlays stay as
                // they were already set.
                e.printStackTrace();
            }
        }
    }

    private void setViewVisibility(View view, int visibility) {
        if (view == null) return;
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Puts the overlays back to idle (cover and button shown, spinner hidden) and cancels a
     * pending auto-start. With prepare true the video is stopped only if prepared; with false it
     * is always paused.
     */
    private void pauseOrStop(boolean prepare) {
        setViewVisibility(loadingBar, GONE);
        setViewVisibility(playButton, VISIBLE);
        setViewVisibility(coverImage, VISIBLE);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (videoView != null) {
            if (prepare) {
                if (videoView.prepared()) {
                    videoView.stopVideo();
                }
            } else {
                videoView.pauseVideo();
            }
        }
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause(int cur) {
    }

    @Override
    public void onVideoResume(int cur) {
    }

    @Override
    public void onVideoPrepared(long videoDuration) {
        setViewVisibility(loadingBar, View.GONE);
    }

    @Override
    public void onVideoCompletion(int allDuration) {
        // Makes the next tap restart the video from the start rather than resume it.
        completed = true;
        setViewVisibility(coverImage, VISIBLE);
        setViewVisibility(playButton, VISIBLE);
    }

    @Override
    public void onVideoError() {
        // On error, the video, spinner and play button are hidden, leaving only the cover, if any,
        // on the black background.
        setViewVisibility(coverImage, VISIBLE);
        setViewVisibility(videoView, GONE);
        setViewVisibility(loadingBar, GONE);
        setViewVisibility(playButton, GONE);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onVideoReplay() {
    }

    @Override
    public void onVideoPosition(int cur, int pos) {
    }

    @Override
    public boolean onVideoInfoChanged(int what, int extra) {
        // Rendering start, track lagging and buffering end hide the spinner, and buffering start
        // shows it; only these four codes return true.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START || what == MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING
                || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setViewVisibility(loadingBar, GONE);
            return true;
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setViewVisibility(loadingBar, VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus changes pass prepare=false, so losing focus pauses rather than stops, and
        // regaining it can schedule auto-play again.
        checkPlayVideo(false);
    }

    /**
     * After this call both handler and videoView are null, and checkPlayVideo, startOrResume and
     * pauseOrStop skip the work that depends on them.
     */
    public void release() {
        removeAllViews();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
    }
}
