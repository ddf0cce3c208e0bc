// Stand-in for Geetest OneLogin's custom view of the auth page: no auth page is shown here,
// so the builder only takes the app's view, parent id and click.
package com.geetest.onelogin.config;

import android.content.Context;
import android.view.View;

public class AuthRegisterViewConfig {

    public interface CustomInterface {
        void onClick(Context context);
    }

    public static class Builder {

        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
