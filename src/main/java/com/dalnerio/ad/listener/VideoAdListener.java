package com.dalnerio.ad.listener;

/**
 * 视频封面加载回调
 */
public interface VideoAdListener {

    void onVideoCoverLoadSuccess();

    void onVideoCoverLoadError();
}
