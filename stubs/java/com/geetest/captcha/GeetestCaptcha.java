// Stand-in for the Geetest captcha ("极验", the check IndexInfo.config.taskTouchJiyanVerifyAdNumber asks for
// before an ad task): the captcha service is outside, so every challenge is refused through the caller's failure path.
package com.geetest.captcha;

import android.app.Activity;

import java.util.Map;

public class GeetestCaptcha {

    public interface Callback {
        /** The fields the server checks with the captcha id (Api.captchaCheck). */
        void onSuccess(Map<String, String> result);

        void onFailure(String message);
    }

    public static void verify(Activity activity, String captchaId, Callback callback) {
        callback.onFailure("验证服务不可用");
    }
}
