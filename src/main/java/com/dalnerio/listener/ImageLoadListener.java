package com.dalnerio.listener;

/**
 * 图片加载结果回调
 */
public interface ImageLoadListener {

    void onSuccess();

    void onError();
}
