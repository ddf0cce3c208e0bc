// Stand-in for JiaJi ad SDK's loaded reward ad: the members the JiaJi member calls (the stand-in loads none).
package com.syzj.open;

import android.app.Activity;

public interface IncentiveAd {
    boolean isAdEnable();

    void showAd(Activity activity);

    void setInteractionListener(InteractionListener listener);

    interface InteractionListener {
        void onAdClick();

        void onAdVerify();

        void onAdSkipped();

        void onAdComplete();

        void onAdShow();

        void onAdClose();

        void onAdCountdownFinish();

        void onAdError();
    }
}
