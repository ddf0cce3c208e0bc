/*
 * Abstract FrameLayout base for news ad views that keeps the AdInfo given at construction and an
 * optional listener set later. Subclasses must define back-press handling and the return-home
 * action, while the resume, pause and destroy hooks do nothing unless overridden.
 */
package com.zx.sdk.view.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.zx.sdk.model.AdInfo;

public abstract class BaseNewsAdView extends FrameLayout {

    protected AdInfo mAdInfo;
    protected INewsAdViewListener listener;

    public BaseNewsAdView(Context context, AdInfo adInfo) {
        super(context);
        this.mAdInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return mAdInfo;
    }

    public abstract boolean onBackPressed();

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void setListener(INewsAdViewListener listener) {
        this.listener = listener;
    }

    public interface INewsAdViewListener {
        void onNewsPageStart(String url);
        void onBackToHome();
    }

    public abstract void backToHome(boolean finish);
}
