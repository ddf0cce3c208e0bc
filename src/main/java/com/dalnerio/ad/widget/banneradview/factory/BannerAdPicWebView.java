/*
 * Builds a picture-only banner from a separate layout with no title, description or action views.
 * Those fields stay null, so setBannerData only loads the image and fills the target and source
 * labels.
 */
package com.dalnerio.ad.widget.banneradview.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnerio.R;

public class BannerAdPicWebView extends BannerBase {

    public BannerAdPicWebView(ViewGroup container) {
        super(container);
    }

    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The container is passed only to build the root's layout params; the root is not
        // attached.
        rootView = (ViewGroup) inflater.inflate(R.layout.dalnerio_banner_template_style_pic, container, false);

        picView = rootView.findViewById(R.id.dalnerio_banner_iv_pic);
        contentContainer = rootView.findViewById(R.id.dalnerio_banner_content_container);
        targetView = rootView.findViewById(R.id.dalnerio_banner_tv_ad_target);
        sourceView = rootView.findViewById(R.id.dalnerio_banner_tv_ad_source);
        closeView = rootView.findViewById(R.id.dalnerio_banner_iv_close);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public View getClickView() {
        return rootView;
    }

    @Override
    public void setConfigView() {
    }
}
