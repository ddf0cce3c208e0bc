/*
 * Wraps a single video ad. load turns the inherited adResponse into either a VideoDataInfo success
 * message or an AdError, and every playback and view method forwards to the one VideoPlayer built
 * in the constructor. The same listener is given to the callback handler, the player and each
 * VideoDataInfo, so results and player events reach one caller. adData is set by load and read by
 * show, so load must run before show.
 */
package com.lormeno.priory.video;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.lormeno.priory.base.BaseAd;
import com.lormeno.priory.config.AdError;
import com.lormeno.priory.conn.VideoDataRef;
import com.lormeno.priory.data.AdData;
import com.lormeno.priory.listener.IFLYVideoListener;
import com.lormeno.priory.utils.LogUtil;

public class VideoAd extends BaseAd<VideoDataRef> {
    private final VideoPlayer player;//播放器
    private AdData adData;//广告数据
    private final IFLYVideoListener listener;//广告回调

    public VideoAd(Context context, String adUnitId, int position, IFLYVideoListener listener) {
        super(context, adUnitId);
        this.listener = listener;
        // Registering the listener on the inherited handler lets the messages sent in load reach
        // it.
        callbackHandler.setListener(listener);
        this.player = new VideoPlayer(context, position, listener);
    }

    @Override
    public void load() {
        try {
            // A finishing Activity gets error 71009 and nothing is read from the response, so
            // adData and the player's load callback stay as they were.
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    callbackHandler.sendMessage(1, new AdError(71009));
                    LogUtil.log("IFLY_AD_SDK","activity is finishing");
                    return;
                }
            }
            // adData and the load callback are replaced before the code check, so even a failed
            // response overwrites the previous ones.
            adData = adResponse.adData;
            player.setLoadCallback(new AdLoadCallback(adData));
            // Only code 70200 with non-null data counts as success, sent as message 0; any other
            // code is passed unchanged into the AdError sent as message 1.
            if (70200 == adResponse.code && null != adResponse.adData) {
                VideoDataInfo adInfo = new VideoDataInfo(context, adResponse, adParam, listener);
                callbackHandler.sendMessage(0, adInfo);
            } else {
                //广告获取错误
                callbackHandler.sendMessage(1, new AdError(adResponse.code));
            }
        } catch (Throwable e) {
            // Any failure while reading the response, including a null adResponse, is reported as
            // error 71003 rather than thrown to the caller.
            this.callbackHandler.sendMessage(1, new AdError(71003));
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        player.setAutoPlay(autoPlay);
    }

    public void show() {
        // Reads videoInfo from the adData stored by load; with no prior load, adData is null here.
        player.show(adData.videoInfo);
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.resume();
    }

    public void stop(){
        player.stop();
    }

    public void destroy() {
        player.destroy();
    }

    public void replay() {
        player.replay();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean isReady() {
        return player.isReady();
    }

    public void mute() {
        player.mute();
    }

    public void unmute() {
        player.unmute();
    }

    public ViewGroup getView() {
        return player.getView();
    }

    public void setFullScreen(boolean isFull) {
        player.setFullScreen(isFull);
    }

    public void setLoop(boolean loop) {
        player.setLoop(loop);
    }

    public void dispatch(Object... args) {
        player.dispatch(args);
    }
}
