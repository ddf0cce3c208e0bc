/*
 * Wraps an AdVideoView with a cover image, a centered loading spinner and a play button. Playback
 * is driven by window attachment and focus, and the player's callbacks switch those overlays.
 * Playback starts from a tap on the play button or, when autoplay resolves to on, 2.5 seconds
 * after the view gains focus, through a runnable posted to a main-thread Handler. Every path that
 * plays, pauses or stops first clears that Handler, so a pending autoplay cannot fire later.
 * Without explicit layout params the view measures itself at 16:9 of its width.
 */
package com.dalnerio.biz.widget;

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

import com.dalnerio.JgAds;
import com.dalnerio.R;
import com.dalnerio.ad.listener.VideoAdListener;
import com.dalnerio.base.listener.SingleClickListener;
import com.dalnerio.biz.bean.VideoAutoPlayType;
import com.dalnerio.config.DalneRioImageLoader;

public class NativeVideoView extends RelativeLayout implements AdVideoView.DalneRioVideoListener {

    private AdVideoView videoView; // 视频资源
    private ImageView coverImage; // 视频封面
    private ImageView playButton; // 播放标志
    private ProgressBar loadingBar; // 加载进度
    /**
     * Holds only the delayed autoplay runnable. Each removeCallbacksAndMessages(null) call clears
     * it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private String coverUrl;
    /**
     * Set when playback completes, so the next playVideo restarts from the start instead of
     * resuming.
     */
    private boolean videoCompleted; // 视频是否完成
    private int autoPlayType; // 自动播放模式
    private VideoAdListener adListener; // 视频回调
    private ViewGroup.LayoutParams videoLayoutParams; // 视频大小布局

    /**
     * Posted with a delay by checkPlayVideo. Cancelled by playVideo, pauseOrStopVideo and release.
     */
    private Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            triggerPlay(NativeVideoView.this);
        }
    };

    public NativeVideoView(Context context, String coverUrl, AdVideoView videoView) {
        this(context, coverUrl, videoView, VideoAutoPlayType.DEFAULT_PLAY, null, null);
    }

    /**
     * The player is added as a child here, so it must not already have a parent, or addView throws
     * IllegalStateException.
     */
    public NativeVideoView(Context context, String coverUrl, AdVideoView videoView, int autoPlayType, VideoAdListener adListener, ViewGroup.LayoutParams videoLayoutParams) {
        super(context);

        this.videoView = videoView;
        this.autoPlayType = autoPlayType;
        this.videoLayoutParams = videoLayoutParams;
        this.coverUrl = coverUrl;
        this.adListener = adListener;

        // With no params the player fills this view, centered, and onMeasure then holds the view
        // to 16:9.
        if (videoLayoutParams == null) {
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(videoView, layoutParams);
        }else{
            addView(videoView, videoLayoutParams);
        }

        setBackgroundColor(Color.BLACK);
        videoView.setVideoListener(this);

        // 加载封面
        loadCover();

        // Children are added in this order: player, cover, spinner, play button. Later children
        // draw on top, so the cover hides the player and the button sits above everything. Sizes
        // are 24dp and 36dp converted with density: at density 3 that is 72px and 108px.
        int progressSize = (int) (24 * getResources().getDisplayMetrics().density); // 加载进度条大小
        int playSize = (int) (36 * getResources().getDisplayMetrics().density);
        // 加载进度
        loadingBar = new ProgressBar(getContext());
        LayoutParams loadingParams = new LayoutParams(progressSize, progressSize);
        loadingParams.addRule(CENTER_IN_PARENT);
        addView(loadingBar, loadingParams);
        // The spinner stays hidden until playback starts or autoplay is scheduled.
        setViewVisibility(loadingBar, View.GONE);
        // 播放按钮
        playButton = new ImageView(getContext());
        playButton.setImageResource(R.drawable.dalnerio_icon_play);
        playButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                triggerPlay(NativeVideoView.this);
            }
        });
        LayoutParams playParams = new LayoutParams(playSize, playSize);
        playParams.addRule(CENTER_IN_PARENT);
        addView(playButton, playParams);
    }

    // 加载封面图
    private void loadCover() {
        // Without a cover URL coverImage stays null, and setViewVisibility ignores it from then
        // on.
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }
        coverImage = new ImageView(getContext());
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        DalneRioImageLoader imageLoader = JgAds.getInstance().getImageLoader();
        if (null != imageLoader) {
            imageLoader.loadImage(getContext(), coverUrl, coverImage, new com.dalnerio.listener.ImageLoadListener() {
                @Override
                public void onSuccess() {
                    if (getAdListener(NativeVideoView.this) != null) {
                        getAdListener(NativeVideoView.this).onVideoCoverLoadSuccess();
                    }
                }

                @Override
                public void onError() {
                    if (getAdListener(NativeVideoView.this) != null) {
                        getAdListener(NativeVideoView.this).onVideoCoverLoadError();
                    }
                }
            });
        } else {
            // When no image loader is configured, a cover error is reported at once and the image
            // view is hidden. It is still added below.
            if (null != adListener) {
                adListener.onVideoCoverLoadError();
            }
            setViewVisibility(coverImage, GONE);
        }
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(coverImage, layoutParams);
    }

    /**
     * Static entry points, used by the autoplay runnable and the anonymous listeners in this
     * class.
     */
    public static void triggerPlay(NativeVideoView videoView) {
        videoView.playVideo();
    }

    public static VideoAdListener getAdListener(NativeVideoView videoView) {
        return videoView.adListener;
    }

    /**
     * Resumes only a prepared video that is paused partway and not yet completed. Every other case
     * clears the completed flag, shows the spinner and starts the video again. Without window
     * focus it stops or pauses instead of playing.
     */
    private void playVideo() {
        if (videoView == null) {
            return;
        }
        try {
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            if (hasWindowFocus()) {
                setViewVisibility(playButton, GONE);
                setViewVisibility(coverImage, GONE);
                if (!videoView.isPlaying() && videoView.prepared() && !videoCompleted) {
                    videoView.resumeVideo();
                } else {
                    videoCompleted = false; // 重新播放
                    setViewVisibility(loadingBar, VISIBLE);
                    videoView.startVideo();
                }
            } else {
                // 后台不播放
                pauseOrStopVideo(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isAttach chooses between stopping (true) and pausing (false) whenever this method falls back
     * to pauseOrStopVideo.
     */
    public void checkPlayVideo(boolean isAttach) {
        if (videoView == null) {
            return;
        }
        boolean autoPlay = false;
        // DEFAULT_PLAY defers to VideoAutoPlayType.isNativeAutoPlayVideo(). Any other type enables
        // autoplay only when it equals AUTO_PLAY.
        if (autoPlayType == VideoAutoPlayType.DEFAULT_PLAY) { // 优先本地设置
            autoPlay = VideoAutoPlayType.isNativeAutoPlayVideo();
        } else {
            autoPlay = (autoPlayType == VideoAutoPlayType.AUTO_PLAY) ? true : false;
        }
        if (!hasWindowFocus()) {
            pauseOrStopVideo(isAttach);
        } else if (!videoView.isPlaying() && mainHandler != null && autoPlay) {
            // 配置自动播放
            setViewVisibility(playButton, GONE);
            setViewVisibility(loadingBar, VISIBLE); // 异步需要显示进度让用户知晓
            mainHandler.removeCallbacksAndMessages(null);
            // Autoplay starts 2500 ms later. Losing focus or detaching before then clears the
            // runnable, so it never fires.
            mainHandler.postDelayed(autoPlayRunnable, 2500);
        } else if (!videoView.isPlaying() && !autoPlay) {
            pauseOrStopVideo(isAttach);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkPlayVideo(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching passes true, so a prepared video is stopped, not just paused.
        pauseOrStopVideo(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 未指定视频布局时按 16:9 测量
        if (videoLayoutParams == null) {
            // The measured width fixes the height: a width of 1080 gives 1080 × 9 / 16 = 607.5,
            // truncated to 607. super.onMeasure then measures the children and this view against
            // these exact specs.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            int childWidthSize = getMeasuredWidth();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (childWidthSize * 9.0f / 16.0f), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * With isAttach true the video is stopped, but only if it is already prepared. With false it
     * is paused in any state. Either way the cover and play button come back.
     */
    private void pauseOrStopVideo(boolean isAttach) {
        setViewVisibility(loadingBar, GONE);
        setViewVisibility(playButton, VISIBLE);
        setViewVisibility(coverImage, VISIBLE);
        if (mainHandler != null) {
            // 不加入消息队列，已进入后台，防止再次触发
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (videoView != null) {
            if (isAttach) {
                if (videoView.prepared()) { // 已加载
                    videoView.stopVideo();
                }
            } else {
                videoView.pauseVideo();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus changes pass false, so losing focus pauses the video and regaining it may schedule
        // autoplay again.
        checkPlayVideo(false);
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause(int position) {

    }

    @Override
    public void onVideoResume(int position) {

    }

    @Override
    public void onVideoCompletion(int position) {
        // Showing the cover and button lets a tap restart the video, because videoCompleted forces
        // startVideo.
        videoCompleted = true;
        setViewVisibility(coverImage, VISIBLE);
        setViewVisibility(playButton, VISIBLE);
    }

    @Override
    public void onVideoPrepared(long totalTime) {
        setViewVisibility(loadingBar, GONE);
    }

    @Override
    public void onVideoReplay() {

    }

    @Override
    public void onVideoPosition(int currentPosition, int totalTime) {

    }

    @Override
    public void onVideoSizeChanged(int playWidth, int playHeight) {

    }

    @Override
    public void onVideoError() {
        // After an error only the cover stays visible, and the play button is hidden as well.
        setViewVisibility(coverImage, VISIBLE);
        setViewVisibility(videoView, GONE);
        setViewVisibility(loadingBar, GONE);
        setViewVisibility(playButton, GONE);
    }

    @Override
    public boolean onVideoInfoChanged(int what, int extra) {
        // Render start, lagging and buffering end hide the spinner, and buffering start shows it.
        // Only these codes are reported as handled.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                setViewVisibility(loadingBar, GONE);
                return true;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                setViewVisibility(loadingBar, VISIBLE);
                return true;
        }
        return false;
    }

    /**
     * 设置View显示隐藏
     */
    private void setViewVisibility(View view, final int visibility) {
        // Skips views that are null or already in the requested state.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * After release both the handler and the player are null. playVideo and checkPlayVideo then
     * return early, and pauseOrStopVideo only switches overlays.
     */
    public void release() {
        removeAllViews();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
    }
}
