/*
 * Tracks a playback level that starts at 1, and latches a one-time reported flag the first time
 * the level is set to 2.
 */
package com.calrizo.adinfo;

public class PlayStateTracker {
    private int level;
    private boolean reported;

    public PlayStateTracker() {
        this.level = 1;
        this.reported = false;
    }

    public int getLevel() {
        return level;
    }

    public boolean isReported() {
        return reported;
    }

    public void setLevel(int level) {
        this.level = level;
        if (!reported && level == 2) {
            // The flag is never reset: after setLevel(2) and then setLevel(1), isReported stays
            // true.
            reported = true;
        }
    }
}
