// Stand-in for the dalnerio ad SDK's entry class (JgAds, not in the repository): it holds the
// app context and the init config it is given; it makes no init request and serves no ads.
package com.dalnerio;

import android.content.Context;

import com.dalnerio.config.DalneRioImageLoader;
import com.dalnerio.config.DalneRioInitConfig;

public class JgAds {

    private static final JgAds instance = new JgAds();

    private Context context;
    private DalneRioInitConfig config;

    public static JgAds getInstance() {
        return instance;
    }

    public void init(Context context, DalneRioInitConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
        config.check();
    }

    public Context getContext() {
        return context;
    }

    public DalneRioInitConfig getConfig() {
        return config;
    }

    public String getAppId() {
        return config == null ? null : config.getAppId();
    }

    public DalneRioImageLoader getImageLoader() {
        return config == null ? null : config.getDalneRioImageLoader();
    }
}
