/*
 * Exposes the duration, height and width of a video ad, each read from the videoInfo JSON of the
 * inherited mAdData. The three getters share one pattern and return 0 when the data, the JSON or
 * the key is absent.
 */
package com.lormeno.priory.video;

import android.content.Context;

import com.lormeno.priory.conn.VideoDataRef;
import com.lormeno.priory.data.AdResponse;
import com.lormeno.priory.download.DialogListener;
import com.lormeno.priory.param.AdParam;

import org.json.JSONObject;

public class VideoDataInfo extends VideoDataRef {
    /**
     *
     * @param context 上下文对象
     * @param response 联盟广告响应对象
     * @param param 全局参数
     * @param listener 广告回调
     */
    public VideoDataInfo(Context context, AdResponse response, AdParam param, DialogListener listener) {
        super(context, response, param, listener);
    }

    @Override
    public int getDuration() {
        if (null == mAdData) {
            return 0;
        }
        JSONObject video = mAdData.videoInfo;
        if (null != video) {
            // has guards the key, but optInt still gives 0 for a value that is not a number; for
            // example, "duration":"abc" yields 0.
            return video.has("duration") ? video.optInt("duration") : 0;
        }
        return 0;
    }

    @Override
    public int getHeight() {
        if (null == mAdData) {
            return 0;
        }
        JSONObject video = mAdData.videoInfo;
        if (null != video) {
            // Same pattern as getDuration, applied to the height key.
            return video.has("height") ? video.optInt("height") : 0;
        }
        return 0;
    }

    @Override
    public int getWidth() {
        if (null == mAdData) {
            return 0;
        }
        JSONObject video = mAdData.videoInfo;
        if (null != video) {
            return video.has("width") ? video.optInt("width") : 0;
        }
        return 0;
    }
}
