// Stand-in for Tencent GDT SDK's entry: initialising does nothing; its manager shows no dialog.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    /**
     * Does nothing here; GDT initialises its SDK.
     */
    public static void init(Context context, String appId) {
    }

    public static Manager getGDTAdManger() {
        return new Manager();
    }

    public static class Manager {
        public void showOpenOrInstallAppDialog(DialogListener listener) {
        }
    }

    public interface DialogListener {
        void onButtonClick(int button);
    }
}
