// Stand-in for Geetest OneLogin's timing tracker: keeps no timings here.
package com.geetest.onelogin.network;

public class TimingTracker {
    private static final TimingTracker instance = new TimingTracker();

    public static TimingTracker getInstance() {
        return instance;
    }

    public void begin(String tag) {
    }

    public void end(String tag) {
    }
}
