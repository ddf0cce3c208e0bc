package com.dalnerio.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnerio.config.DalneRioImageLoader;
import com.dalnerio.listener.ImageLoadListener;

/**
 * 默认图片加载器
 */
public class DefaultImageLoader implements DalneRioImageLoader {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, null);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, final ImageLoadListener listener) {
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onError();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onSuccess();
                }
                return false;
            }
        }).into(imageView);
    }
}
