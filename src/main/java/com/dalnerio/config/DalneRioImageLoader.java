package com.dalnerio.config;

import android.content.Context;
import android.widget.ImageView;

import com.dalnerio.listener.ImageLoadListener;

/**
 * 图片加载器
 */
public interface DalneRioImageLoader {
    /**
     * 加载图片
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 需要加载的ImageView
     */
    void loadImage(Context context, String url, ImageView imageView);

    /**
     * 加载图片
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 需要加载的ImageView
     * @param listener 图片加载结果回调
     */
    void loadImage(Context context, String url, ImageView imageView, ImageLoadListener listener);
}
