// Stand-in for JiaJi ad SDK's ad manager: holds the reward request listener type.
package com.syzj.open;

public class AdManager {

    public interface IncentiveAdListener {
        void onLoaded(IncentiveAd ad);

        void onError(int code, String message);
    }
}
