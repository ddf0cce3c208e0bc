// Stand-in for UMeng's UMShareAPI (WeChat sign-in for binding an account): the sign-in service is
// not available here, so getPlatformInfo answers that the user cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /**
     * Cancels at once here; UMeng opens WeChat authorisation first.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        listener.onCancel(media, 0);
    }
}
