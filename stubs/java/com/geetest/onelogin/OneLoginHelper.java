// Stand-in for Geetest OneLogin's OneLoginHelper: one-click login is not available here; the app id,
// theme and custom views are kept in OneLoginConfig, and requestToken answers status 500 (no number).
package com.geetest.onelogin;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.flow.OneLoginConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {

    private static final OneLoginHelper instance = new OneLoginHelper();

    public static OneLoginHelper with() {
        return instance;
    }

    public void register(String appId) {
        OneLoginConfig.getInstance().setAppId(appId);
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String key, AuthRegisterViewConfig config) {
        OneLoginConfig.getInstance().putAuthViewConfig(key, config);
        return this;
    }

    public void requestToken(OneLoginThemeConfig themeConfig, AbstractOneLoginListener listener) {
        OneLoginConfig.getInstance().setThemeConfig(themeConfig);
        JSONObject result = new JSONObject();
        try {
            result.put("status", "500");
            result.put("msg", "one-click login is not available");
        } catch (JSONException ignored) {
        }
        listener.onResult(result);
    }

    public void dismissAuthActivity() {
    }
}
