// Stand-in for Geetest OneLogin's result listener: the callbacks the app overrides.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {

    public abstract void onResult(JSONObject jsonObject);

    public void onSwitchButtonClick() {
    }
}
