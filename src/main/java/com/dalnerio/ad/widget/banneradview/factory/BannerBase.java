/*
 * Holds the banner's view references and its construction order, plus a factory that picks a
 * layout by template number. Each constructor calls initView to inflate and find views, then the
 * initBannerView hook, then setConfigView, which relies on those views. Callers then fill the
 * banner with setBannerData, which loads the picture through the shared image loader with the
 * stored callback.
 */
package com.dalnerio.ad.widget.banneradview.factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnerio.JgAds;
import com.dalnerio.listener.ImageLoadListener;

public abstract class BannerBase {
    protected ViewGroup container;
    protected Context context;
    protected ViewGroup rootView;
    protected ImageView picView;
    protected LinearLayout contentContainer;
    protected TextView titleView;
    protected TextView descView;
    protected TextView actionButton;
    protected TextView sourceView;
    protected TextView targetView;
    protected ImageView closeView;
    private ImageLoadListener imageLoaderCallback;
    protected String actionText;

    /**
     * The label is stored before initView runs, so subclass setup can read it. These calls run
     * from the superclass constructor, before any subclass field initialisers.
     */
    public BannerBase(ViewGroup container, String actionText) {
        this.container = container;
        this.actionText = actionText;
        this.context = container.getContext();
        initView();
        initBannerView();
        setConfigView();
    }

    /**
     * Leaves actionText null; only subclasses that never read it use this form.
     */
    public BannerBase(ViewGroup container) {
        this.container = container;
        this.context = container.getContext();
        initView();
        initBannerView();
        setConfigView();
    }

    public static BannerBase init(ViewGroup container, int template, ImageLoadListener callback) {
        // An empty label means a template-2 banner hides its button.
        return init(container, template, "", callback);
    }

    public static BannerBase init(ViewGroup container, int template, String actionText, ImageLoadListener callback) {
        BannerBase base = null;
        // Templates 2, 1 and 4 map to the left-picture 150, left-picture and picture-only banners.
        // Any other value returns null, and no callback is set.
        switch (template) {
            case 2:
                base = new BannerAdLeftPic150View(container, actionText);
                break;
            case 1:
                base = new BannerAdLeftPicView(container);
                break;
            case 4:
                base = new BannerAdPicWebView(container);
                break;
            default:
                break;
        }

        if (base != null) {
            base.setADImageLoaderCallback(callback);
        }

        return base;
    }

    public abstract void initView();

    public abstract View getView();

    public abstract View getClickView();

    public void initBannerView() {
    }

    public abstract void setConfigView();

    public void release() {

    }

    public void setADImageLoaderCallback(ImageLoadListener callback) {
        imageLoaderCallback = callback;
    }

    public void setBannerData(String imgUrl, String titleStr, String descStr, String actionStr, String sourceStr) {
        // The callback is set only after construction, so it must be set before this call, as init
        // does; picView must be present.
        JgAds.getInstance().getImageLoader().loadImage(picView.getContext(), imgUrl, picView, imageLoaderCallback);
        if (titleView != null) {
            titleView.setText(titleStr);
        }
        if (descView != null) {
            descView.setText(descStr);
        }
        if (targetView != null) {
            targetView.setText(actionStr);
        }
        // With an empty source, the source view keeps the visibility its layout gave it.
        if (!TextUtils.isEmpty(sourceStr) && sourceView != null) {
            sourceView.setText(sourceStr);
            sourceView.setVisibility(View.VISIBLE);
        }
    }

    public ImageView getCloseView() {
        return closeView;
    }

}
